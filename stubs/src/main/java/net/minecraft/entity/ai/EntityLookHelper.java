// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.MathHelper;

public class EntityLookHelper
{
    private final EntityLiving entity;
    private float deltaLookYaw, deltaLookPitch;
    private boolean isLooking;
    private double posX, posY, posZ;

    public EntityLookHelper(EntityLiving entityIn) { this.entity = entityIn; }

    public void func_75651_a(Entity target, float deltaYaw, float deltaPitch)
    {
        this.posX = target.field_70165_t;
        this.posY = target instanceof EntityLivingBase ? target.field_70163_u + target.func_70047_e()
            : (target.func_174813_aQ().field_72338_b + target.func_174813_aQ().field_72337_e) / 2.0D;
        this.posZ = target.field_70161_v;
        this.deltaLookYaw = deltaYaw;
        this.deltaLookPitch = deltaPitch;
        this.isLooking = true;
    }

    public void func_75650_a(double x, double y, double z, float deltaYaw, float deltaPitch)
    {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.deltaLookYaw = deltaYaw;
        this.deltaLookPitch = deltaPitch;
        this.isLooking = true;
    }

    public void func_75649_a()
    {
        this.entity.field_70125_A = 0.0F;
        if (this.isLooking)
        {
            this.isLooking = false;
            double dx = this.posX - this.entity.field_70165_t;
            double dy = this.posY - (this.entity.field_70163_u + this.entity.func_70047_e());
            double dz = this.posZ - this.entity.field_70161_v;
            // Vanilla takes this root through MathHelper.sqrt, which rounds to float, and the
            // angles through MathHelper.atan2's table approximation; this stub stays in double
            // with Math, so angles can differ slightly.
            double h = Math.sqrt(dx * dx + dz * dz);
            float yaw = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
            float pitch = (float)(-(Math.atan2(dy, h) * 180.0D / Math.PI));
            this.entity.field_70125_A = this.updateRotation(this.entity.field_70125_A, pitch, this.deltaLookPitch);
            this.entity.field_70759_as = this.updateRotation(this.entity.field_70759_as, yaw, this.deltaLookYaw);
        }
        else
            this.entity.field_70759_as = this.updateRotation(this.entity.field_70759_as, this.entity.field_70761_aq, 10.0F);
        float f = MathHelper.func_76142_g(this.entity.field_70759_as - this.entity.field_70761_aq);
        if (!this.entity.func_70661_as().func_75500_f())
        {
            if (f < -75.0F) this.entity.field_70759_as = this.entity.field_70761_aq - 75.0F;
            if (f > 75.0F) this.entity.field_70759_as = this.entity.field_70761_aq + 75.0F;
        }
    }

    private float updateRotation(float angle, float target, float max)
    {
        float f = MathHelper.func_76142_g(target - angle);
        if (f > max) f = max;
        if (f < -max) f = -max;
        return angle + f;
    }

    public boolean func_180424_b() { return this.isLooking; }
    public double func_180423_e() { return this.posX; }
    public double func_180422_f() { return this.posY; }
    public double func_180421_g() { return this.posZ; }
}
