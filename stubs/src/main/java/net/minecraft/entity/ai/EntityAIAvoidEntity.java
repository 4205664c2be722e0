// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.ai;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.pathfinding.Path;
import net.minecraft.util.math.Vec3d;

public class EntityAIAvoidEntity<T extends Entity> extends EntityAIBase
{
    protected EntityCreature field_75380_a;
    private final double farSpeed, nearSpeed;
    protected T field_75376_d;
    private final float avoidDistance;
    private Path path;
    private final Class<T> classToAvoid;
    private final Predicate<? super T> avoidTargetSelector;

    public EntityAIAvoidEntity(EntityCreature entityIn, Class<T> classToAvoidIn, float avoidDistanceIn, double farSpeedIn, double nearSpeedIn)
    {
        this(entityIn, classToAvoidIn, Predicates.<T>alwaysTrue(), avoidDistanceIn, farSpeedIn, nearSpeedIn);
    }

    public EntityAIAvoidEntity(EntityCreature entityIn, Class<T> classToAvoidIn, Predicate<? super T> avoidTargetSelectorIn, float avoidDistanceIn, double farSpeedIn, double nearSpeedIn)
    {
        this.field_75380_a = entityIn;
        this.classToAvoid = classToAvoidIn;
        this.avoidTargetSelector = avoidTargetSelectorIn;
        this.avoidDistance = avoidDistanceIn;
        this.farSpeed = farSpeedIn;
        this.nearSpeed = nearSpeedIn;
        this.func_75248_a(1);
    }

    public boolean func_75250_a()
    {
        T closest = null;
        double best = Double.MAX_VALUE;
        double d = this.avoidDistance;
        for (T e : this.field_75380_a.field_70170_p.func_72872_a(this.classToAvoid, this.field_75380_a.func_174813_aQ().func_72314_b(d, 3.0D, d)))
        {
            // Any entity of the class that is alive, passes the selector and is seen may be chosen
            // here. Minecraft also skips entities on the creature's own team and players in
            // creative or spectator mode, and it keeps the first match the world query returns
            // rather than the nearest.
            if (e == this.field_75380_a || !e.func_70089_S() || !this.avoidTargetSelector.apply(e) || !this.field_75380_a.func_70635_at().func_75522_a(e)) continue;
            double dist = e.func_70068_e(this.field_75380_a);
            if (dist < best) { best = dist; closest = e; }
        }
        if (closest == null) return false;
        this.field_75376_d = closest;
        Vec3d v = RandomPositionGenerator.func_75461_b(this.field_75380_a, 16, 7, new Vec3d(closest.field_70165_t, closest.field_70163_u, closest.field_70161_v));
        if (v == null) return false;
        if (closest.func_70092_e(v.field_72450_a, v.field_72448_b, v.field_72449_c) < closest.func_70068_e(this.field_75380_a)) return false;
        this.path = this.field_75380_a.func_70661_as().func_75488_a(v.field_72450_a, v.field_72448_b, v.field_72449_c);
        return this.path != null;
    }

    public boolean func_75253_b() { return !this.field_75380_a.func_70661_as().func_75500_f(); }
    public void func_75249_e() { this.field_75380_a.func_70661_as().func_75484_a(this.path, this.farSpeed); }
    public void func_75251_c() { this.field_75376_d = null; }

    public void func_75246_d()
    {
        this.field_75380_a.func_70661_as().func_75489_a(this.field_75380_a.func_70068_e(this.field_75376_d) < 49.0D ? this.nearSpeed : this.farSpeed);
    }
}
