package com.prinedor.variousoddities.inventory;

import net.minecraft.inventory.InventoryBasic;

/** Single output slot of an inscribing container */
public class InventoryResult extends InventoryBasic
{
	public InventoryResult()
	{
		super("Result", false, 1);
	}
}
