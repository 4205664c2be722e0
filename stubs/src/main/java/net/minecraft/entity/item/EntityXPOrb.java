// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityXPOrb extends Entity
{
    public int field_70533_a;   // xpColor
    public int field_70531_b;   // xpOrbAge
    public int field_70532_c;   // delayBeforeCanPickup
    public int field_70530_e;   // xpValue
    private int xpOrbHealth = 5;

    public EntityXPOrb(World worldIn) { super(worldIn); this.func_70105_a(0.25F, 0.25F); }

    public EntityXPOrb(World worldIn, double x, double y, double z, int expValue)
    {
        this(worldIn);
        this.func_70107_b(x, y, z);
        this.field_70177_z = (float)(Math.random() * 360.0D);
        this.field_70159_w = (Math.random() * 0.2D - 0.1D) * 2.0D;
        this.field_70181_x = Math.random() * 0.2D * 2.0D;
        this.field_70179_y = (Math.random() * 0.2D - 0.1D) * 2.0D;
        this.field_70530_e = expValue;
    }

    protected void func_70088_a() { }

    /**
     * Unlike the game, the orb never drifts toward a nearby player, and its friction ignores the
     * block beneath.
     */
    public void func_70071_h_()
    {
        super.func_70071_h_();
        if (this.field_70532_c > 0) --this.field_70532_c;
        if (!this.func_189652_ae()) this.field_70181_x -= 0.029999999329447746D;
        this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
        this.field_70159_w *= 0.98D;
        this.field_70181_x *= 0.98D;
        this.field_70179_y *= 0.98D;
        if (this.field_70122_E) this.field_70181_x *= -0.8999999761581421D;
        ++this.field_70531_b;
        if (this.field_70531_b >= 6000) this.func_70106_y();
    }

    public void func_70100_b_(EntityPlayer player)
    {
        // The game also waits for the player's pickup cooldown and spends the experience on
        // repairing mending items first; this stub gives it all at once.
        if (!this.field_70170_p.field_72995_K && this.field_70532_c == 0)
        {
            player.func_71023_q(this.field_70530_e);
            this.func_70106_y();
        }
    }

    public int func_70526_d() { return this.field_70530_e; }
    public boolean func_70075_an() { return false; }

    /** The largest standard orb size not above the amount. */
    public static int func_70527_a(int expValue)
    {
        int[] sizes = { 2477, 1237, 617, 307, 149, 73, 37, 17, 7, 3, 1 };
        for (int s : sizes) if (expValue >= s) return s;
        return 1;
    }

    public void func_70014_b(NBTTagCompound c)
    {
        c.func_74777_a("Health", (short)this.xpOrbHealth);
        c.func_74777_a("Age", (short)this.field_70531_b);
        c.func_74777_a("Value", (short)this.field_70530_e);
    }

    public void func_70037_a(NBTTagCompound c)
    {
        this.xpOrbHealth = c.func_74765_d("Health");
        this.field_70531_b = c.func_74765_d("Age");
        this.field_70530_e = c.func_74765_d("Value");
    }
}
