// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public abstract class EntityWaterMob extends EntityLiving implements IAnimals
{
    public EntityWaterMob(World worldIn) { super(worldIn); }

    public boolean func_70648_aU() { return true; }
    public boolean func_70601_bi() { return true; }
    public int func_70627_aG() { return 120; }
    public boolean func_96092_aw() { return false; }

    protected int func_70693_a(net.minecraft.entity.player.EntityPlayer player) { return 1 + this.field_70170_p.field_73012_v.nextInt(3); }

    public void func_70030_z()
    {
        int air = this.func_70086_ai();
        super.func_70030_z();
        if (this.func_70089_S() && !this.func_70090_H())
        {
            this.func_70050_g(air - 1);
            if (this.func_70086_ai() == -20)
            {
                this.func_70050_g(0);
                this.func_70097_a(net.minecraft.util.DamageSource.field_76369_e, 2.0F);
            }
        }
        else this.func_70050_g(300);
    }
}
