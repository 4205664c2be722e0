package com.prinedor.variousoddities.capabilities.slime;

import com.prinedor.variousoddities.capabilities.player.IPlayerData;
import com.prinedor.variousoddities.utility.VOHelper;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;

/** A player's standing with a faction, from -100 to 100, kept in the player's data */
public class FactionReputation
{
	public static final int MIN_REPUTATION = -100;
	public static final int MAX_REPUTATION = 100;
	
	/** Sets the player's standing with the faction outright, clamped to the range. Returns false if the player has no data */
	public static boolean setPlayerReputation(EntityPlayer player, String faction, int value)
	{
		if(player == null || faction == null || faction.isEmpty() || VOHelper.CAPABILITY_PLAYER == null || !player.hasCapability(VOHelper.CAPABILITY_PLAYER, null))
			return false;
		
		IPlayerData data = player.getCapability(VOHelper.CAPABILITY_PLAYER, null);
		Map<String, Integer> reputation = data.getReputation() == null ? new HashMap<>() : new HashMap<>(data.getReputation());
		reputation.put(faction, Math.max(MIN_REPUTATION, Math.min(MAX_REPUTATION, value)));
		data.setReputation(reputation);
		return true;
	}
}
