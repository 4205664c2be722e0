// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.player;

import net.minecraft.nbt.NBTTagCompound;

public class PlayerCapabilities
{
    public boolean field_75102_a;   // disableDamage
    public boolean field_75100_b;   // isFlying
    public boolean field_75101_c;   // allowFlying
    public boolean field_75098_d;   // isCreativeMode
    public boolean field_75099_e = true;  // allowEdit
    private float flySpeed = 0.05F;
    private float walkSpeed = 0.1F;

    public void func_75091_a(NBTTagCompound tag)
    {
        NBTTagCompound c = new NBTTagCompound();
        c.func_74757_a("invulnerable", this.field_75102_a);
        c.func_74757_a("flying", this.field_75100_b);
        c.func_74757_a("mayfly", this.field_75101_c);
        c.func_74757_a("instabuild", this.field_75098_d);
        c.func_74757_a("mayBuild", this.field_75099_e);
        c.func_74776_a("flySpeed", this.flySpeed);
        c.func_74776_a("walkSpeed", this.walkSpeed);
        tag.func_74782_a("abilities", c);
    }

    public void func_75095_b(NBTTagCompound tag)
    {
        if (!tag.func_150297_b("abilities", 10)) return;
        NBTTagCompound c = tag.func_74775_l("abilities");
        this.field_75102_a = c.func_74767_n("invulnerable");
        this.field_75100_b = c.func_74767_n("flying");
        this.field_75101_c = c.func_74767_n("mayfly");
        this.field_75098_d = c.func_74767_n("instabuild");
        if (c.func_150297_b("flySpeed", 99))
        {
            this.flySpeed = c.func_74760_g("flySpeed");
            this.walkSpeed = c.func_74760_g("walkSpeed");
        }
        if (c.func_150297_b("mayBuild", 1)) this.field_75099_e = c.func_74767_n("mayBuild");
    }

    public float func_75093_a() { return this.flySpeed; }
    /**
     * Vanilla marks this setter and the walk-speed one client-only, so a dedicated server lacks
     * them; this stub has both on every side.
     */
    public void func_75092_a(float speed) { this.flySpeed = speed; }
    public float func_75094_b() { return this.walkSpeed; }
    public void func_82877_b(float speed) { this.walkSpeed = speed; }
}
