/*
 * Scatters up to eight vanilla mushrooms in each chunk of a surface world, at any height from 1 up
 * to the column's surface.
 */
package com.prinedor.variousoddities.world.gen;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;

/** Extra red and brown mushrooms wherever they can grow in surface worlds, above or below ground */
public class WorldGenMushroom implements IWorldGenerator
{
	public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider)
	{
		if(!world.field_73011_w.func_76569_d())
			return;
		for(int attempt=0; attempt<8; attempt++)
		{
			int x = chunkX * 16 + 8 + random.nextInt(16), z = chunkZ * 16 + 8 + random.nextInt(16);
			// Height is 1 plus a random value below the surface height: with a surface at 64, y
			// runs from 1 to 64, and Math.max keeps the bound at least 1 so nextInt never gets
			// zero.
			BlockPos pos = new BlockPos(x, 1 + random.nextInt(Math.max(1, world.func_175672_r(new BlockPos(x, 0, z)).func_177956_o())), z);
			Block mushroom = random.nextBoolean() ? Blocks.field_150337_Q : Blocks.field_150338_P;
			// The mushroom's own placement rule decides, so only suitable spots take one.
			if(world.func_175623_d(pos) && mushroom.func_176196_c(world, pos))
				world.func_180501_a(pos, mushroom.func_176223_P(), 2);
		}
	}
}
