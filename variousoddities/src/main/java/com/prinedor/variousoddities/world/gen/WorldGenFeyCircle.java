/*
 * Places a one-colour ring of glow shroom on the overworld in about one chunk of 64.
 */
package com.prinedor.variousoddities.world.gen;

import com.prinedor.variousoddities.init.VOBlocks;

import java.util.Random;

import net.minecraft.block.BlockColored;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;

/** Now and then, a fairy ring of glowing fungus of one colour on the overworld's surface */
public class WorldGenFeyCircle implements IWorldGenerator
{
	public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider)
	{
		if(world.field_73011_w.getDimension() != 0 || random.nextInt(64) != 0)
			return;
		// The centre is the corner shared with the neighbouring chunks at +16; the radius is 3 to
		// 6.
		int centreX = chunkX * 16 + 16, centreZ = chunkZ * 16 + 16, radius = 3 + random.nextInt(4);
		IBlockState fungus = VOBlocks.GLOW_SHROOM.func_176223_P().func_177226_a(BlockColored.field_176581_a, EnumDyeColor.func_176764_b(random.nextInt(16)));
		for(int x=-radius; x<=radius; x++)
			for(int z=-radius; z<=radius; z++)
				if(Math.round(Math.sqrt(x * x + z * z)) == radius)
				{
					BlockPos pos = world.func_175672_r(new BlockPos(centreX + x, 0, centreZ + z));
					// Only air cells where the shroom can stand take it; flag 2 sends the change
					// to clients without neighbour updates.
					if(world.func_175623_d(pos) && VOBlocks.GLOW_SHROOM.func_176196_c(world, pos))
						world.func_180501_a(pos, fungus, 2);
				}
	}
}
