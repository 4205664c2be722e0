// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.pathfinding.Path;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntityAIAttackMelee extends EntityAIBase
{
    protected World field_75441_b;
    protected EntityCreature field_75444_h;
    protected int field_75439_d;        // attackTick
    protected double field_75440_e;     // speedTowardsTarget
    protected boolean field_75437_f;    // longMemory
    protected Path field_75438_g;
    protected int field_188510_g = 20;  // attackInterval
    private int delayCounter;

    public EntityAIAttackMelee(EntityCreature creature, double speedIn, boolean useLongMemory)
    {
        this.field_75444_h = creature;
        this.field_75441_b = creature.field_70170_p;
        this.field_75440_e = speedIn;
        this.field_75437_f = useLongMemory;
        this.func_75248_a(3);
    }

    public boolean func_75250_a()
    {
        EntityLivingBase target = this.field_75444_h.func_70638_az();
        if (target == null || !target.func_70089_S()) return false;
        this.field_75438_g = this.field_75444_h.func_70661_as().func_75494_a(target);
        if (this.field_75438_g != null) return true;
        return this.func_179512_a(target) >= this.field_75444_h.func_70092_e(target.field_70165_t, target.func_174813_aQ().field_72338_b, target.field_70161_v);
    }

    public boolean func_75253_b()
    {
        EntityLivingBase target = this.field_75444_h.func_70638_az();
        if (target == null || !target.func_70089_S()) return false;
        if (!this.field_75437_f) return !this.field_75444_h.func_70661_as().func_75500_f();
        if (!this.field_75444_h.func_180485_d(new BlockPos(target.field_70165_t, target.field_70163_u, target.field_70161_v))) return false;
        return !(target instanceof EntityPlayer) || !((EntityPlayer)target).func_175149_v() && !((EntityPlayer)target).func_184812_l_();
    }

    public void func_75249_e()
    {
        this.field_75444_h.func_70661_as().func_75484_a(this.field_75438_g, this.field_75440_e);
        this.delayCounter = 0;
    }

    public void func_75251_c()
    {
        EntityLivingBase target = this.field_75444_h.func_70638_az();
        if (target instanceof EntityPlayer && (((EntityPlayer)target).func_175149_v() || ((EntityPlayer)target).func_184812_l_()))
            this.field_75444_h.func_70624_b(null);
        this.field_75444_h.func_70661_as().func_75499_g();
    }

    public void func_75246_d()
    {
        EntityLivingBase target = this.field_75444_h.func_70638_az();
        if (target == null) return;
        this.field_75444_h.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
        double d = this.field_75444_h.func_70092_e(target.field_70165_t, target.func_174813_aQ().field_72338_b, target.field_70161_v);
        --this.delayCounter;
        // Before repathing, the game also requires that this is the first repath, that the target
        // has moved at least one block since the last one, or that a 5% roll passes. This stub
        // repaths every time the delay runs out, so it calls the navigator more often.
        if ((this.field_75437_f || this.field_75444_h.func_70635_at().func_75522_a(target)) && this.delayCounter <= 0)
        {
            this.delayCounter = 4 + this.field_75444_h.func_70681_au().nextInt(7);
            if (d > 1024.0D) this.delayCounter += 10;
            else if (d > 256.0D) this.delayCounter += 5;
            if (!this.field_75444_h.func_70661_as().func_75497_a(target, this.field_75440_e)) this.delayCounter += 15;
        }
        this.field_75439_d = Math.max(this.field_75439_d - 1, 0);
        this.func_190102_a(target, d);
    }

    protected void func_190102_a(EntityLivingBase target, double distSq)
    {
        if (distSq <= this.func_179512_a(target) && this.field_75439_d <= 0)
        {
            this.field_75439_d = 20;
            this.field_75444_h.func_184609_a(EnumHand.MAIN_HAND);
            this.field_75444_h.func_70652_k(target);
        }
    }

    protected double func_179512_a(EntityLivingBase target)
    {
        return (double)(this.field_75444_h.field_70130_N * 2.0F * this.field_75444_h.field_70130_N * 2.0F + target.field_70130_N);
    }
}
