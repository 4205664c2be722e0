/*
 * Speaks the word once, on the first tick and on the server. It finds the creature the caster
 * looks at within the spell's range and applies the subclass effect if the target is valid and
 * passes spell resistance.
 */
package com.prinedor.variousoddities.magic;

import com.prinedor.variousoddities.entity.EntitySpell;
import com.prinedor.variousoddities.utility.VOHelper;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.relauncher.Side;

/** A word of power spoken at the creature the caster looks at */
public abstract class SpellPowerWord extends Spell
{
	public abstract boolean isValidTarget(EntityLivingBase living);
	
	public abstract void affectEntity(EntityLivingBase living, Entity sourceEntity);
	
	public void doEffect(Entity sourceEntity, int ticksActive, Side onSide)
	{
		if(ticksActive > 0 || onSide != Side.SERVER || !(sourceEntity instanceof EntitySpell))
			return;
		EntitySpell spell = (EntitySpell)sourceEntity;
		EntityLivingBase caster = spell.getOwner();
		// When the owner is gone there is no target, so the word does nothing.
		EntityLivingBase target = caster == null ? null : VOHelper.getEntityLookTarget(caster, getTargetRange(caster));
		if(target != null && isValidTarget(target) && canAffectEntity(spell, target))
			affectEntity(target, sourceEntity);
	}
}
