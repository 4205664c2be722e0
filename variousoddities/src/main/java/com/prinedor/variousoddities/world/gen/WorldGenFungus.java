/*
 * Tries to seed one patch of single-colour glow shroom under cover in about one chunk of three, in
 * surface worlds only.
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

/** Patches of glowing fungus, one colour to a patch, in the dark caves of surface worlds */
public class WorldGenFungus implements IWorldGenerator
{
	public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider)
	{
		if(!world.field_73011_w.func_76569_d() || random.nextInt(3) != 0)
			return;
		for(int attempt=0; attempt<16; attempt++)
		{
			// x and z fall 8 to 23 blocks from the chunk's corner, and y from 8 to 55.
			BlockPos pos = new BlockPos(chunkX * 16 + 8 + random.nextInt(16), 8 + random.nextInt(48), chunkZ * 16 + 8 + random.nextInt(16));
			// A seed must be air, out of sight of the sky and able to hold the shroom; there are
			// up to 16 tries.
			if(world.func_175623_d(pos) && !world.func_175678_i(pos) && VOBlocks.GLOW_SHROOM.func_176196_c(world, pos))
			{
				IBlockState fungus = VOBlocks.GLOW_SHROOM.func_176223_P().func_177226_a(BlockColored.field_176581_a, EnumDyeColor.func_176764_b(random.nextInt(16)));
				for(int i=0; i<8; i++)
				{
					// Each of the 8 spots lies within 3 blocks sideways and 1 block up or down of
					// the seed, and spots may repeat.
					BlockPos spot = pos.func_177982_a(random.nextInt(7) - 3, random.nextInt(3) - 1, random.nextInt(7) - 3);
					if(world.func_175623_d(spot) && VOBlocks.GLOW_SHROOM.func_176196_c(world, spot))
						world.func_180501_a(spot, fungus, 2);
				}
				// Returns after the first patch, so a chunk gets at most one even when later tries
				// would succeed.
				return;
			}
		}
	}
}
