/*
 * Holds at most one item in each of three slots, chosen by item type through getSlotFor. insert
 * and extract move single items in and out and mark the tile changed. The contents are saved to
 * NBT and sent whole to clients, which read them back through the same load method.
 */
package com.prinedor.variousoddities.tileentity;

import net.minecraft.init.Items;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;

/** The three things set in an alembic: the material (slot 0), the fuel under it (1) and the flask of product (2) */
public class TileEntityAlembic extends TileEntity
{
	/**
	 * Always three entries; an empty slot holds the empty stack, never null.
	 */
	private NonNullList<ItemStack> contents = NonNullList.<ItemStack>func_191197_a(3, ItemStack.field_190927_a);
	
	public ItemStack getContentsOfSlot(int slot){ return contents.get(slot); }
	
	public ItemStack getMaterial(){ return contents.get(0); }
	
	public ItemStack getFuel(){ return contents.get(1); }
	
	public ItemStack getProduct(){ return contents.get(2); }
	
	/** The slot the given item belongs in */
	public static int getSlotFor(ItemStack stack)
	{
		// The first item checked goes to slot 1 and the other two to slot 2; every other item, an
		// empty stack included, goes to slot 0.
		if(stack.func_77973_b() == Items.field_151044_h)
			return 1;
		return stack.func_77973_b() == Items.field_151068_bn || stack.func_77973_b() == Items.field_151069_bo ? 2 : 0;
	}
	
	/** Puts one of the stack into its slot if that slot is empty */
	public boolean insert(ItemStack stack)
	{
		int slot = getSlotFor(stack);
		// Fails on an empty stack or an occupied slot and leaves the stack untouched; on success
		// the split takes one item off the caller's stack, so a stack of 5 is left with 4.
		if(stack.func_190926_b() || !contents.get(slot).func_190926_b())
			return false;
		contents.set(slot, stack.func_77979_a(1));
		func_70296_d();
		return true;
	}
	
	/** Takes out the last filled slot's item, product first */
	public ItemStack extract()
	{
		// Walks slots 2, 1, 0, so with fuel and product both in, the product comes out first and
		// the fuel on the next call.
		for(int slot = 2; slot >= 0; slot--)
			if(!contents.get(slot).func_190926_b())
			{
				ItemStack out = contents.get(slot);
				contents.set(slot, ItemStack.field_190927_a);
				func_70296_d();
				return out;
			}
		return ItemStack.field_190927_a;
	}
	
	public NonNullList<ItemStack> getContents(){ return contents; }
	
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		// A fresh list first, so slots missing from the tag end up empty instead of keeping old
		// items.
		contents = NonNullList.<ItemStack>func_191197_a(3, ItemStack.field_190927_a);
		ItemStackHelper.func_191283_b(compound, contents);
	}
	
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		ItemStackHelper.func_191282_a(compound, contents);
		return compound;
	}
	
	public NBTTagCompound func_189517_E_(){ return func_189515_b(new NBTTagCompound()); }
	
	public SPacketUpdateTileEntity func_189518_D_(){ return new SPacketUpdateTileEntity(field_174879_c, 3, func_189517_E_()); }
	
	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt){ func_145839_a(pkt.func_148857_g()); }
}
