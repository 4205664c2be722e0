/*
 * Registers the per-player data capability and supplies its NBT storage and an attachable
 * provider. Provider owns one VOPlayerData and routes serializeNBT and deserializeNBT through the
 * capability's Storage. Storage writes the journal and caster level itself and hands the remaining
 * fields to VOPlayerData's writeToNBT and readFromNBT. Because Storage casts to VOPlayerData, any
 * IPlayerData it handles must be that class.
 */
package com.prinedor.variousoddities.capabilities.player;

import com.prinedor.variousoddities.utility.VOHelper;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

public class PlayerCapabilityManager
{
	public static void register()
	{
		CapabilityManager.INSTANCE.register(IPlayerData.class, new Storage(), VOPlayerData::new);
	}

	public static class Storage implements Capability.IStorage<IPlayerData>
	{
		@Override
		public NBTBase writeNBT(Capability<IPlayerData> capability, IPlayerData instance, EnumFacing side)
		{
			NBTTagCompound playerData = new NBTTagCompound();
			{
				// A blank journal writes no Journal key, so readNBT skips that block and leaves
				// the instance's journal as it is.
				if(!instance.getJournal().isJournalBlank())
				{
					NBTTagList scannedMobs = new NBTTagList();
					for(String registryName : instance.getJournal().getScannedMobs())
						scannedMobs.func_74742_a(new NBTTagString(registryName));
					// Player names go into the same list after the mobs, so the split between mobs
					// and players is not stored and both come back through journal.add.
					for(String playerName : instance.getJournal().getScannedPlayers())
						scannedMobs.func_74742_a(new NBTTagString(playerName));
					playerData.func_74782_a("Journal", scannedMobs);
				}
				
				playerData.func_74768_a("CasterLevel", instance.getCasterLevel());
				// The pact, spell lists, broken items and reputation.
				((VOPlayerData)instance).writeToNBT(playerData);
			}
			return playerData;
		}
	
		@Override
		public void readNBT(Capability<IPlayerData> capability, IPlayerData instance, EnumFacing side, NBTBase nbt)
		{
			NBTTagCompound data = (NBTTagCompound)nbt;
			
			if(data.func_74764_b("Journal"))
			{
				PlayerJournal journal = instance.getJournal();
				NBTTagList journalData = data.func_150295_c("Journal", 8);
				// Entries are added in saved order, mobs first and then players.
				for(int index=0; index<journalData.func_74745_c(); index++)
					journal.add(journalData.func_150307_f(index));
			}
			
			instance.setCasterLevel(data.func_74762_e("CasterLevel"));
			((VOPlayerData)instance).readFromNBT(data);
		}	
	}
	
	public static class Provider implements ICapabilitySerializable<NBTBase>
	{
		private IPlayerData instance;
		
		public Provider()
		{
			this.instance = new VOPlayerData();
		}
		
		public Provider(EntityLivingBase entity)
		{
			this.instance = new VOPlayerData(entity);
		}
		
		@Override
		public boolean hasCapability(Capability<?> capability, EnumFacing facing)
		{
			// Only CAPABILITY_PLAYER is exposed; the facing is ignored.
			return (capability == VOHelper.CAPABILITY_PLAYER);
		}
	
		@Override
		public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing)
		{
			return capability == VOHelper.CAPABILITY_PLAYER ? VOHelper.CAPABILITY_PLAYER.cast(this.instance) : null;
		}
	
		@Override
		public NBTBase serializeNBT()
		{
			// The side is passed as null because Storage never reads it.
			return VOHelper.CAPABILITY_PLAYER.getStorage().writeNBT(VOHelper.CAPABILITY_PLAYER, this.instance, null);
		}
	
		@Override
		public void deserializeNBT(NBTBase nbt)
		{
			VOHelper.CAPABILITY_PLAYER.getStorage().readNBT(VOHelper.CAPABILITY_PLAYER, this.instance, null, nbt);
		}
	}
}
