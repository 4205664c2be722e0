// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

public class RayTraceResult {
    private BlockPos blockPos;
    public RayTraceResult.Type field_72313_a;
    public EnumFacing field_178784_b;
    public Vec3d field_72307_f;
    public Entity field_72308_g;
    public int subHit = -1;
    public Object hitInfo;

    public RayTraceResult(Vec3d hit, EnumFacing side, BlockPos pos) {
        this(RayTraceResult.Type.BLOCK, hit, side, pos);
    }

    public RayTraceResult(Vec3d hit, EnumFacing side) {
        this(RayTraceResult.Type.BLOCK, hit, side, BlockPos.field_177992_a);
    }

    public RayTraceResult(Entity entity) {
        this(entity, new Vec3d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v));
    }

    public RayTraceResult(RayTraceResult.Type type, Vec3d hit, EnumFacing side, BlockPos pos) {
        field_72313_a = type;
        blockPos = pos;
        field_178784_b = side;
        field_72307_f = new Vec3d(hit.field_72450_a, hit.field_72448_b, hit.field_72449_c);
    }

    public RayTraceResult(Entity entity, Vec3d hit) {
        field_72313_a = RayTraceResult.Type.ENTITY;
        field_72308_g = entity;
        field_72307_f = hit;
    }

    /** getBlockPos */
    public BlockPos func_178782_a() {
        return blockPos;
    }

    public String toString() {
        return "HitResult{type=" + field_72313_a + ", blockpos=" + blockPos + ", f=" + field_178784_b + ", pos=" + field_72307_f + ", entity=" + field_72308_g + '}';
    }

    public enum Type {
        MISS, BLOCK, ENTITY
    }
}
