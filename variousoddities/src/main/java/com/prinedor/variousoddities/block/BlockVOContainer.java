package com.prinedor.variousoddities.block;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;

/** Base of the mod's blocks that hold a tile entity */
public abstract class BlockVOContainer extends BlockContainer
{
	public BlockVOContainer(String nameIn, Material materialIn)
	{
		super(materialIn);
		BlockVO.setBlockDefaults(this, nameIn);
	}
}
