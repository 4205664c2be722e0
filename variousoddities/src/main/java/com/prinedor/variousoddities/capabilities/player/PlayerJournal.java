/*
 * Keeps two string lists of what an entity has scanned: mob registry names, which contain ':' and
 * are stored lowercased, and player names, kept exactly as given. The overloads taking names,
 * resource locations or entities all end in the string-based addMob, addPlayer, removeMob,
 * removePlayer and hasScanned methods, and the ':' test picks the list. writeToNBT and readFromNBT
 * persist the lists under "Mobs" and "Players". addToJournalWithXP records a new mob for a player
 * on the server and pays out experience orbs for it.
 */
package com.prinedor.variousoddities.capabilities.player;

import com.prinedor.variousoddities.config.MobTypes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.ResourceLocation;

public class PlayerJournal
{
	private final EntityLivingBase entity;
	/**
	 * getScannedMobs and getScannedPlayers return these lists themselves, not copies, so changes
	 * made through them alter the journal.
	 */
	private List<String> knownMobs = new ArrayList<String>();
	private List<String> knownPlayers = new ArrayList<String>();
	
	
	public PlayerJournal(EntityLivingBase entity){ this.entity = entity; }
	
	/**
	 * Each key is written only when its list has entries, while readFromNBT reads both keys either
	 * way.
	 */
	public NBTTagCompound writeToNBT(NBTTagCompound compound)
	{
		if(!getScannedMobs().isEmpty())
		{
			NBTTagList mobList = new NBTTagList();
			for(String mob : getScannedMobs())
				mobList.func_74742_a(new NBTTagString(mob));
			compound.func_74782_a("Mobs", mobList);
		}
		if(!getScannedPlayers().isEmpty())
		{
			NBTTagList playerList = new NBTTagList();
			for(String player : getScannedPlayers())
				playerList.func_74742_a(new NBTTagString(player));
			compound.func_74782_a("Players", playerList);
		}
		return compound;
	}
	
	public void readFromNBT(NBTTagCompound compound)
	{
		// Clearing first makes a load replace the journal's contents rather than merge into them.
		clearJournal();
		for(String key : new String[]{"Mobs", "Players"})
		{
			// Both keys go through add(String), so each entry ends up in the list its ':' test
			// picks, lowercased and without duplicates, whichever key it was saved under.
			NBTTagList entries = compound.func_150295_c(key, 8);
			for(int i=0; i<entries.func_74745_c(); i++)
				add(entries.func_150307_f(i));
		}
	}
	
	/**
	 * False whenever there is no entity, so a journal without an entity never counts as
	 * client-side.
	 */
	public boolean isLocal(){ return this.entity != null && entity.func_130014_f_().field_72995_K; }
	
	public List<String> getScannedMobs()
	{
		return this.knownMobs;
	}
	
	public List<String> getScannedPlayers()
	{
		return this.knownPlayers;
	}
	
	/**
	 * Adds without lowercasing or checking for duplicates; add(String) is the path that keeps the
	 * lists unique and mob names lowercase.
	 */
	public void addMob(String registryName)
	{
		if(!isLocal()) { }
		knownMobs.add(registryName);
	}
	
	public void addPlayer(String registryName)
	{
		if(!isLocal()) { }
		knownPlayers.add(registryName);
	}
	
	public static void addToJournalWithXP(EntityLivingBase mobIn, EntityPlayer ownerIn)
	{
		// The journal is changed and XP granted only on the server side.
		if(ownerIn.func_130014_f_().field_72995_K) return;
		
		VOPlayerData playerData = VOPlayerData.getPlayerData(ownerIn);
		PlayerJournal journal = playerData.getJournal();
		// Only a mob not yet in the journal earns experience, so scanning the same kind again
		// gives nothing.
		if(journal != null && !journal.hasScanned(mobIn))
		{
			journal.add(mobIn);
			// The value is rounded up before splitting, so 7.5 gives 8 XP.
			int totalXP = (int)Math.ceil((double)mobIn.func_110138_aP());
			// The total is split into orbs spawned at the mob's coordinates until nothing is left.
			while(totalXP > 0 && !ownerIn.func_130014_f_().field_72995_K)
			{
				// Each pass spawns one orb carrying the split amount and subtracts it from the
				// total, so the loop ends when totalXP reaches zero.
				int splitXP = EntityXPOrb.func_70527_a(totalXP);
				totalXP -= splitXP;
				ownerIn.func_130014_f_().func_72838_d(new EntityXPOrb(ownerIn.func_130014_f_(), mobIn.field_70165_t, mobIn.field_70163_u, mobIn.field_70161_v, splitXP));
			}
		}
	}
	
