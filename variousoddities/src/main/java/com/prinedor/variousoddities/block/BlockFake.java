package com.prinedor.variousoddities.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;

/** A block made to look like another one that it is not */
public class BlockFake extends BlockVO
{
	public BlockFake(String nameIn, Material materialIn, MapColor mapColorIn)
	{
		super(nameIn, materialIn, mapColorIn);
	}
}
