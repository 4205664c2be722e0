/*
 * On the server's first tick, asks the subclass for its projectiles and spawns each one into the
 * spell entity's world.
 */
package com.prinedor.variousoddities.magic;

import com.prinedor.variousoddities.entity.EntitySpell;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

/** A spell that looses projectiles from the caster */
public abstract class SpellProjectile extends Spell
{
	/** Adds this spell's projectiles to the list and returns it */
	public abstract List<Entity> generateProjectiles(List<Entity> listIn, World worldIn, Entity sourceEntity, EntityLivingBase casterIn);
	
	public void doEffect(Entity sourceEntity, int ticksActive, Side onSide)
	{
		if(ticksActive > 0 || onSide != Side.SERVER || !(sourceEntity instanceof EntitySpell))
			return;
		World world = sourceEntity.func_130014_f_();
		// Each call starts from a fresh list; the owner may be null and is passed on as it is.
		for(Entity projectile : generateProjectiles(new ArrayList<Entity>(), world, sourceEntity, ((EntitySpell)sourceEntity).getOwner()))
			world.func_72838_d(projectile);
	}
}
