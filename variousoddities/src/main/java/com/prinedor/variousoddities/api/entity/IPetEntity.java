package com.prinedor.variousoddities.api.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EntitySelectors;
import net.minecraft.world.World;

/**
 * Pet that stores its owner only as a UUID, so the owner can be resolved to an entity only while
 * that entity is loaded.
 */
public interface IPetEntity
{
	enum AbandonedCause
	{
		INVALID_OWNER,			// Owner is no longer a valid target
		MISSING_OWNER,			// Owner out of reach
		DIMENSION,
		NO_OWNER,
		BAD_STATE,				// Catch-all for misc invalid circumstances
		OTHER;
	}
	
	default boolean hasOwner() { return getOwnerUUID() != null; }
	
	/**
	 * Fails on a null entity. A pet without an owner never matches, because the stored UUID is
	 * then null.
	 */
	default boolean isOwner(EntityLivingBase entityIn) { return entityIn.func_110124_au().equals(getOwnerUUID()); }
	
	default void setOwner(EntityLivingBase owner) { setOwnerUUID(owner.func_110124_au()); }
	
	/** Returns the owner's UUID of this pet */
	@Nullable
	UUID getOwnerUUID();
	
	/** Sets the owner's UUID of this pet */
	void setOwnerUUID(UUID ownerUUID);
	
	/**
	 * Scans every living entity in the world that passes the selector, a linear search, and
	 * returns the first with the owner's UUID. Returns null if the world or UUID is null, or if no
	 * loaded entity matches.
	 */
	static EntityLivingBase getOwner(IPetEntity pet, World worldIn)
	{
		if(worldIn == null || pet.getOwnerUUID() == null)
			return null;
		
		UUID ownerID = pet.getOwnerUUID();
		for(EntityLivingBase living : worldIn.func_175644_a(EntityLivingBase.class, EntitySelectors.field_94557_a))
			if(living.func_110124_au().equals(ownerID))
				return living;
		
		return null;
	}
	
	/** May be overridden to check if owner is an available type for this pet entity. */
	default boolean isValidOwner(EntityLivingBase ownerIn) { return true; }
	
	/** Returns the time in ticks since the owner of this pet went missing. */
	int getTimeSinceOwner();
	
	/** Sets the time in ticks since the owner of this pet went missing. */
	void setTimeSinceOwner(int timeSinceOwner);
	
	/**
	 * 300 ticks is 15 seconds at the standard 20 ticks per second.
	 */
	default int getMissingOwnerThreshold() { return 300; }
	
	void onAbandonment(AbandonedCause cause);
}
