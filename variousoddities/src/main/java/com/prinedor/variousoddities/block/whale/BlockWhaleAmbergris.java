/*
 * Declares a plain block named "ambergris" that passes a fixed material and map colour to the
 * shared BlockVO constructor.
 */
package com.prinedor.variousoddities.block.whale;

import com.prinedor.variousoddities.block.BlockVO;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;

public class BlockWhaleAmbergris extends BlockVO
{
	public BlockWhaleAmbergris()
	{
		super("ambergris", Material.field_151576_e, MapColor.field_193561_M);
	}
}
