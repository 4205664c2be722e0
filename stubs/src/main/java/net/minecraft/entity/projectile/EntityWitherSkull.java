// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;

public class EntityWitherSkull extends EntityFireball
{
    private boolean invulnerable;

    public EntityWitherSkull(World worldIn)
    {
        super(worldIn);
        this.func_70105_a(0.3125F, 0.3125F);
    }

    public EntityWitherSkull(World worldIn, EntityLivingBase shooter, double accelX, double accelY, double accelZ)
    {
        super(worldIn, shooter, accelX, accelY, accelZ);
        this.func_70105_a(0.3125F, 0.3125F);
    }

    protected float func_82341_c() { return this.func_82342_d() ? 0.73F : super.func_82341_c(); }
    public boolean func_82342_d() { return this.invulnerable; }
    public void func_82343_e(boolean b) { this.invulnerable = b; }
    public boolean func_70027_ad() { return false; }

    /** Hurts the entity hit (8, or 5 without a shooter), withers it, then bursts. */
    protected void func_70227_a(RayTraceResult result)
    {
        if (this.field_70170_p.field_72995_K) return;
        if (result.field_72308_g != null)
        {
            boolean hurt;
            if (this.field_70235_a != null)
            {
                hurt = result.field_72308_g.func_70097_a(DamageSource.func_76358_a(this.field_70235_a), 8.0F);
                // The game also applies the shooter's enchantment effects when the target
                // survives; the stub does not.
                if (hurt && !result.field_72308_g.func_70089_S()) this.field_70235_a.func_70691_i(5.0F);
            }
            else hurt = result.field_72308_g.func_70097_a(DamageSource.field_76376_m, 5.0F);
            // The game withers any living entity hit, even when the damage was refused; here it
            // needs the damage to land.
            if (hurt && result.field_72308_g instanceof EntityLivingBase)
            {
                EnumDifficulty d = this.field_70170_p.func_175659_aa();
                int secs = d == EnumDifficulty.NORMAL ? 10 : d == EnumDifficulty.HARD ? 40 : 0;
                if (secs > 0) ((EntityLivingBase)result.field_72308_g).func_70690_d(new PotionEffect(Potion.func_180142_b("wither"), 20 * secs, 1));
            }
        }
        this.field_70170_p.func_72885_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 1.0F, false, this.field_70170_p.func_82736_K().func_82766_b("mobGriefing"));
        this.func_70106_y();
    }

    public boolean func_70067_L() { return false; }
    public boolean func_70097_a(DamageSource source, float amount) { return false; }
}
