package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.tileentity.TileEntityLanternRevealing;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** A lantern whose beam also reveals the living things standing in it */
public class BlockLanternRevealing extends BlockLantern
{
	public BlockLanternRevealing()
	{
		super("lantern_revealing");
	}
	
	public TileEntity func_149915_a(World worldIn, int meta){ return new TileEntityLanternRevealing(); }
}
