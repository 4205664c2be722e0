// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.projectile;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/** A projectile flying under its own acceleration until it hits a block or an entity. */
public abstract class EntityFireball extends Entity
{
    public EntityLivingBase field_70235_a;
    public double field_70232_b, field_70233_c, field_70234_d;
    private int ticksInAir;

    public EntityFireball(World worldIn)
    {
        super(worldIn);
        this.func_70105_a(1.0F, 1.0F);
    }

    public EntityFireball(World worldIn, EntityLivingBase shooter, double accelX, double accelY, double accelZ)
    {
        this(worldIn);
        this.field_70235_a = shooter;
        this.func_70012_b(shooter.field_70165_t, shooter.field_70163_u, shooter.field_70161_v, shooter.field_70177_z, shooter.field_70125_A);
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        this.field_70159_w = this.field_70181_x = this.field_70179_y = 0.0D;
        accelX += this.field_70146_Z.nextGaussian() * 0.4D;
        accelY += this.field_70146_Z.nextGaussian() * 0.4D;
        accelZ += this.field_70146_Z.nextGaussian() * 0.4D;
        double d = Math.sqrt(accelX * accelX + accelY * accelY + accelZ * accelZ);
        this.field_70232_b = accelX / d * 0.1D;
        this.field_70233_c = accelY / d * 0.1D;
        this.field_70234_d = accelZ / d * 0.1D;
    }

    protected void func_70088_a() { }
    protected abstract void func_70227_a(RayTraceResult result);
    protected float func_82341_c() { return 0.95F; }

    public void func_70071_h_()
    {
        // Unlike the game, the stub does not remove the projectile when its position is in an
        // unloaded chunk.
        if (!this.field_70170_p.field_72995_K && (this.field_70235_a != null && this.field_70235_a.field_70128_L)) { this.func_70106_y(); return; }
        super.func_70071_h_();
        // Unlike the game, the stub never sets the projectile alight each tick; the game does this
        // while its fiery check holds.
        ++this.ticksInAir;
        Vec3d from = new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        Vec3d to = new Vec3d(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
        RayTraceResult hit = this.field_70170_p.func_72933_a(from, to);
        if (hit != null) to = hit.field_72307_f;
        Entity target = null;
        double best = 0.0D;
        AxisAlignedBB sweep = this.func_174813_aQ().func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y).func_186662_g(1.0D);
        List<Entity> list = this.field_70170_p.func_72839_b(this, sweep);
        for (Entity e : list)
        {
            if (!e.func_70067_L() || e == this.field_70235_a && this.ticksInAir < 25) continue;
            RayTraceResult r = e.func_174813_aQ().func_186662_g(0.3D).func_72327_a(from, to);
            if (r == null) continue;
            double d = from.func_72436_e(r.field_72307_f);
            if (target == null || d < best) { target = e; best = d; }
        }
        if (target != null) hit = new RayTraceResult(target);
        // No Forge projectile impact event is posted first, so no handler can cancel the impact.
        if (hit != null && !this.field_70170_p.field_72995_K) this.func_70227_a(hit);
        this.field_70165_t += this.field_70159_w;
        this.field_70163_u += this.field_70181_x;
        this.field_70161_v += this.field_70179_y;
        float drag = this.func_70090_H() ? 0.8F : this.func_82341_c();
        this.field_70159_w += this.field_70232_b;
        this.field_70181_x += this.field_70233_c;
        this.field_70179_y += this.field_70234_d;
        this.field_70159_w *= drag;
        this.field_70181_x *= drag;
        this.field_70179_y *= drag;
        // Unlike the game, the stub does not turn the projectile's rotation toward its motion.
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }

    public void func_70014_b(NBTTagCompound c)
    {
        c.func_74782_a("direction", doubles(this.field_70159_w, this.field_70181_x, this.field_70179_y));
        c.func_74782_a("power", doubles(this.field_70232_b, this.field_70233_c, this.field_70234_d));
    }

    public void func_70037_a(NBTTagCompound c)
    {
        if (c.func_150297_b("power", 9))
        {
            net.minecraft.nbt.NBTTagList p = c.func_150295_c("power", 6);
            if (p.func_74745_c() == 3) { this.field_70232_b = p.func_150309_d(0); this.field_70233_c = p.func_150309_d(1); this.field_70234_d = p.func_150309_d(2); }
        }
        if (c.func_150297_b("direction", 9))
        {
            net.minecraft.nbt.NBTTagList d = c.func_150295_c("direction", 6);
            if (d.func_74745_c() == 3) { this.field_70159_w = d.func_150309_d(0); this.field_70181_x = d.func_150309_d(1); this.field_70179_y = d.func_150309_d(2); }
        }
        else this.func_70106_y();
    }

    public boolean func_70067_L() { return true; }
}
