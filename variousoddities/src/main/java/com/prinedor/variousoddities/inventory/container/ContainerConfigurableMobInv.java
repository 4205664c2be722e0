/*
 * Fills every mob inventory index left after the predefined slots with plain slots, in a grid five
 * wide starting at (80, 2). It returns the next index so the base class can mark the last mob
 * slot.
 */
package com.prinedor.variousoddities.inventory.container;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;

public class ContainerConfigurableMobInv extends ContainerConfigurableMobBase
{
	public ContainerConfigurableMobInv(InventoryPlayer playerInventoryIn, Entity configureMobIn)
	{
		super(playerInventoryIn, configureMobIn);
	}
	
	@Override
	protected int addMobInventorySlots(IInventory mobInventory, int index)
	{
		int x = 0;
		int y = 0;
		while(index < mobInventory.func_70302_i_())
		{
			this.func_75146_a(new Slot(mobInventory, index++, 80 + (x * 18), 2 + (y * 18)));
			if(++x >= 5)
			{
				++y;
				x = 0;
			}
		}
		return index;
	}
}
