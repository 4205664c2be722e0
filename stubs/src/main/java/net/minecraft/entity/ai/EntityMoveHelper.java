// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.math.MathHelper;

/** Turns the entity toward a target point and sets its walking speed; jumps when the point is a step up. */
public class EntityMoveHelper
{
    protected final EntityLiving field_75648_a;
    protected double field_75646_b, field_75647_c, field_75644_d;
    protected double field_75645_e;
    protected float field_188489_f, field_188490_g;   // forward, strafe
    public EntityMoveHelper.Action field_188491_h = EntityMoveHelper.Action.WAIT;

    public EntityMoveHelper(EntityLiving entity)
    {
        this.field_75648_a = entity;
    }

    public boolean func_75640_a() { return this.field_188491_h == EntityMoveHelper.Action.MOVE_TO; }
    public double func_75638_b() { return this.field_75645_e; }

    public void func_75642_a(double x, double y, double z, double speed)
    {
        this.field_75646_b = x;
        this.field_75647_c = y;
        this.field_75644_d = z;
        this.field_75645_e = speed;
        this.field_188491_h = EntityMoveHelper.Action.MOVE_TO;
    }

    public void func_188488_a(float forward, float strafe)
    {
        this.field_188491_h = EntityMoveHelper.Action.STRAFE;
        this.field_188489_f = forward;
        this.field_188490_g = strafe;
        this.field_75645_e = 0.25D;
    }

    public void func_75641_c()
    {
        EntityLiving e = this.field_75648_a;
        // This strafe branch passes the given forward and strafe values straight through. Vanilla
        // 1.12.2 also checks the ground the strafe leads onto, and where that ground is not
        // walkable it walks straight forward instead.
        if (this.field_188491_h == EntityMoveHelper.Action.STRAFE)
        {
            float speed = (float)(this.field_75645_e * e.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
            e.func_70659_e(speed);
            e.func_191989_p(this.field_188489_f);
            e.func_184646_p(this.field_188490_g);
            this.field_188491_h = EntityMoveHelper.Action.WAIT;
        }
        else if (this.field_188491_h == EntityMoveHelper.Action.MOVE_TO)
        {
            this.field_188491_h = EntityMoveHelper.Action.WAIT;
            double dx = this.field_75646_b - e.field_70165_t;
            double dz = this.field_75644_d - e.field_70161_v;
            double dy = this.field_75647_c - e.field_70163_u;
            double d = dx * dx + dy * dy + dz * dz;
            if (d < 2.500000277905201E-7D)
            {
                e.func_191989_p(0.0F);
                return;
            }
            float yaw = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
            e.field_70177_z = this.func_75639_a(e.field_70177_z, yaw, 90.0F);
            e.func_70659_e((float)(this.field_75645_e * e.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e()));
            if (dy > (double)e.field_70138_W && dx * dx + dz * dz < (double)Math.max(1.0F, e.field_70130_N))
            {
                e.func_70683_ar().func_75660_a();
                this.field_188491_h = EntityMoveHelper.Action.JUMPING;
            }
        }
        else if (this.field_188491_h == EntityMoveHelper.Action.JUMPING)
        {
            e.func_70659_e((float)(this.field_75645_e * e.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e()));
            if (e.field_70122_E) this.field_188491_h = EntityMoveHelper.Action.WAIT;
        }
        else
            e.func_191989_p(0.0F);
    }

    protected float func_75639_a(float angle, float target, float max)
    {
        float f = MathHelper.func_76142_g(target - angle);
        if (f > max) f = max;
        if (f < -max) f = -max;
        float r = angle + f;
        if (r < 0.0F) r += 360.0F;
        else if (r > 360.0F) r -= 360.0F;
        return r;
    }

    public double func_179917_d() { return this.field_75646_b; }
    public double func_179919_e() { return this.field_75647_c; }
    public double func_179918_f() { return this.field_75644_d; }

    public static enum Action { WAIT, MOVE_TO, STRAFE, JUMPING }
}
