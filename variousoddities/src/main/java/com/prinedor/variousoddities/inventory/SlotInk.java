/*
 * An ink slot that accepts a stack only when its item is MAGIC_INK and its metadata equals the
 * value fixed at construction; all other behaviour comes from Slot.
 */
package com.prinedor.variousoddities.inventory;

import com.prinedor.variousoddities.init.VOItems;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/** Takes only magic ink of the given metadata */
public class SlotInk extends Slot
{
	/**
	 * This is fixed for each slot, so each ink colour needs its own instance.
	 */
	private final int inkMeta;
	
	public SlotInk(IInventory inventoryIn, int index, int xPosition, int yPosition, int metaIn)
	{
		super(inventoryIn, index, xPosition, yPosition);
		this.inkMeta = metaIn;
	}
	
	public boolean func_75214_a(ItemStack stack)
	{
		return stack.func_77973_b() == VOItems.MAGIC_INK && stack.func_77960_j() == inkMeta;
	}
}
