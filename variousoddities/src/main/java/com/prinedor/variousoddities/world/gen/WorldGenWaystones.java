/*
 * Places a three-block waystone in dimension 0 at a random surface spot of the chunk when a random
 * roll and a room check both pass. generate rejects one world type, worlds without map features
 * and other dimensions, then finds the top block, rolls one chance in the configured max link
 * distance and checks a 5-by-5-by-3 space around the spot. isValidPosition keeps each checked
 * position within the horizontal coordinate limit and at heights 0..249.
 */
package com.prinedor.variousoddities.world.gen;

import com.prinedor.variousoddities.block.BlockLimWaypoint;
import com.prinedor.variousoddities.config.ConfigVO;
import com.prinedor.variousoddities.init.VOBlocks;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldType;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;

/**
 * World generator to place Waystones in the world
 */
public class WorldGenWaystones implements IWorldGenerator
{
	/**
	 * Built in the static block: three waypoint states with index 0, 1 and 2, stacked at heights
	 * 0, 1 and 2.
	 */
	private static final VOBlockPattern wayStone = new VOBlockPattern();
	
	static
	{
		wayStone.add(VOBlocks.LIM_WAYPOINT.func_176223_P(), 0, 0, 0);
		wayStone.add(VOBlocks.LIM_WAYPOINT.func_176223_P().func_177226_a(BlockLimWaypoint.INDEX, 1), 0, 1, 0);
		wayStone.add(VOBlocks.LIM_WAYPOINT.func_176223_P().func_177226_a(BlockLimWaypoint.INDEX, 2), 0, 2, 0);
	}
	
	@Override
	public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider)
	{
		if(world.func_175624_G() == WorldType.field_180272_g || !world.func_72912_H().func_76089_r()) return;
		if(world.field_73011_w.getDimension() != 0) return;
		
		// Gives chunkX * 16 plus 0..15, a column inside this chunk.
		int x = chunkX * 16 + 8 + (random.nextInt(16) - 8);
		int z = chunkZ * 16 + 8 + (random.nextInt(16) - 8);
		BlockPos target = world.func_175672_r(new BlockPos(x, 0, z));
		
		if(target == null || target.func_177956_o() < 0) return;
		
		// The configured distance is cast to int, so larger link distances make waystones rarer; a
		// distance of 100 gives one chance in 100.
		if(random.nextInt((int)ConfigVO.General.blocks.getMaxLinkDistance()) != 0) return;
		
		// When the spot has solid ground below and is occupied, the block there must be
		// replaceable or generation stops.
		if(!world.func_175623_d(target.func_177977_b()) && world.isSideSolid(target.func_177977_b(), EnumFacing.UP) && !world.func_175623_d(target))
		{
			IBlockState onBlock = world.func_180495_p(target);
			
			if(!onBlock.func_177230_c().func_176200_f(world, target))
			{
				return;
			}
		}
		
		BlockPos targetMid = target.func_177984_a();
		BlockPos targetTop = targetMid.func_177984_a();
		
		if(world.func_175623_d(targetMid) && world.func_175623_d(targetTop))
		{
			// Do an initial sweep of the area to check to make sure there's room
			for(int modX=-2; modX<3; ++modX)
			{
				for(int modZ=-2; modZ<3; ++modZ)
				{
					for(int modY=0; modY<3; ++modY)
					{
						BlockPos check = new BlockPos(target.func_177958_n() + modX, target.func_177956_o() + modY, target.func_177952_p() + modZ);
						if(!isValidPosition(check))
						{
							return;
						}
						
						// The bottom layer needs a solid top below it and air or a replaceable
						// block in it; the two layers above must be air.
						if(modY == 0)
						{
							if(!world.isSideSolid(check.func_177977_b(), EnumFacing.UP))
							{
								return;
							}
							if(!(world.func_175623_d(check) || world.func_180495_p(check).func_177230_c().func_176200_f(world, check)))
							{
								return;
							}
						}
						else
						{
							if(!world.func_175623_d(check))
							{
								return;
							}
						}
					}
				}
			}
			
			wayStone.place(world, target, 2);
		}
	}
	
	public static boolean isValidPosition(BlockPos pos)
	{
		// Keeps x and z within ±3e7 blocks and y in 0..249.
		double coordLimit = 3e7D;
		boolean validX = pos.func_177958_n() >= -coordLimit && pos.func_177958_n() <= coordLimit;
		boolean validZ = pos.func_177952_p() >= -coordLimit && pos.func_177952_p() <= coordLimit;
		return (validX && validZ) && (pos.func_177956_o() >= 0 && pos.func_177956_o() < 250);
	}
}
