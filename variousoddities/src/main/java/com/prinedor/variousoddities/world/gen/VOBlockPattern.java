/*
 * Holds block states keyed by offset and places them all relative to an origin with the given
 * update flags.
 */
package com.prinedor.variousoddities.world.gen;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A set of block states at offsets from an origin, placed together */
public class VOBlockPattern
{
	/**
	 * Keyed by offset, so a second state at the same offset replaces the first; placement order
	 * follows the HashMap and is unspecified.
	 */
	private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
	
	public void add(IBlockState state, int x, int y, int z) { blocks.put(new BlockPos(x, y, z), state); }
	
	public void place(World world, BlockPos origin, int flags)
	{
		for(Map.Entry<BlockPos, IBlockState> block : blocks.entrySet())
			world.func_180501_a(origin.func_177971_a(block.getKey()), block.getValue(), flags);
	}
}
