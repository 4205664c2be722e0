// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.AxisAlignedBB;

public class EntityAIHurtByTarget extends EntityAITarget
{
    private final boolean entityCallsForHelp;
    private int revengeTimerOld;
    private final Class<?>[] excludedReinforcementTypes;

    public EntityAIHurtByTarget(EntityCreature creatureIn, boolean entityCallsForHelpIn, Class<?>... excludedReinforcementTypesIn)
    {
        super(creatureIn, true);
        this.entityCallsForHelp = entityCallsForHelpIn;
        this.excludedReinforcementTypes = excludedReinforcementTypesIn;
        this.func_75248_a(1);
    }

    public boolean func_75250_a()
    {
        int i = this.field_75299_d.func_142015_aE();
        EntityLivingBase attacker = this.field_75299_d.func_70643_av();
        return i != this.revengeTimerOld && attacker != null && this.func_75296_a(attacker, false);
    }

    public void func_75249_e()
    {
        this.field_75299_d.func_70624_b(this.field_75299_d.func_70643_av());
        this.field_188509_g = this.field_75299_d.func_70638_az();
        this.revengeTimerOld = this.field_75299_d.func_142015_aE();
        this.field_188510_h = 300;
        if (this.entityCallsForHelp) this.func_190105_f();
        super.func_75249_e();
    }

    protected void func_190105_f()
    {
        double d = this.func_111175_f();
        AxisAlignedBB box = new AxisAlignedBB(this.field_75299_d.field_70165_t, this.field_75299_d.field_70163_u, this.field_75299_d.field_70161_v,
            this.field_75299_d.field_70165_t + 1.0D, this.field_75299_d.field_70163_u + 1.0D, this.field_75299_d.field_70161_v + 1.0D).func_72314_b(d, 10.0D, d);
        for (EntityCreature other : this.field_75299_d.field_70170_p.func_72872_a(this.field_75299_d.getClass(), box))
        {
            // Unlike Minecraft, this stub calls for help without checking owners; there, a hurt
            // tameable creature only alerts others that have the same owner.
            if (other == this.field_75299_d || other.func_70638_az() != null || other.func_184191_r(this.field_75299_d.func_70643_av())) continue;
            boolean excluded = false;
            for (Class<?> c : this.excludedReinforcementTypes) if (other.getClass() == c) excluded = true;
            if (!excluded) this.func_179446_a(other, this.field_75299_d.func_70643_av());
        }
    }

    protected void func_179446_a(EntityCreature creature, EntityLivingBase target) { creature.func_70624_b(target); }
}
