/*
 * Holds up to six item stacks in a pot that can be filled from code but emptied only through its
 * bottom face. addItemStack and canStore both walk the slots in order and use canCombine to decide
 * whether an incoming stack may merge into a carried one. Every slot write goes through
 * func_70299_a, which marks the tile and, away from the client, sends an update packet to nearby
 * players. The packet carries the full NBT from func_189515_b, and onDataPacket feeds it back into
 * func_145839_a so the receiving copy matches the sender.
 */
package com.prinedor.variousoddities.tileentity.hive;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;

public class TileEntityHivePot extends TileEntity implements ISidedInventory
{
	/**
	 * Six slots, because func_70302_i_ always returns 6; an unfilled slot holds
	 * ItemStack.field_190927_a rather than null.
	 */
	private NonNullList<ItemStack> items = NonNullList.<ItemStack>func_191197_a(func_70302_i_(), ItemStack.field_190927_a);
	private final int[] SLOTS = new int[func_70302_i_()];
	
	/**
	 * Fills SLOTS with 0 to 5 so the bottom face exposes every slot.
	 */
	public TileEntityHivePot() { for(int i=0; i<func_70302_i_(); i++) { SLOTS[i] = i; } }
	
	/**
	 * Scans slots in order and returns what could not be stored, or an empty stack. An empty slot
	 * takes the whole remaining input at once. A matching slot takes up to its free space. Example
	 * with a max size of 64: slot 0 holds 60 and 10 arrive, so maxStore = min(10, 4) = 4, slot 0
	 * becomes 64, input drops to 6, and the next empty slot takes those 6.
	 */
	public ItemStack addItemStack(ItemStack stackIn)
	{
		ItemStack input = stackIn.func_77946_l();
		int index = 0;
		for(ItemStack carried : items)
		{
			if(carried.func_190926_b())
			{
				func_70299_a(index, input);
				return ItemStack.field_190927_a;
			}
			if(canCombine(carried, input))
			{
				int maxStore = Math.min(input.func_190916_E(), carried.func_77976_d()-carried.func_190916_E());
				carried.func_190920_e(carried.func_190916_E()+maxStore);
				func_70299_a(index, carried);
				// Compares against the caller's original count, not the reduced input count.
				if(maxStore >= stackIn.func_190916_E())
					return ItemStack.field_190927_a;
				input.func_190920_e(input.func_190916_E()-maxStore);
			}
			index++;
		}
		return input;
	}
	
	public NonNullList<ItemStack> getItems() { return this.items; }
	
	/**
	 * Clears every slot before loading so slots missing from the tag end up empty. Each clear goes
	 * through func_70299_a, so func_70296_d also runs six times here.
	 */
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		
		this.func_174888_l();
		ItemStackHelper.func_191283_b(compound, items);
	}
	
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		
		ItemStackHelper.func_191281_a(compound, items, false);
		return compound;
	}
	
	/**
	 * Rejects a different item, a different func_77960_j value, or a first stack already above its
	 * max size; anything else is decided by ItemStack.func_77970_a. A stack exactly at its max
	 * still passes, which makes addItemStack compute maxStore as 0 and move on.
	 */
	public boolean canCombine(ItemStack stack1, ItemStack stack2)
	{
		if(stack1.func_77973_b() != stack2.func_77973_b())
			return false;
		else if(stack1.func_77960_j() != stack2.func_77960_j())
			return false;
		else if(stack1.func_190916_E() > stack1.func_77976_d())
			return false;
		return ItemStack.func_77970_a(stack1, stack2);
	}
	
	public int func_70302_i_() { return 6; }
	
	public boolean func_191420_l()
	{
		for(ItemStack stack : items)
		{
			if(!stack.func_190926_b())
				return false;
		}
		return true;
	}
	
	/**
	 * True on the first empty or combinable slot. A matching full stack counts too, because
	 * canCombine only rejects counts above the max.
	 */
	public boolean canStore(ItemStack stackIn)
	{
		ItemStack input = stackIn.func_77946_l();
		for(ItemStack carried : items)
		{
			if(carried.func_190926_b()) return true;
			if(canCombine(carried, input)) return true;
		}
		return false;
	}
	
	/**
	 * True if any non-empty stack in the list could go into some slot; empty entries are skipped.
	 */
	public boolean canStoreAny(NonNullList<ItemStack> stacksIn)
	{
		for(ItemStack stack : stacksIn)
			if(!stack.func_190926_b() && canStore(stack))
				return true;
		return false;
	}
	
	public ItemStack func_70301_a(int index) { return items.get(index); }
	
	public ItemStack func_70298_a(int index, int count) { return ItemStackHelper.func_188382_a(items, index, count); }
	
	public ItemStack func_70304_b(int index) { return ItemStackHelper.func_188383_a(items, index); }
	
	/**
	 * Every slot change passes through here so it is saved and pushed to nearby players.
	 */
	public void func_70299_a(int index, ItemStack stack)
	{
		items.set(index, stack);
		func_70296_d();
	}
	
	public int func_70297_j_() { return 64; }
	
	@SuppressWarnings("unused")
	public boolean func_70300_a(EntityPlayer player) { return false; }
	
	@SuppressWarnings("unused")
	public void func_174889_b(EntityPlayer player) { }
	
	@SuppressWarnings("unused")
	public void func_174886_c(EntityPlayer player) { }
	
	@SuppressWarnings("unused")
	public boolean func_94041_b(int index, ItemStack stack) { return true; }
	
	public int func_174887_a_(int id) { return 0; }
	
	public void func_174885_b(int id, int value) { }
	
	public int func_174890_g() { return 0; }
	
	public void func_174888_l()
	{
		for(int i=0; i<func_70302_i_(); i++)
			func_70299_a(i, ItemStack.field_190927_a);
	}
	
	public String func_70005_c_() { return "hive_pot"; }
	
	public boolean func_145818_k_() { return false; }
	
	/**
	 * Only the bottom face lists slots; every other side gets an empty array.
	 */
	public int[] func_180463_a(EnumFacing side)
	{
		switch(side)
		{
			case DOWN :		return SLOTS;
			default :		return new int[0];
		}
	}
	
	@SuppressWarnings("unused")
	public boolean func_180462_a(int index, ItemStack itemStackIn, EnumFacing direction) { return false; }
	
	/**
	 * Extraction is allowed only downwards, matching the slots exposed by func_180463_a.
	 */
	@SuppressWarnings("unused")
	public boolean func_180461_b(int index, ItemStack stack, EnumFacing direction) { return direction == EnumFacing.DOWN; }
	
	/**
	 * When a world is set and it is not the client side, sends the update packet to each player
	 * closer than 64 blocks; squared distance is compared with 4096.
	 */
	public void func_70296_d()
	{
		super.func_70296_d();
		if (func_145831_w() != null && !func_145831_w().field_72995_K)
	    {
			for (EntityPlayer entityplayer : this.func_145831_w().field_73010_i)
			{
				if (entityplayer.func_174818_b(this.func_174877_v()) < 64.0D * 64.0D)
				{
					((EntityPlayerMP)entityplayer).field_71135_a.func_147359_a(this.func_189518_D_());
				}
			}
	    }
	}
	
	/**
	 * Replaces the local contents with the received tag through the same clearing read path.
	 */
	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) { this.func_145839_a(pkt.func_148857_g()); }
	
	@Nullable
	public SPacketUpdateTileEntity func_189518_D_() { return new SPacketUpdateTileEntity(this.field_174879_c, 3, this.func_189517_E_()); }
	
	public NBTTagCompound func_189517_E_() { return this.func_189515_b(new NBTTagCompound()); }
}
