// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.util.math.Vec3d;

/** A creature that was hurt or is burning runs to a random spot nearby. */
public class EntityAIPanic extends EntityAIBase
{
    protected final EntityCreature field_75267_a;
    protected final double field_75265_b;

    public EntityAIPanic(EntityCreature creature, double speedIn)
    {
        this.field_75267_a = creature;
        this.field_75265_b = speedIn;
        this.func_75248_a(1);
    }

    public boolean func_75250_a()
    {
        if (this.field_75267_a.func_70643_av() == null && !this.field_75267_a.func_70027_ad()) return false;
        Vec3d v = RandomPositionGenerator.func_75463_a(this.field_75267_a, 5, 4);
        return v != null && this.field_75267_a.func_70661_as().func_75492_a(v.field_72450_a, v.field_72448_b, v.field_72449_c, this.field_75265_b);
    }

    public boolean func_75253_b() { return !this.field_75267_a.func_70661_as().func_75500_f(); }
}
