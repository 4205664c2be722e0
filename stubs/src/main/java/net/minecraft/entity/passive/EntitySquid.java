// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.passive;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class EntitySquid extends EntityWaterMob
{
    public EntitySquid(World worldIn)
    {
        super(worldIn);
        this.func_70105_a(0.8F, 0.8F);
    }

    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10.0D);
    }

    public float func_70047_e() { return this.field_70131_O * 0.5F; }

    /** Swims in a random direction now and then; sinks out of water. */
    protected void func_70619_bc()
    {
        if (this.func_70090_H())
        {
            if (this.field_70146_Z.nextInt(50) == 0 || this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y < 1.0E-4D)
            {
                float a = this.field_70146_Z.nextFloat() * ((float)Math.PI * 2F);
                this.field_70159_w = Math.cos(a) * 0.2F;
                this.field_70181_x = -0.1F + this.field_70146_Z.nextFloat() * 0.2F;
                this.field_70179_y = Math.sin(a) * 0.2F;
            }
        }
    }

    public void func_191986_a(float strafe, float vertical, float forward)
    {
        this.func_70091_d(net.minecraft.entity.MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
        // Out of water the game also zeroes horizontal motion; here the squid keeps its sideways
        // drift while it falls.
        if (!this.func_70090_H()) this.field_70181_x -= 0.08D;
        this.field_70181_x *= 0.98D;
    }
}
