package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.creativetab.CreativeTabVO;

import net.minecraft.block.Block;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;

/** Base of the mod's blocks: names them under "varodd" and puts them in the blocks tab */
public class BlockVO extends Block
{
	public BlockVO(String nameIn, Material materialIn)
	{
		this(nameIn, materialIn, materialIn.func_151565_r());
	}
	
	public BlockVO(String nameIn, Material materialIn, MapColor mapColorIn)
	{
		super(materialIn, mapColorIn);
		setBlockDefaults(this, nameIn);
	}
	
	public static void setBlockDefaults(Block blockIn, String nameIn)
	{
		blockIn.func_149647_a(CreativeTabVO.BLOCKS_TAB);
		blockIn.setRegistryName("varodd", nameIn);
		blockIn.func_149663_c(blockIn.getRegistryName().toString());
	}
}
