/*
 * Keeps a list of item stacks for each slime through the Forge capability system. register must
 * run first, because VOHelper.CAPABILITY_SLIME stays null until then, and both getSlimeData and
 * AttachHandler check for that null. AttachHandler gives each slime a Provider, which owns one
 * EntitySlimeData and routes saving and loading through Storage, which in turn calls writeToNBT
 * and readFromNBT. Empty stacks are dropped both when writing and when reading, so a saved list
 * holds only real items.
 */
package com.prinedor.variousoddities.capabilities.slime;

import com.prinedor.variousoddities.utility.VOHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntitySlime;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Capability data every slime carries: the items held inside its body. Saved with the slime and
 * synced to clients with PacketSlimeData.
 */
public class EntitySlimeData
{
	/**
	 * The Provider is attached to each slime under this key, and saved data is matched back to it
	 * by the same key.
	 */
	private static final ResourceLocation KEY = new ResourceLocation("varodd", "slime_data");
	
	/**
	 * getHeldItems hands out this list itself, so callers change it in place. Empty stacks can sit
	 * in it, and hasHeldItems and writeToNBT both look past them.
	 */
	private final List<ItemStack> heldItems = new ArrayList<>();
	
	/** Registers the capability, which fills VOHelper.CAPABILITY_SLIME. Runs once, in pre-init */
	public static void register()
	{
		// Storage does the NBT work, and EntitySlimeData::new makes the default instances.
		CapabilityManager.INSTANCE.register(EntitySlimeData.class, new Storage(), EntitySlimeData::new);
	}
	
	/** The data of this slime, or null if it has none */
	@Nullable
	public static EntitySlimeData getSlimeData(EntitySlime slimeIn)
	{
		// Before registration, or on a slime with no attached Provider, the answer is null rather
		// than an exception.
		if(slimeIn == null || VOHelper.CAPABILITY_SLIME == null || !slimeIn.hasCapability(VOHelper.CAPABILITY_SLIME, null))
			return null;
		return slimeIn.getCapability(VOHelper.CAPABILITY_SLIME, null);
	}
	
	public boolean hasHeldItems()
	{
		// True only when at least one stack is non-empty, so a list of nothing but empty stacks
		// counts the same as an empty list.
		for(ItemStack stack : heldItems)
			if(!stack.func_190926_b())
				return true;
		return false;
	}
	
	public List<ItemStack> getHeldItems() { return heldItems; }
	
	/** Replaces the held items with those in the compound */
	public void readFromNBT(NBTTagCompound compound)
	{
		// Clearing first makes the read a full replacement, so stacks from before the load never
		// mix with the saved ones.
		heldItems.clear();
		// Only compound entries are read. A missing Items tag gives an empty list, and the slime
		// ends up holding nothing.
		NBTTagList items = compound.func_150295_c("Items", Constants.NBT.TAG_COMPOUND);
		for(int i=0; i<items.func_74745_c(); i++)
		{
			ItemStack stack = new ItemStack(items.func_150305_b(i));
			// Stacks that load as empty are left out.
			if(!stack.func_190926_b())
				heldItems.add(stack);
		}
	}
	
	public NBTTagCompound writeToNBT(NBTTagCompound compound)
	{
		NBTTagList items = new NBTTagList();
		for(ItemStack stack : heldItems)
			if(!stack.func_190926_b())
				items.func_74742_a(stack.func_77955_b(new NBTTagCompound()));
		// readFromNBT reads this same Items key back.
		compound.func_74782_a("Items", items);
		return compound;
	}
	
	public static class Storage implements Capability.IStorage<EntitySlimeData>
	{
		@Override
		public NBTBase writeNBT(Capability<EntitySlimeData> capability, EntitySlimeData instance, EnumFacing side)
		{
			return instance.writeToNBT(new NBTTagCompound());
		}
		
		@Override
		public void readNBT(Capability<EntitySlimeData> capability, EntitySlimeData instance, EnumFacing side, NBTBase nbt)
		{
			// Any tag other than a compound is ignored, and the instance keeps its current items.
			if(nbt instanceof NBTTagCompound)
				instance.readFromNBT((NBTTagCompound)nbt);
		}
	}
	
	public static class Provider implements ICapabilitySerializable<NBTBase>
	{
		/**
		 * Each Provider owns one instance, created with it and returned for every matching query.
		 */
		private final EntitySlimeData instance = new EntitySlimeData();
		
		@Override
		public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing)
		{
			// Answers only for the slime capability. A null capability is never matched, which
			// covers the time before registration.
			return capability != null && capability == VOHelper.CAPABILITY_SLIME;
		}
		
		@Override
		public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing)
		{
			// cast returns the instance as the type the caller asked for. Any other capability
			// gets null.
			return hasCapability(capability, facing) ? VOHelper.CAPABILITY_SLIME.cast(instance) : null;
		}
		
		@Override
		public NBTBase serializeNBT()
		{
			// Saving goes through the registered Storage, the same path any other caller of the
			// capability's storage uses, so every save shares one format.
			return VOHelper.CAPABILITY_SLIME.getStorage().writeNBT(VOHelper.CAPABILITY_SLIME, instance, null);
		}
		
		@Override
		public void deserializeNBT(NBTBase nbt)
		{
			VOHelper.CAPABILITY_SLIME.getStorage().readNBT(VOHelper.CAPABILITY_SLIME, instance, null, nbt);
		}
	}
	
	/** Gives every slime its data once the capability is registered */
	@Mod.EventBusSubscriber(modid = "varodd")
	public static class AttachHandler
	{
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event)
		{
			// Skipped while the capability is unregistered, because Provider's save and load reach
			// the Storage through VOHelper.CAPABILITY_SLIME.
			if(VOHelper.CAPABILITY_SLIME != null && event.getObject() instanceof EntitySlime)
				event.addCapability(KEY, new Provider());
		}
	}
}
