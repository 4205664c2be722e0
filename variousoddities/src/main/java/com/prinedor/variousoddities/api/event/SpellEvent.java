/*
 * Groups the mod's spell events; its one event, SpellCastEvent, carries the magic effect and the
 * caster, and hands the spell entity to EntityEvent as the event's entity.
 */
package com.prinedor.variousoddities.api.event;

import com.prinedor.variousoddities.entity.EntitySpell;
import com.prinedor.variousoddities.magic.IMagicEffect;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

public class SpellEvent
{
	/**
	 * Cancelable Forge event posted before a cast spell enters the world; cancelling it stops the spell.
	 */
	@Cancelable
	public static class SpellCastEvent extends EntityEvent
	{
		private final IMagicEffect spell;
		private final EntityLivingBase caster;
		
		public SpellCastEvent(IMagicEffect spellIn, EntitySpell spellEntity, EntityLivingBase casterIn)
		{
			// Handlers reach the spell entity through the inherited getEntity, as this class keeps
			// no field for it.
			super(spellEntity);
			this.spell = spellIn;
			this.caster = casterIn;
		}
		
		public IMagicEffect getSpell() { return this.spell; }
		
		public EntityLivingBase getCaster() { return this.caster; }
	}
}