	public void removeMob(String registryName){ if(!isLocal()) { } knownMobs.remove(registryName); }
	
	public void removePlayer(String registryName){ if(!isLocal()) { } knownPlayers.remove(registryName); }
	
	public void clearJournal(){ if(!isLocal()) { } knownMobs.clear(); knownPlayers.clear(); }
	
	public boolean isJournalBlank(){ return knownMobs.isEmpty() && knownPlayers.isEmpty(); }

	public static enum EntryType { MOB, PLAYER }
	
	//************************************ EASY METHODS ************************************
	
	public void add(String registryName)
	{
		// A ':' marks a mob registry name, which is stored lowercased. Anything else is a player
		// name and is kept exactly as given.
		if(registryName.contains(":"))
		{
			// Duplicates are skipped, so each name appears at most once.
			if(!hasScannedMob(registryName.toLowerCase()))
				addMob(registryName.toLowerCase());
		}
		else
		{
			if(!hasScannedPlayer(registryName))
				addPlayer(registryName);
		}
	}
	
	public void add(EntityLivingBase entity)
	{
		if(entity instanceof EntityPlayer && !hasScannedPlayer((EntityPlayer)entity))
			addPlayer((EntityPlayer)entity);
		else if(!hasScannedMob(entity))
			addMob(entity);
	}
	
	public void addMob(ResourceLocation registryName)
	{
		if(registryName != null)
			addMob(registryName.toString());
	}
	
	public void addMob(EntityLivingBase mob)
	{
		// An entity whose class has no key in MobTypes is ignored and nothing is recorded.
		if(mob != null && MobTypes.getEntityKey(mob.getClass()) != null)
			addMob(MobTypes.getEntityKey(mob.getClass()));
	}
	
	public void addPlayer(EntityPlayer player){ addPlayer(player.func_70005_c_()); }
	
	public void remove(String registryName)
	{
		// Uses the same ':' rule and lowercasing as add(String), so a mob name in any case finds
		// its stored entry.
		if(registryName.contains(":")) removeMob(registryName.toLowerCase());
		else removePlayer(registryName);
	}
	
	public void remove(EntityLivingBase entity)
	{
		if(entity instanceof EntityPlayer) removePlayer((EntityPlayer)entity);
		else removeMob(entity);
	}
	
	public void removeMob(ResourceLocation registryName)
	{
		if(registryName != null)
			removeMob(registryName.toString());
	}
	
	public void removeMob(EntityLivingBase mob)
	{
		if(mob != null && MobTypes.getEntityKey(mob.getClass()) != null)
			removeMob(MobTypes.getEntityKey(mob.getClass()));
	}
	
	public void removePlayer(EntityPlayer player){ removePlayer(player.func_70005_c_()); }
	
	public boolean hasScanned(String registryName)
	{
		// Mob names are lowercased here, but hasScannedMob(String) compares exactly, so callers of
		// it must pass lowercase names.
		if(registryName.contains(":")) return hasScannedMob(registryName.toLowerCase());
		return hasScannedPlayer(registryName);
	}
	
	public boolean hasScanned(EntityLivingBase entity)
	{
		if(entity instanceof EntityPlayer) return hasScannedPlayer((EntityPlayer)entity);
		return hasScannedMob(entity);
	}
	
	public boolean hasScannedMob(String registryName)
	{
		// Empty lists short-circuit to false. A null name is simply not found.
		return !getScannedMobs().isEmpty() && getScannedMobs().contains(registryName);
	}
	
	public boolean hasScannedMob(ResourceLocation registryName)
	{
		return hasScannedMob(registryName.toString());
	}
	
	public boolean hasScannedMob(EntityLivingBase mob)
	{
		// The lookup goes by the mob's class key from MobTypes. A class with no key passes null,
		// which is never found.
		return hasScannedMob(MobTypes.getEntityKey(mob.getClass()));
	}
	
	/**
	 * Player names are compared exactly, so the check is case-sensitive.
	 */
	public boolean hasScannedPlayer(String registryName)
	{
		return !getScannedPlayers().isEmpty() && getScannedPlayers().contains(registryName);
	}
	
	public boolean hasScannedPlayer(EntityPlayer player){ return hasScannedPlayer(player.func_70005_c_()); }
}
