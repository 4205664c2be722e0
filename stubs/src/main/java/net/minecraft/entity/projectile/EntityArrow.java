// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/** An arrow: flies with gravity and drag, hits the first entity or block on its path, sticks in blocks. */
public abstract class EntityArrow extends Entity implements IProjectile
{
    public enum PickupStatus { DISALLOWED, ALLOWED, CREATIVE_ONLY }

    public EntityArrow.PickupStatus field_70251_a = EntityArrow.PickupStatus.DISALLOWED;
    public Entity field_70250_c;
    private boolean inGround;
    private int ticksInAir, ticksInGround;

    public EntityArrow(World worldIn)
    {
        super(worldIn);
        this.func_70105_a(0.5F, 0.5F);
    }

    public EntityArrow(World worldIn, double x, double y, double z)
    {
        this(worldIn);
        this.func_70107_b(x, y, z);
    }

    public EntityArrow(World worldIn, EntityLivingBase shooter)
    {
        this(worldIn, shooter.field_70165_t, shooter.field_70163_u + shooter.func_70047_e() - 0.1D, shooter.field_70161_v);
        // Unlike the game, the stub leaves pickup at DISALLOWED even when the shooter is a player;
        // the game sets it to ALLOWED then.
        this.field_70250_c = shooter;
    }

    /**
     * The body is empty, unlike the game, which registers the arrow's critical flag as synced
     * entity data here.
     */
    protected void func_70088_a() { }

    protected abstract ItemStack func_184550_j();

    /** setAim: shoots along the shooter's look (pitch, yaw), adding the shooter's own motion. */
    public void func_184547_a(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy)
    {
        double p = Math.toRadians(pitch), y = Math.toRadians(yaw);
        this.func_70186_c(-Math.sin(y) * Math.cos(p), -Math.sin(Math.toRadians(pitch + pitchOffset)), Math.cos(y) * Math.cos(p), velocity, inaccuracy);
        this.field_70159_w += shooter.field_70159_w;
        this.field_70179_y += shooter.field_70179_y;
        if (!shooter.field_70122_E) this.field_70181_x += shooter.field_70181_x;
    }

    /** shoot: along (x, y, z) at velocity, spread by inaccuracy. */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy)
    {
        double d = Math.sqrt(x * x + y * y + z * z);
        x = (x / d + this.field_70146_Z.nextGaussian() * 0.0075D * inaccuracy) * velocity;
        y = (y / d + this.field_70146_Z.nextGaussian() * 0.0075D * inaccuracy) * velocity;
        z = (z / d + this.field_70146_Z.nextGaussian() * 0.0075D * inaccuracy) * velocity;
        this.field_70159_w = x; this.field_70181_x = y; this.field_70179_y = z;
        this.field_70177_z = (float)Math.toDegrees(Math.atan2(x, z));
        // Unlike the game, the stub does not copy the new angles into the previous-rotation fields
        // and does not reset the ground tick count.
        this.field_70125_A = (float)Math.toDegrees(Math.atan2(y, Math.sqrt(x * x + z * z)));
    }

    /** onHit: an entity takes damage by the arrow's speed, a block holds the arrow. */
    protected void func_184549_a(RayTraceResult result)
    {
        if (result.field_72308_g != null)
        {
            float speed = (float)Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
            if (result.field_72308_g.func_70097_a(new EntityDamageSourceIndirect("arrow", this, this.field_70250_c == null ? this : this.field_70250_c).func_76349_b(), (float)Math.ceil(speed * 2.0D))
                && result.field_72308_g instanceof EntityLivingBase)
                ((EntityLivingBase)result.field_72308_g).func_85034_r(((EntityLivingBase)result.field_72308_g).func_85035_bI() + 1);
            // The arrow is removed even if the entity refused the damage, unlike the game, which
            // bounces it back.
            this.func_70106_y();
        }
        else
        {
            this.func_70107_b(result.field_72307_f.field_72450_a, result.field_72307_f.field_72448_b, result.field_72307_f.field_72449_c);
            this.field_70159_w = this.field_70181_x = this.field_70179_y = 0.0D;
            this.inGround = true;
        }
    }

    public void func_70071_h_()
    {
        super.func_70071_h_();
        if (this.inGround)
        {
            // The arrow stays stuck even if its block is removed, unlike the game, which lets it
            // fall again.
            if (++this.ticksInGround >= 1200) this.func_70106_y();
            return;
        }
        ++this.ticksInAir;
        Vec3d from = new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        Vec3d to = new Vec3d(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
        RayTraceResult hit = this.field_70170_p.func_72933_a(from, to);
        if (hit != null) to = hit.field_72307_f;
        double best = 0.0D;
        for (Entity e : this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y).func_186662_g(1.0D)))
        {
            if (!e.func_70067_L() || e == this.field_70250_c && this.ticksInAir < 5) continue;
            RayTraceResult r = e.func_174813_aQ().func_186662_g(0.3D).func_72327_a(from, to);
            if (r == null) continue;
            double d = from.func_72436_e(r.field_72307_f);
            if (hit == null || hit.field_72308_g == null || d < best) { hit = new RayTraceResult(e, r.field_72307_f); best = d; }
        }
        if (hit != null)
        {
            // The stub posts no Forge projectile impact event before the hit, so nothing can
            // cancel it.
            this.func_184549_a(hit);
            if (this.inGround || this.field_70128_L) return;
        }
        float drag = this.func_70090_H() ? 0.6F : 0.99F;
        this.func_70107_b(to.field_72450_a, to.field_72448_b, to.field_72449_c);
        this.field_70159_w *= drag; this.field_70181_x *= drag; this.field_70179_y *= drag;
        if (!this.func_189652_ae()) this.field_70181_x -= 0.05D;
    }

    public void func_70014_b(NBTTagCompound c)
    {
        // Only two keys are saved; the game also saves the stuck block, shake, life, damage and
        // critical flag.
        c.func_74757_a("inGround", this.inGround);
        c.func_74774_a("pickup", (byte)this.field_70251_a.ordinal());
    }

    public void func_70037_a(NBTTagCompound c)
    {
        this.inGround = c.func_74767_n("inGround");
        this.field_70251_a = EntityArrow.PickupStatus.values()[c.func_74771_c("pickup") % 3];
    }
}
