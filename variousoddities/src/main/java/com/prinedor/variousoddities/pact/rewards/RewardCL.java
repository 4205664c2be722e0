/*
 * Pact reward that changes a player's caster level in VOPlayerData, either adding its value or
 * setting the level outright depending on the set flag.
 */
package com.prinedor.variousoddities.pact.rewards;

import com.google.gson.JsonObject;
import com.prinedor.variousoddities.capabilities.player.VOPlayerData;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.JsonUtils;

public class RewardCL implements IRewardHandler
{
	private int level = 0;
	private boolean set = false;
	
	public RewardCL() { }
	
	public RewardCL(int value, boolean set)
	{
		this.level = value;
		this.set = set;
	}

	public boolean applyToPlayer(EntityPlayerMP player)
	{
		VOPlayerData data = VOPlayerData.getPlayerData(player);
		// In set mode the old level is discarded, which is why takeFromPlayer cannot reverse it.
		if(set)
			data.setCasterLevel(level);
		else
			data.setCasterLevel(data.getCasterLevel()+level);
		return true;
	}

	public boolean takeFromPlayer(EntityPlayerMP player)
	{
		if(!set)
		{
			VOPlayerData data = VOPlayerData.getPlayerData(player);
			// Subtracts the added amount but clamps at 0. For example, taking a level-3 reward
			// from a player at caster level 1 leaves 0, not -2.
			data.setCasterLevel(Math.max(0, data.getCasterLevel() - level));
			return true;
		}
		// False signals that a set-mode reward was not revoked.
		return false;
	}
	
	public RewardCL readFromJson(JsonObject object)
	{
		// Missing keys fall back to 0 and false. This mutates and returns the same instance,
		// unlike readFromNBT, which builds a new one.
		this.level = JsonUtils.func_151208_a(object, "value", 0);
		this.set = JsonUtils.func_151209_a(object, "set", false);
		return this;
	}
	
	public RewardCL readFromNBT(NBTTagCompound compound)
	{
		return new RewardCL(compound.func_74762_e("value"), compound.func_74767_n("set"));
	}
	
	public NBTTagCompound writeToNBT(NBTTagCompound compound)
	{
		compound.func_74768_a("value", level);
		compound.func_74757_a("set", set);
		return compound;
	}

	public String func_176610_l()
	{
		return "caster_level="+level+", set="+set;
	}

	public String translate()
	{
		if(set)
			return I18n.func_135052_a("pact.varodd:reward_caster_level_set", level);
		else
			return I18n.func_135052_a("pact.varodd:reward_caster_level", level);
	}
}
