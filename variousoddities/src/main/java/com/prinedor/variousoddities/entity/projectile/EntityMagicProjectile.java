/*
 * Each of the three constructors passes its arguments to the matching EntityArrow constructor and
 * then sets field_70251_a to DISALLOWED, so every way of building the arrow ends with that status;
 * subclasses supply the rest.
 */
package com.prinedor.variousoddities.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.world.World;

/** An arrow conjured by a spell, which can never be picked up */
public abstract class EntityMagicProjectile extends EntityArrow
{
	public EntityMagicProjectile(World worldIn)
	{
		super(worldIn);
		this.field_70251_a = EntityArrow.PickupStatus.DISALLOWED;
	}
	
	public EntityMagicProjectile(World worldIn, double x, double y, double z)
	{
		super(worldIn, x, y, z);
		this.field_70251_a = EntityArrow.PickupStatus.DISALLOWED;
	}
	
	public EntityMagicProjectile(World worldIn, EntityLivingBase shooter)
	{
		super(worldIn, shooter);
		this.field_70251_a = EntityArrow.PickupStatus.DISALLOWED;
	}
}
