/*
 * A mimic chest inventory of 27 slots; unlike the large one, the caller supplies the title.
 */
package com.prinedor.variousoddities.inventory;

import com.prinedor.variousoddities.entity.EntityMimic;

/** A single chest's 27 slots */
public class InventoryMimicSmall extends InventoryMimic
{
	public InventoryMimicSmall(String title, EntityMimic mimicIn)
	{
		super(title, 27, mimicIn);
	}
}
