/*
 * Tile entity that adds no state or behaviour of its own.
 */
package com.prinedor.variousoddities.tileentity.hive;

import net.minecraft.tileentity.TileEntity;

public class TileEntityHiveSigil extends TileEntity
{
	public TileEntityHiveSigil()
	{
		super();
	}
}
