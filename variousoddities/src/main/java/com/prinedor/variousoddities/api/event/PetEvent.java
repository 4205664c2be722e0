/*
 * Holds pet events; PetAbandonedEvent carries the pet entity and the reason it was abandoned, and
 * is cancelable so a listener can veto it.
 */
package com.prinedor.variousoddities.api.event;

import com.prinedor.variousoddities.api.entity.IPetEntity;

import net.minecraft.entity.Entity;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

public class PetEvent
{
	@Cancelable
	public static class PetAbandonedEvent extends EntityEvent
	{
		/**
		 * Fixed at construction and read through cause().
		 */
		private final IPetEntity.AbandonedCause cause;
		
		public PetAbandonedEvent(Entity petIn, IPetEntity.AbandonedCause causeIn)
		{
			super(petIn);
			this.cause = causeIn;
		}
		
		public IPetEntity.AbandonedCause cause() { return this.cause; }
	}
}
