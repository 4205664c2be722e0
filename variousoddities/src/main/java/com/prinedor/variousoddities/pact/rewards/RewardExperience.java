/*
 * Pact reward that grants a number of experience points and a number of experience levels, both
 * defaulting to 0.
 */
package com.prinedor.variousoddities.pact.rewards;

import com.google.gson.JsonObject;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.JsonUtils;

public class RewardExperience implements IRewardHandler
{
	private int experience = 0;
	private int experienceL = 0;
	
	public RewardExperience() { }
	
	public RewardExperience(int volume, int levels)
	{
		this.experience = volume;
		this.experienceL = levels;
	}
	
	public boolean applyToPlayer(EntityPlayerMP player)
	{
		// Points are added before levels.
		player.func_71023_q(experience);
		player.func_82242_a(experienceL);
		
		return true;
	}
	
	public boolean takeFromPlayer(EntityPlayerMP player)
	{
		// Revocation reverses the order used by apply, removing levels first and then points by
		// passing negated amounts.
		player.func_82242_a(-experienceL);
		player.func_71023_q(-experience);
		return true;
	}
	
	public RewardExperience readFromJson(JsonObject object)
	{
		experience = JsonUtils.func_151208_a(object, "experience", 0);
		experienceL = JsonUtils.func_151208_a(object, "levels", 0);
		return this;
	}
	
	public RewardExperience readFromNBT(NBTTagCompound compound)
	{
		return new RewardExperience(compound.func_74762_e("experience"), compound.func_74762_e("levels"));
	}
	
	public NBTTagCompound writeToNBT(NBTTagCompound compound)
	{
		compound.func_74768_a("experience", experience);
		compound.func_74768_a("levels", experienceL);
		return compound;
	}

	/**
	 * Only the points appear here and in translate; the level count is left out of both.
	 */
	public String func_176610_l()
	{
		return "experience="+experience;
	}

	public String translate()
	{
		return I18n.func_135052_a("pact.varodd:reward_experience", experience);
	}
}
