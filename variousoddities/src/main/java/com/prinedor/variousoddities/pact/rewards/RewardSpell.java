/*
 * Reward that teaches the player a list of named spells and can remove them again, with both
 * directions going through VOPlayerData. Names load from a JSON "Spells" array or from an NBT
 * "Spells" string list, and NBT without that list falls back to a single "Spell" string.
 * readFromNBT returns a new instance.
 */
package com.prinedor.variousoddities.pact.rewards;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prinedor.variousoddities.capabilities.player.VOPlayerData;

import java.util.Arrays;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.JsonUtils;

public class RewardSpell implements IRewardHandler
{
	private String[] spells;
	
	public RewardSpell() { }
	
	public RewardSpell(String... spellsIn) { this.spells = spellsIn; }

	public String func_176610_l()	{	return "spells="+Arrays.toString(spells);	}

	public boolean applyToPlayer(EntityPlayerMP player)
	{
		VOPlayerData playerData = VOPlayerData.getPlayerData(player);
		boolean success = false;
		for(String spellName : spells)
			success = playerData.addSpell(spellName) || success;
		return success;
	}

	public boolean takeFromPlayer(EntityPlayerMP player)
	{
		VOPlayerData playerData = VOPlayerData.getPlayerData(player);
		boolean success = false;
		for(String spellName : spells)
			success = playerData.removeSpell(spellName) || success;
		return success;
	}
	
	public String translate()
	{
		// Names are joined with ", ", so two spells become "a, b", and an empty list passes "".
		String recipeList = "";
		for(int i=0; i<spells.length; ++i)
		{
			recipeList += spells[i].toString();
			if(i+1 < spells.length)	recipeList += ", ";
		}
		return I18n.func_135052_a("pact.varodd:reward_spell", recipeList);
	}

	public RewardSpell readFromJson(JsonObject object)
	{
		// The key is "Spells" with a capital S, while each element's label reads "spells[k]".
		JsonArray recipeList = JsonUtils.func_151213_a(object, "Spells", new JsonArray());
		spells = new String[recipeList.size()];
		for(int k=0; k<spells.length; ++k)
			spells[k] = JsonUtils.func_151206_a(recipeList.get(k), "spells["+k+"]");
		return this;
	}

	public RewardSpell readFromNBT(NBTTagCompound compound)
	{
		// Without a "Spells" list, a one-spell reward is built from the "Spell" string tag.
		if(compound.func_74764_b("Spells"))
		{
			NBTTagList spellNames = compound.func_150295_c("Spells", 8);
			String[] spells = new String[spellNames.func_74745_c()];
			for(int i=0; i<spells.length; ++i)
				spells[i] = spellNames.func_150307_f(i);
			return new RewardSpell(spells);
		}
		else
			return new RewardSpell(compound.func_74779_i("Spell"));
	}

	public NBTTagCompound writeToNBT(NBTTagCompound compound)
	{
		// With no spells nothing is written, so reading that compound back takes the single
		// "Spell" branch.
		if(spells != null)
		{
			NBTTagList spellNames = new NBTTagList();
			for(String spellName : spells)
				spellNames.func_74742_a(new NBTTagString(spellName));
			compound.func_74782_a("Spells", spellNames);
		}
		return compound;
	}
}
