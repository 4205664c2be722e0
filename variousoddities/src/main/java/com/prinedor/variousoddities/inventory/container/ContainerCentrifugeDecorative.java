/*
 * Container that pairs four tile slots with the player's inventory. Indices 0 to 3 are the tile, 4
 * to 30 the main inventory and 31 to 39 the hotbar. Shift-click moves player stacks into the tile
 * when slot 0 accepts them, and otherwise between main inventory and hotbar. Tile stacks go back
 * to any player slot.
 */
package com.prinedor.variousoddities.inventory.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerCentrifugeDecorative extends Container
{
	/**
	 * Pixel pitch between slots. Tile slots sit two pitches apart, at x = 26, 62, 98 and 134.
	 */
	protected static int SLOT_SIZE = 18;
	private final IInventory mixerTile;
	
	public ContainerCentrifugeDecorative(InventoryPlayer playerIn, IInventory tileIn)
	{
		this.mixerTile = tileIn;
		
		for(int i=0;i < 4;++i)
		{
			Slot inkSlot = new Slot(mixerTile, i, 8 + SLOT_SIZE + (i * SLOT_SIZE * 2), 35);
			this.func_75146_a(inkSlot);
		}
		
		int i;
		for(i = 0; i < 3; ++i)
			for(int k = 0; k < 9; ++k)
				this.func_75146_a(new Slot(playerIn, k + i * 9 + 9, 8 + k * 18, 84 + i * 18));
		for(i = 0; i < 9; ++i)
			this.func_75146_a(new Slot(playerIn, i, 8 + i * 18, 142));
	}
	
	public boolean func_75145_c(EntityPlayer playerIn)
	{
		return mixerTile.func_70300_a(playerIn);
	}
	
	public ItemStack func_82846_b(EntityPlayer playerIn, int index)
	{
		// An empty return tells the caller nothing could be moved; otherwise a copy of the
		// original stack is returned.
		ItemStack outputStack = ItemStack.field_190927_a;
		Slot slot = (Slot)this.field_75151_b.get(index);
		if(slot != null && slot.func_75216_d())
		{
			ItemStack stackInSlot = slot.func_75211_c();
			outputStack = stackInSlot.func_77946_l();
			if(index >= 4 && index <= 40)
			{
				// Acceptance is tested on slot 0 alone, and that result stands for all four tile
				// slots.
				if(this.func_75139_a(0).func_75214_a(stackInSlot))
				{
					if (!this.func_75135_a(stackInSlot, 0, 4, false))
						return ItemStack.field_190927_a;
				}
				else if (index <= 30)
				{
					if(!this.mergeToPlayerHotbar(stackInSlot, false))
						return ItemStack.field_190927_a;
				}
				else if (index >= 31)
					if(!this.mergeToMainPlayerInventory(stackInSlot, false))
						return ItemStack.field_190927_a;
			}
			else if(!this.mergeToFullPlayerInventory(stackInSlot, false))
				return ItemStack.field_190927_a;
			
			// A fully merged stack leaves the slot empty; a partial merge only marks the slot as
			// changed.
			if(stackInSlot.func_190926_b())
				slot.func_75215_d(ItemStack.field_190927_a);
			else
				slot.func_75218_e();
		}
		return outputStack;
	}
	
	/**
	 * Merge end indices are exclusive, so 4 to 40 covers every player slot from 4 to 39.
	 */
	private boolean mergeToFullPlayerInventory(ItemStack stackInSlot, boolean reverseDirection) { return this.func_75135_a(stackInSlot, 4, 40, reverseDirection); }
	
	private boolean mergeToMainPlayerInventory(ItemStack stackInSlot, boolean reverseDirection) { return this.func_75135_a(stackInSlot, 4, 31, reverseDirection); }
	
	private boolean mergeToPlayerHotbar(ItemStack stackInSlot, boolean reverseDirection) { return this.func_75135_a(stackInSlot, 31, 40, reverseDirection); }
}
