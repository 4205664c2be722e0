/*
 * Narrows the stock nearest-target task with a predicate that rejects the creature itself, which
 * matters when it hunts its own class.
 */
package com.prinedor.variousoddities.entity.ai;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;

/** Targets the nearest mob of a class, never the attacker itself */
public class EntityAINearestAttackableNonSelf<T extends EntityLivingBase> extends EntityAINearestAttackableTarget<T>
{
	public EntityAINearestAttackableNonSelf(final EntityCreature creature, Class<T> classTarget, boolean checkSight)
	{
		// 10 is the random chance between target searches, and false turns off the nearby-only
		// limit.
		super(creature, classTarget, 10, checkSight, false, new Predicate<T>()
		{
			public boolean apply(@Nullable T input){ return input != creature; }
		});
	}
}
