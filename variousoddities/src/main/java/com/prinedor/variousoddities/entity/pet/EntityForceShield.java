/*
 * A pet with gravity and collision turned off. Each tick it places itself 1.5 blocks out along its
 * owner's gaze, centred on that point and turned the same way. On the server it then removes every
 * projectile or fireball overlapping it unless the owner fired it. With no owner found, or once it
 * is dead, it does nothing.
 */
package com.prinedor.variousoddities.entity.pet;

import net.minecraft.entity.Entity;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/** A shield of force that hangs before its owner's face and stops the projectiles that reach it */
public class EntityForceShield extends EntityPet
{
	public EntityForceShield(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(1.5F, 1.5F);
		this.func_189654_d(true);
		this.field_70145_X = true;
	}
	
	public void func_70071_h_()
	{
		super.func_70071_h_();
		EntityPlayer owner = getOwnerUUID() == null ? null : field_70170_p.func_152378_a(getOwnerUUID());
		if(owner == null || field_70128_L) return;
		
		Vec3d pos = owner.func_174824_e(1F).func_178787_e(owner.func_70040_Z().func_186678_a(1.5D));
		// Half the height is taken off so the shield is centred on the point rather than standing
		// on it; at 1.5 tall it sits 0.75 lower.
		func_70080_a(pos.field_72450_a, pos.field_72448_b - field_70131_O * 0.5D, pos.field_72449_c, owner.field_70177_z, owner.field_70125_A);
		if(field_70170_p.field_72995_K) return;
		for(Entity entity : field_70170_p.func_72839_b(this, func_174813_aQ()))
			if((entity instanceof IProjectile || entity instanceof EntityFireball) && !isOwnProjectile(entity, owner))
				entity.func_70106_y();
	}
	
	private boolean isOwnProjectile(Entity entity, EntityPlayer owner)
	{
		Entity shooter = null;
		if(entity instanceof EntityArrow) shooter = ((EntityArrow)entity).field_70250_c;
		else if(entity instanceof EntityThrowable) shooter = ((EntityThrowable)entity).func_85052_h();
		else if(entity instanceof EntityFireball) shooter = ((EntityFireball)entity).field_70235_a;
		// Other projectile kinds leave the shooter null, which never equals the non-null owner, so
		// they are always stopped.
		return shooter == owner;
	}
}
