package com.prinedor.variousoddities.api.pact;

import com.prinedor.variousoddities.capabilities.player.PlayerPact;
import com.prinedor.variousoddities.pact.Pact;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

/**
 * What happens when a player completes a pact. Registered by name in PactEndgames.
 */
public interface PactEndgame
{
	/** Called when the pact starts and at each level reached, returns the updated log */
	public NBTTagCompound storeInLog(EntityPlayer player, PlayerPact pactData, Pact pact, NBTTagCompound log);
	
	/** Called once, when the player reaches the pact's max level */
	public void performEndgame(EntityPlayer player, PlayerPact pactData, Pact pact, NBTTagCompound log);
	
	/** Ongoing endgames stay active in the world once performed, each completion adding intensity */
	public default boolean isOngoingEndgame(){ return false; }
	
	public default int getMaxIntensity(){ return 1; }
}
