// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IRangedAttackMob;

public class EntityAIAttackRanged extends EntityAIBase
{
    private final EntityLiving entityHost;
    private final IRangedAttackMob rangedAttackEntityHost;
    private EntityLivingBase attackTarget;
    private int rangedAttackTime = -1;
    private final double entityMoveSpeed;
    private int seeTime;
    private final int attackIntervalMin, maxRangedAttackTime;
    private final float attackRadius, maxAttackDistance;

    public EntityAIAttackRanged(IRangedAttackMob attacker, double movespeed, int maxAttackTime, float maxAttackDistanceIn)
    {
        this(attacker, movespeed, maxAttackTime, maxAttackTime, maxAttackDistanceIn);
    }

    public EntityAIAttackRanged(IRangedAttackMob attacker, double movespeed, int minAttackTime, int maxAttackTime, float maxAttackDistanceIn)
    {
        if (!(attacker instanceof EntityLivingBase)) throw new IllegalArgumentException("ArrowAttackGoal requires Mob implements RangedAttackMob");
        this.rangedAttackEntityHost = attacker;
        this.entityHost = (EntityLiving)attacker;
        this.entityMoveSpeed = movespeed;
        this.attackIntervalMin = minAttackTime;
        this.maxRangedAttackTime = maxAttackTime;
        this.attackRadius = maxAttackDistanceIn;
        this.maxAttackDistance = maxAttackDistanceIn * maxAttackDistanceIn;
        this.func_75248_a(3);
    }

    public boolean func_75250_a()
    {
        EntityLivingBase t = this.entityHost.func_70638_az();
        if (t == null) return false;
        this.attackTarget = t;
        return true;
    }

    public boolean func_75253_b() { return this.func_75250_a() || !this.entityHost.func_70661_as().func_75500_f(); }

    public void func_75251_c()
    {
        this.attackTarget = null;
        this.seeTime = 0;
        this.rangedAttackTime = -1;
    }

    public void func_75246_d()
    {
        double d = this.entityHost.func_70092_e(this.attackTarget.field_70165_t, this.attackTarget.func_174813_aQ().field_72338_b, this.attackTarget.field_70161_v);
        boolean canSee = this.entityHost.func_70635_at().func_75522_a(this.attackTarget);
        this.seeTime = canSee ? this.seeTime + 1 : 0;
        if (d <= this.maxAttackDistance && this.seeTime >= 20) this.entityHost.func_70661_as().func_75499_g();
        else this.entityHost.func_70661_as().func_75497_a(this.attackTarget, this.entityMoveSpeed);
        this.entityHost.func_70671_ap().func_75651_a(this.attackTarget, 30.0F, 30.0F);
        if (--this.rangedAttackTime == 0)
        {
            if (!canSee) return;
            float f = (float)Math.sqrt(d) / this.attackRadius;
            float clamped = Math.max(0.1F, Math.min(1.0F, f));
            this.rangedAttackEntityHost.func_82196_d(this.attackTarget, clamped);
            this.rangedAttackTime = (int)Math.floor(f * (this.maxRangedAttackTime - this.attackIntervalMin) + this.attackIntervalMin);
        }
        else if (this.rangedAttackTime < 0)
        {
            float f = (float)Math.sqrt(d) / this.attackRadius;
            this.rangedAttackTime = (int)Math.floor(f * (this.maxRangedAttackTime - this.attackIntervalMin) + this.attackIntervalMin);
        }
    }
}
