/*
 * Defines the per-player data contract: caster level, an indexed active spell list, reputation
 * values, a journal and a pact, plus a default overload that turns a compound into a reputation
 * map.
 */
package com.prinedor.variousoddities.capabilities.player;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;

public interface IPlayerData
{
	public UUID getPlayerUUID();
	public int getCasterLevel();
	public void setCasterLevel(int casterLevel);
	public void incrementListIndex(int value);
	public void setListIndex(int index);
	public int getListIndex();
	public List<String> getActiveList();
	public void removeActiveSpell(String spellName);
	public void refreshSpellList();
	
	public Map<String, Integer> getReputation();
	public void setReputation(Map<String, Integer> reputation);
	
	public default void setReputation(NBTTagCompound compound)
	{
		// A new map is built on each call, and keys that fail the check are skipped rather than
		// given a default value.
		Map<String, Integer> pListIn = new HashMap<>();
		for(String key : compound.func_150296_c())
			if(compound.func_150297_b(key, 3))
				pListIn.put(key, compound.func_74762_e(key));
		setReputation(pListIn);
	}
	
	public PlayerJournal getJournal();
	
	public PlayerPact getPact();
}
