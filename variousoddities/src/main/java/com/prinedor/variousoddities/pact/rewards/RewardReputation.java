/*
 * Reward that changes the player's standing with one named faction, either adding to it or setting
 * it outright. Both directions fetch the player's reputation map from VOPlayerData, keep every
 * stored value between -100 and 100, and write the map back with setReputation. Faction, amount
 * and mode load from JSON or NBT, and readFromNBT returns a new instance.
 */
package com.prinedor.variousoddities.pact.rewards;

import com.google.gson.JsonObject;
import com.prinedor.variousoddities.capabilities.player.VOPlayerData;

import java.util.Map;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.JsonUtils;

public class RewardReputation implements IRewardHandler
{
	private String factionName = "";
	private int value = 0;
	/**
	 * When true the value replaces the current reputation; when false it is added in applyToPlayer
	 * and subtracted in takeFromPlayer.
	 */
	private boolean set = false;
	
	public RewardReputation() { }
	
	public RewardReputation(String faction, int value, boolean set)
	{
		this.factionName = faction;
		this.value = value;
		this.set = set;
	}

	public boolean applyToPlayer(EntityPlayerMP player)
	{
		if(factionName == null || factionName.length() == 0 || (value == 0 && !set))	// No change would be made, so return false
			return false;
		VOPlayerData data = VOPlayerData.getPlayerData(player);
		Map<String, Integer> reputation = data.getReputation();
		if(set)
		{
			// This clamps the field itself, so a set of 150 stores 100 and later writeToNBT and
			// translate also show 100.
			value = Math.max(-100, Math.min(100, value));
			reputation.put(factionName, value);
		}
		else
		{
			// A faction with no entry yet counts as 0.
			int base = reputation.containsKey(factionName) ? reputation.get(factionName) : 0;
			// Adding caps at 100 and floors at -100: base 90 plus 25 stores 100, and base -90
			// plus -25 stores -100.
			reputation.put(factionName, Math.max(-100, Math.min(100, base + value)));
		}
		data.setReputation(reputation);
		return true;
	}

	public boolean takeFromPlayer(EntityPlayerMP player)
	{
		// A set reward cannot be undone, so take returns false for it, as it does for an empty
		// faction or a zero amount.
		if(factionName == null || factionName.length() == 0 || (value == 0 && !set) || set)	// No change would be made, so return false
			return false;
		
		VOPlayerData data = VOPlayerData.getPlayerData(player);
		Map<String, Integer> reputation = data.getReputation();
		int base = reputation.containsKey(factionName) ? reputation.get(factionName) : 0;
		// Keeps within -100 to 100: base -90 minus 25 stores -100.
		reputation.put(factionName, Math.max(-100, Math.min(100, base - value)));
		data.setReputation(reputation);
		return true;
	}

	public RewardReputation readFromJson(JsonObject object)
	{
		// Defaults are an empty faction, value 0 and add mode, which make both apply and take
		// return false.
		factionName = JsonUtils.func_151219_a(object, "faction", "");
		value = JsonUtils.func_151208_a(object, "value", 0);
		set = JsonUtils.func_151209_a(object, "set", false);
		return this;
	}

	public RewardReputation readFromNBT(NBTTagCompound compound)
	{
		return new RewardReputation(
				compound.func_74779_i("faction"),
				compound.func_74762_e("value"),
				compound.func_74767_n("set"));
	}

	public NBTTagCompound writeToNBT(NBTTagCompound compound)
	{
		compound.func_74778_a("faction", factionName);
		compound.func_74768_a("value", value);
		compound.func_74757_a("set", set);
		return compound;
	}

	public String func_176610_l()	{	return "reputation="+factionName+", value="+value+", set="+set;	}
	
	public String translate()
	{
		// Set mode uses its own message key; both keys get the value first and the faction second.
		if(set)	return I18n.func_135052_a("pact.varodd:reward_reputation_set", value, factionName);
		else	return I18n.func_135052_a("pact.varodd:reward_reputation", value, factionName);
	}
}
