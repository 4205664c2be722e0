// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class EntityAIMoveTowardsRestriction extends EntityAIBase
{
    private final EntityCreature creature;
    private double movePosX, movePosY, movePosZ;
    private final double movementSpeed;

    public EntityAIMoveTowardsRestriction(EntityCreature creatureIn, double speedIn)
    {
        this.creature = creatureIn;
        this.movementSpeed = speedIn;
        this.func_75248_a(1);
    }

    public boolean func_75250_a()
    {
        if (this.creature.func_180485_d(new BlockPos(this.creature.field_70165_t, this.creature.field_70163_u, this.creature.field_70161_v))) return false;
        BlockPos home = this.creature.func_180486_cf();
        Vec3d v = RandomPositionGenerator.func_75464_a(this.creature, 16, 7, new Vec3d(home.func_177958_n(), home.func_177956_o(), home.func_177952_p()));
        if (v == null) return false;
        this.movePosX = v.field_72450_a;
        this.movePosY = v.field_72448_b;
        this.movePosZ = v.field_72449_c;
        return true;
    }

    public boolean func_75253_b() { return !this.creature.func_70661_as().func_75500_f(); }
    public void func_75249_e() { this.creature.func_70661_as().func_75492_a(this.movePosX, this.movePosY, this.movePosZ, this.movementSpeed); }
}
