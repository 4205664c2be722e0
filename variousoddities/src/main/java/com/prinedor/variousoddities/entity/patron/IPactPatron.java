package com.prinedor.variousoddities.entity.patron;

import com.prinedor.variousoddities.pact.Pact;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public interface IPactPatron
{
	/**
	 * Returns the pact tied to this patron.
	 */
	public Pact getAssociatedPact();
	
	/** True while a player has this patron's screen open */
	public boolean isTalking();
	
	public EntityPlayer getCurrentInterest();
	
	public void setCurrentInterest(@Nullable EntityPlayer player);
	
	/** World time the player last took the pact item, or -1 if never */
	public long getLastInteraction(EntityPlayer player);
	
	public void setLastInteraction(EntityPlayer player);
	
	/** The pact starter this patron offers the player */
	public ItemStack getPactItem(EntityPlayer player);
}
