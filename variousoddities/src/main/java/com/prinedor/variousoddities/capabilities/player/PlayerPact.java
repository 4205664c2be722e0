/*
 * Tracks one player's pact: its id, level, event log and the criteria that must all complete to
 * advance. Criterion events arrive through addCriterion, update the matching criteria, notify the
 * client and then call checkCriteria, which raises the level once every criterion is complete.
 * setLevel clamps each level change to the range 0 to max and reloads that level's criteria.
 * incrementLevel and decrementLevel add rewards, endgame logging and reward removal on top of
 * this. Tier rewards are given or taken only when the player is an EntityPlayerMP.
 */
package com.prinedor.variousoddities.capabilities.player;

import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.api.pact.PactEndgame;
import com.prinedor.variousoddities.network.PacketHandler;
import com.prinedor.variousoddities.network.playerdata.PacketPactUpdate;
import com.prinedor.variousoddities.pact.Pact;
import com.prinedor.variousoddities.pact.PactHandler;
import com.prinedor.variousoddities.pact.PactTier;
import com.prinedor.variousoddities.pact.criteria.CriterionType;
import com.prinedor.variousoddities.pact.criteria.PactCriterion;
import com.prinedor.variousoddities.pact.endgame.PactEndgames;
import com.prinedor.variousoddities.utility.registry.WorldSavedDataPact;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.WorldServer;

/**
 *	Handles player progression and state in regards to the current 'pact'
 */
public class PlayerPact
{
	private ResourceLocation pactId = null;
	/**
	 * Used as the index into the pact's tiers array; setLevel keeps it between 0 and the pact's
	 * max level.
	 */
	private int pactLevel = 0;
	/**
	 * Reset for each new pact and rewritten by the endgame's storeInLog.
	 */
	private NBTTagCompound pactLog = new NBTTagCompound();
	private final EntityPlayer playerEntity;
	/**
	 * Keyed by criterion name, so two criteria with the same name keep only the later one; it
	 * holds only the current level's criteria.
	 */
	private Map<String, PactCriterion> criteria = new HashMap<>();
	
	public PlayerPact(EntityPlayer player)
	{
		this.playerEntity = player;
	}
	
	public String toString(){ return I18n.func_74837_a("pact.varodd:simple_name", new Object[] {getPactId(), getLevel()}); }
	
	public NBTTagCompound writeToNBT(NBTTagCompound compound)
	{
		// Without a pact nothing is written, so readFromNBT finds no ID key and leaves this object
		// unchanged.
		if(hasPact())
		{
			compound.func_74778_a("ID", getPactId().toString());
			compound.func_74768_a("Level", getLevel());
			NBTTagList criteriaList = new NBTTagList();
			for(PactCriterion criterion : criteria.values())
				criteriaList.func_74742_a(criterion.writeToNBT(new NBTTagCompound()));
			compound.func_74782_a("Criteria", criteriaList);
			compound.func_74782_a("Log", pactLog);
		}
		return compound;
	}
	
	public void readFromNBT(NBTTagCompound compound)
	{
		if(compound.func_74764_b("ID"))
		{
			this.pactId = new ResourceLocation(compound.func_74779_i("ID"));
			this.pactLevel = compound.func_74762_e("Level");
			NBTTagList criteriaList = compound.func_150295_c("Criteria", 10);
			// Loaded criteria are added to the existing map without clearing it, and no rewards
			// are granted while loading.
			for(int i=0; i<criteriaList.func_74745_c(); i++)
			{
				NBTTagCompound data = criteriaList.func_150305_b(i);
				PactCriterion criterion = new PactCriterion(data);
				criteria.put(criterion.name, criterion);
			}
			this.pactLog = compound.func_74775_l("Log");
		}
	}
	
	public boolean hasPact(){ return pactId != null && pactLevel >= 0; }
	
	public ResourceLocation getPactId(){ return this.pactId; }
	
	public int getLevel(){ return this.pactLevel; }
	
	public Pact getPact() { return PactHandler.getPact(pactId); }
	
	public void clear(EntityPlayer player)
	{
		// Resets the id, level and criteria without taking back tier rewards; pactLog is kept.
		this.pactId = null;
		this.pactLevel = 0;
		this.criteria.clear();
	}
	
	public void setPact(ResourceLocation id, int level)
	{
		setPact(id);
		// Climbs one level at a time so every level's rewards and logging run; for example, a
		// target of 3 from level 0 calls incrementLevel three times.
		for(int i=getLevel(); i<level; i++)
			incrementLevel(1);
	}
	
	public void setPact(ResourceLocation id)
	{
		// Choosing the current pact again falls to the else branch and only logs a warning, just
		// like an unknown id.
		if(PactHandler.getPact(id) != null && !id.equals(pactId))
		{
			if(hasPact())
			{
				// The old pact is unwound tier by tier down to level 0, and then level 0's rewards
				// are taken as well.
				resetLevel();
				if(playerEntity instanceof EntityPlayerMP)
					getCurrentTier().takeRewards((EntityPlayerMP)playerEntity);
			}
			this.pactId = id;
			this.pactLevel = 0;
			this.pactLog = new NBTTagCompound();
			setCriteria(0);
			// Level 0's tier rewards are granted immediately, by the server only.
			if(playerEntity instanceof EntityPlayerMP)
				getCurrentTier().giveRewards((EntityPlayerMP)playerEntity);
			if(getPact().hasEndgame())
				pactLog = getPact().getEndgame().storeInLog(playerEntity, this, getPact(), pactLog);
		}
		else VariousOddities.log.warn("Attempted to set unknown pact: "+id);
	}
	
