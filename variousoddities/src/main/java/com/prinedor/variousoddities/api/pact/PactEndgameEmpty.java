package com.prinedor.variousoddities.api.pact;

import com.prinedor.variousoddities.capabilities.player.PlayerPact;
import com.prinedor.variousoddities.pact.Pact;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

/**
 * An ongoing endgame with no action of its own; its effect is read elsewhere through its
 * intensity (PactEndgames.getEndgameIntensity).
 */
public class PactEndgameEmpty implements PactEndgame
{
	private final int maxIntensity;
	
	public PactEndgameEmpty(int maxIntensityIn)
	{
		this.maxIntensity = maxIntensityIn;
	}
	
	public NBTTagCompound storeInLog(EntityPlayer player, PlayerPact pactData, Pact pact, NBTTagCompound log){ return log; }
	
	public void performEndgame(EntityPlayer player, PlayerPact pactData, Pact pact, NBTTagCompound log){ }
	
	public boolean isOngoingEndgame(){ return true; }
	
	public int getMaxIntensity(){ return maxIntensity; }
}
