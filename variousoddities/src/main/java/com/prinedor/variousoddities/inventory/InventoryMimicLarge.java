/*
 * A mimic chest inventory of 54 slots titled LargeMimicChest; all other behaviour comes from
 * InventoryMimic.
 */
package com.prinedor.variousoddities.inventory;

import com.prinedor.variousoddities.entity.EntityMimic;

/** A double chest's 54 slots */
public class InventoryMimicLarge extends InventoryMimic
{
	public InventoryMimicLarge(EntityMimic mimicIn)
	{
		super("LargeMimicChest", 54, mimicIn);
	}
}
