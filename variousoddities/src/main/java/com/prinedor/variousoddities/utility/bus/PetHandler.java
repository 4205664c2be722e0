package com.prinedor.variousoddities.utility.bus;

import com.prinedor.variousoddities.api.entity.IPetEntity;
import com.prinedor.variousoddities.api.event.PetEvent;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/** A handler for dealing with the pet despawning upon leaving their owner for too long. */
public class PetHandler
{
	/**
	 * Pet abandonment is handled only on the server (the logical side: a SideOnly(SERVER) mark
	 * dropped this handler from single player).
	 */
	@SubscribeEvent
	public static void onLivingUpdate(LivingEvent.LivingUpdateEvent event)
	{
		if(event.getEntity() instanceof IPetEntity && !event.getEntity().func_130014_f_().field_72995_K)
			updatePet(event.getEntity());
	}
	
	public static void updatePet(Entity entityIn)
	{
		IPetEntity pet = (IPetEntity)entityIn;
		
		// We have no owner on record, the state is no longer valid
		if(!pet.hasOwner())
		{
			// The timer is reset even if abandonment is cancelled, so this repeats every tick
			// while no owner is recorded.
			PetHandler.attemptToAbandon(entityIn, IPetEntity.AbandonedCause.NO_OWNER);
			pet.setTimeSinceOwner(0);
			return;
		}
		
		EntityLivingBase owner = IPetEntity.getOwner(pet, entityIn.func_130014_f_());
		// We are in another dimension than our owner
		if(owner != null && owner.field_71093_bK != entityIn.field_71093_bK)
		{
			PetHandler.attemptToAbandon(entityIn, IPetEntity.AbandonedCause.DIMENSION);
			pet.setTimeSinceOwner(0);
			return;
		}
		
		int despawnTicks = pet.getTimeSinceOwner();
		// We've been alone for too long
		if(despawnTicks >= pet.getMissingOwnerThreshold())
		{
			// The timer resets only if abandonment goes through. If it is cancelled, the timer
			// stays at the threshold and this retries every tick.
			if(PetHandler.attemptToAbandon(entityIn, IPetEntity.AbandonedCause.MISSING_OWNER))
				pet.setTimeSinceOwner(0);
		}
		else
		{
			// If owner could not be found, advance the abandonment timer
			if(owner == null)
			{
				// The count rises by one per living update while the owner cannot be found.
				despawnTicks++;
				pet.setTimeSinceOwner(despawnTicks);
			}
			else if(!pet.isValidOwner(owner))
				PetHandler.attemptToAbandon(entityIn, IPetEntity.AbandonedCause.INVALID_OWNER);
			// Owner is present, reset abandonment timer
			else if(despawnTicks > 0)
				pet.setTimeSinceOwner(0);
		}
	}
	
	public static boolean attemptToAbandon(Entity entityIn, IPetEntity.AbandonedCause causeIn)
	{
		if(entityIn instanceof IPetEntity)
			if(canAbandon(entityIn, causeIn))
			{
				((IPetEntity)entityIn).onAbandonment(causeIn);
				return true;
			}
		return false;
	}
	
	public static boolean canAbandon(Entity entityIn, IPetEntity.AbandonedCause causeIn)
	{
		// Cancelling the PetAbandonedEvent makes post return true, which blocks abandonment.
		return !MinecraftForge.EVENT_BUS.post(new PetEvent.PetAbandonedEvent(entityIn, causeIn));
	}
}
