/*
 * On impact, only where field_72995_K is false, the fireball passes field_70235_a, its own
 * position, 2F, true and the mobGriefing rule to func_72885_a, then removes itself. The
 * RayTraceResult is never read.
 */
package com.prinedor.variousoddities.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/** The fireball spell's bead of flame, bursting where it strikes */
public class EntitySpellFireball extends EntityFireball
{
	public EntitySpellFireball(World worldIn)
	{
		super(worldIn);
	}
	
	public EntitySpellFireball(World worldIn, EntityLivingBase shooter, double accelX, double accelY, double accelZ)
	{
		super(worldIn, shooter, accelX, accelY, accelZ);
	}
	
	protected void func_70227_a(RayTraceResult result)
	{
		if(!this.field_70170_p.field_72995_K)
		{
			this.field_70170_p.func_72885_a(this.field_70235_a, this.field_70165_t, this.field_70163_u, this.field_70161_v, 2F, true, this.field_70170_p.func_82736_K().func_82766_b("mobGriefing"));
			this.func_70106_y();
		}
	}
}