	public void setLevel(int level)
	{
		if(hasPact())
		{
			Pact pact = getPact();
			// For example, with a max of 5, a level of 7 becomes 5 and a level of -2 becomes 0.
			this.pactLevel = Math.max(0, Math.min(pact.getMaxLevel(), level));
			setCriteria(this.pactLevel);
		}
		else VariousOddities.log.warn("Attempted to set pact level, but no current pact!");
	}
	
	public void decrementLevel(int dec)
	{
		if(getLevel() == 0 || !hasPact())
			return;
		// Capping at the current level stops the loop at 0; for example, level 2 with dec 5 runs
		// two steps.
		dec = Math.min(getLevel(), dec);
		for(int i=0; i<dec; i++)
		{
			// Each tier's rewards are removed before dropping below it, highest tier first, by the
			// server only.
			if(playerEntity instanceof EntityPlayerMP)
				getCurrentTier().takeRewards((EntityPlayerMP)playerEntity);
			setLevel((getLevel()-1));
		}
	}
	
	public void resetLevel(){ decrementLevel(getLevel()); }
	
	public void incrementLevel(int inc)
	{
		if(!hasPact() || getLevel() == getPact().getMaxLevel())
			return;
		// addRewards receives only the resulting level, so an inc above 1 passes no intermediate
		// level to it.
		setLevel(getLevel() + inc);
		VariousOddities.log.info("Player "+playerEntity.func_70005_c_()+" reached level "+getLevel()+" in the "+pactId.toString()+" pact");
		Pact pact = getPact();
		pact.addRewards(playerEntity, getLevel());
		if(pact.hasEndgame())
		{
			PactEndgame endgame = pact.getEndgame();
			pactLog = endgame.storeInLog(playerEntity, this, pact, pactLog);
			// The endgame runs only on reaching max level; on the server, ongoing endgames are
			// also recorded in world data.
			if(pactLevel == pact.getMaxLevel())
			{
				endgame.performEndgame(playerEntity, this, pact, pactLog);
				if(!playerEntity.func_130014_f_().field_72995_K)
					if(endgame.isOngoingEndgame())
						WorldSavedDataPact.get(playerEntity.func_130014_f_()).addActiveEndgame(PactEndgames.getNameByEndgame(endgame));
			}
		}
	}
	
	public PactTier getCurrentTier()
	{
		if(!hasPact()) return null;
		// Indexed by level, so at max level the tiers array needs maxLevel + 1 entries.
		return getPact().getTiers()[getLevel()];
	}
	
	public Map<String, PactCriterion> getCriteria(){ return criteria; }
	
	public boolean hasCriteriaOfType(CriterionType typeIn)
	{
		for(PactCriterion criterion : criteria.values())
			if(criterion.getType() == typeIn)
				return true;
		return false;
	}
			
	public void addCriterion(PactCriterion criterion)
	{ criteria.put(criterion.name, criterion); }
	
	/**
	 * The whole event is repeated val times and criteria are checked after each repetition, so if
	 * the level advances partway, the remaining repetitions apply to the new level's criteria.
	 */
	public void addCriterion(CriterionType type, WorldServer world, int val, Object... data)
	{
		// Exit if no criteria of this type exist
		if(!hasCriteriaOfType(type)) return;
		
		// Apply the event val many times
		for(int i=0; i<val; i++)
		{
			for(PactCriterion criterion : criteria.values())
				if(criterion.getType() == type)
					if(criterion.applyCriterionEvent(world, data))
					{
						// Send packet to client, to indicate a criterion has progressed
						if(!playerEntity.func_130014_f_().field_72995_K)
							PacketHandler.sendTo(new PacketPactUpdate(criterion.name, criterion.count(), 1), (EntityPlayerMP)playerEntity);
						
						criteria.put(criterion.name, criterion);
					}
			
			// Advance the pact level if all criteria are complete
			checkCriteria();
		}
	}
	
	public void checkCriteria()
	{
		// Exit if any criteria still incomplete
		for(PactCriterion criterion : criteria.values())
			if(!criterion.isComplete())
				return;
		
		// The level advances only on the server; the packet carries the negated new level, for
		// example -3 after reaching level 3.
		if(!playerEntity.func_130014_f_().field_72995_K)
		{
			// Increment level and send packet to client, to indicate level has increased
			incrementLevel(1);
			PacketHandler.sendTo(new PacketPactUpdate("", -getLevel(), 2), (EntityPlayerMP)playerEntity);
		}
	}
	
	public void setCriteria(int level)
	{
		criteria.clear();
		// At max level no criteria are loaded, which leaves the map empty.
		if(level < getPact().getMaxLevel())
			for(PactCriterion criterion : getPact().getCriteria(level))
				criteria.put(criterion.name, criterion);
	}
}
