// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.tileentity;

import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.loot.ILootContainer;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.LootTable;

/** A lockable container that fills itself from a loot table the first time it is opened. */
public abstract class TileEntityLockableLoot extends TileEntityLockable implements ILootContainer
{
    protected ResourceLocation field_184284_m;
    protected long field_184285_n;
    protected String field_190577_o;

    protected boolean func_184283_b(NBTTagCompound compound)
    {
        if (compound.func_150297_b("LootTable", 8))
        {
            this.field_184284_m = new ResourceLocation(compound.func_74779_i("LootTable"));
            this.field_184285_n = compound.func_74763_f("LootTableSeed");
            return true;
        }
        return false;
    }

    protected boolean func_184282_c(NBTTagCompound compound)
    {
        if (this.field_184284_m == null) return false;
        compound.func_74778_a("LootTable", this.field_184284_m.toString());
        if (this.field_184285_n != 0L) compound.func_74772_a("LootTableSeed", this.field_184285_n);
        return true;
    }

    public void func_184281_d(@Nullable EntityPlayer player)
    {
        if (this.field_184284_m == null || !(this.field_145850_b instanceof WorldServer)) return;
        LootTable table = this.field_145850_b.func_184146_ak().func_186521_a(this.field_184284_m);
        this.field_184284_m = null;
        Random random = this.field_184285_n == 0L ? new Random() : new Random(this.field_184285_n);
        LootContext.Builder builder = new LootContext.Builder((WorldServer)this.field_145850_b);
        // Only the luck is passed, whereas Forge also adds the player to the loot context, so loot
        // conditions that depend on the player find none here.
        if (player != null) builder.func_186469_a(player.func_184817_da());
        table.func_186460_a(this, random, builder.func_186471_a());
    }

    public ResourceLocation func_184276_b() { return this.field_184284_m; }

    public void func_189404_a(ResourceLocation table, long seed)
    {
        this.field_184284_m = table;
        this.field_184285_n = seed;
    }

    public boolean func_145818_k_() { return this.field_190577_o != null && !this.field_190577_o.isEmpty(); }

    public void func_190575_a(String name) { this.field_190577_o = name; }
}
