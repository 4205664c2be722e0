/*
 * On impact, only where field_72995_K is false, the bolt deals 4 damage credited to field_70235_a.
 * If func_70097_a reports that hit, it also calls func_70015_d(3). The bolt is then removed
 * whatever it hit.
 */
package com.prinedor.variousoddities.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/** A burning bolt that a flying skull spits: it hurts and sets alight what it hits */
public class EntitySkullFireball extends EntityFireball
{
	public EntitySkullFireball(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.3125F, 0.3125F);
	}
	
	public EntitySkullFireball(World worldIn, EntityLivingBase shooter, double accelX, double accelY, double accelZ)
	{
		super(worldIn, shooter, accelX, accelY, accelZ);
		this.func_70105_a(0.3125F, 0.3125F);
	}
	
	protected void func_70227_a(RayTraceResult result)
	{
		if(this.field_70170_p.field_72995_K) return;
		// The entity in field_70235_a is skipped, so the bolt never hurts its own shooter.
		if(result.field_72308_g != null && result.field_72308_g != this.field_70235_a && result.field_72308_g.func_70097_a(DamageSource.func_76354_b(this, this.field_70235_a), 4.0F))
			result.field_72308_g.func_70015_d(3);
		this.func_70106_y();
	}
}
