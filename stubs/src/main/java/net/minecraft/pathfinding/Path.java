// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.pathfinding;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;

/**
 * Points sit in a fixed array with a cursor; unlike Minecraft, func_75871_b does nothing, so
 * func_75879_b, func_75874_d and func_75870_c always use the whole array's length.
 */
public class Path
{
    private final PathPoint[] points;
    private int currentPathIndex;

    public Path(PathPoint[] pathpoints) { this.points = pathpoints; }

    public void func_75875_a() { ++this.currentPathIndex; }
    public boolean func_75879_b() { return this.currentPathIndex >= this.points.length; }
    @Nullable public PathPoint func_75870_c() { return this.points.length > 0 ? this.points[this.points.length - 1] : null; }
    public PathPoint func_75877_a(int index) { return this.points[index]; }
    public void func_186309_a(int index, PathPoint point) { this.points[index] = point; }
    public int func_75874_d() { return this.points.length; }
    public void func_75871_b(int length) { }
    public int func_75873_e() { return this.currentPathIndex; }
    public void func_75872_c(int index) { this.currentPathIndex = index; }

    public Vec3d func_75881_a(Entity entity, int index)
    {
        PathPoint p = this.points[index];
        double half = (int)(entity.field_70130_N + 1.0F) * 0.5D;
        return new Vec3d(p.field_75839_a + half, p.field_75837_b, p.field_75838_c + half);
    }

    public Vec3d func_75878_a(Entity entity) { return this.func_75881_a(entity, this.currentPathIndex); }
    public Vec3d func_186310_f() { PathPoint p = this.points[this.currentPathIndex]; return new Vec3d(p.field_75839_a, p.field_75837_b, p.field_75838_c); }

    public boolean func_75876_a(@Nullable Path other)
    {
        if (other == null || other.points.length != this.points.length) return false;
        for (int i = 0; i < this.points.length; ++i) if (!this.points[i].equals(other.points[i])) return false;
        return true;
    }
}
