package com.prinedor.variousoddities.api.entity;

import baubles.api.BaubleType;
import baubles.api.BaublesApi;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

/** Pet entity whose ownership depends on an item worn in the owner's Baubles slots. */
public interface IPetBauble extends IPetEntity
{
	/** Returns the {@link BaubleType} parameter that this pet sources from */
	BaubleType getSourceBauble();
	
	/**
	 * Tests one stack from the wearer's bauble inventory. isValidOwner calls this once for every
	 * slot, so it may receive stacks from slots holding nothing.
	 */
	boolean isSourceItemStack(ItemStack stack);
	
	/** Returns the metadata of this pet. */
	int getMetadata();
	
	/** Sets the metadata of this pet. */
	void setMetadata(int metadata);
	
	/** Returns true only if the owner is a player wearing a source item in any bauble slot. */
	default boolean isValidOwner(EntityLivingBase ownerIn)
	{
		// Any owner that is not a player always fails, since only players are searched for a
		// bauble inventory here.
		if(ownerIn instanceof EntityPlayer)
		{
			IItemHandler baubles = BaublesApi.getBaublesHandler((EntityPlayer)ownerIn);
			for(int i=0; i<baubles.getSlots(); i++)
				if(isSourceItemStack(baubles.getStackInSlot(i)))
					return true;
		}
		return false;
	}
}
