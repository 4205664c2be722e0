// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world;

import net.minecraft.nbt.NBTTagCompound;

/** The name a key item must carry to open a locked container (empty: not locked). */
public class LockCode
{
    public static final LockCode field_180162_a = new LockCode("");
    private final String lock;

    public LockCode(String code) { this.lock = code; }

    public boolean func_180160_a() { return this.lock == null || this.lock.isEmpty(); }

    public String func_180159_b() { return this.lock; }

    public void func_180157_a(NBTTagCompound nbt) { nbt.func_74778_a("Lock", this.lock); }

    public static LockCode func_180158_b(NBTTagCompound nbt)
    {
        return nbt.func_150297_b("Lock", 8) ? new LockCode(nbt.func_74779_i("Lock")) : field_180162_a;
    }
}
