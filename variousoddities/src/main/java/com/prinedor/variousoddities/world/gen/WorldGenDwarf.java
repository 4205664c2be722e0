/*
 * Places dwarf gem ore and dwarf statues into stone while chunks are decorated. A gem goes into at
 * most one chunk per 32-by-32 chunk region, at a seeded chunk, and only where the biome check
 * there passes. Statues appear in a fixed one in twenty chunks, chosen by a seed taken from the
 * chunk itself. Both use replaceStoneWith, which searches random positions in the chunk for stone
 * and swaps in the given state.
 */
package com.prinedor.variousoddities.world.gen;

import com.prinedor.variousoddities.block.dwarf.BlockDwarf;
import com.prinedor.variousoddities.init.VOBlocks;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;

public class WorldGenDwarf implements IWorldGenerator
{
	private static final int spacing = 32;
	/**
	 * Keeps the offset within a region at 0..26, so gems in neighbouring regions are at least six
	 * chunks apart.
	 */
	private static final int separation = 5;
	public static final List<Biome> SPAWN_BIOMES = Arrays.<Biome>asList(new Biome[] {Biomes.field_76770_e});
	
	@Override
	public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider)
	{
		if(canSpawnGemAtCoords(world, chunkX, chunkZ))
		{
			replaceStoneWith(random, chunkX, 7, 23, chunkZ, world, VOBlocks.DWARF_GEM_ORE.func_176223_P());
		}
		if(canSpawnStatueAtCoords(world, chunkX, chunkZ))
		{
			// The bound is drawn again on every pass, so the number of statues varies and is at
			// most five; each statue gets one of four facings at random.
			for(int i=0; i < random.nextInt(6); ++i)
				replaceStoneWith(random, chunkX, 7, 40, chunkZ, world, VOBlocks.DWARF_STATUE.func_176223_P().func_177226_a(BlockDwarf.FACING, EnumFacing.func_176731_b(random.nextInt(4))));
		}
	}
	
	protected void replaceStoneWith(Random random, int chunkX, int minY, int maxY, int chunkZ, World world, IBlockState state)
	{
		Chunk chunk = world.func_72964_e(chunkX, chunkZ);
		ChunkPos chunkPos = chunk.func_76632_l();
		int offX = chunkPos.func_180334_c();
		int offZ = chunkPos.func_180333_d();
		// Eight y rerolls, each with 16 x/z rerolls, mean about 154 positions are tried in all, 17
		// at each of nine heights, before it gives up without placing anything.
		int rerollsY = 8;
		int rerollsXZ = 16;
		int x = random.nextInt(16);
		int y = minY + random.nextInt(Math.max(1, maxY - minY));
		int z = random.nextInt(16);
		
		BlockPos pos = new BlockPos(offX, 0, offZ);
		IBlockState blockAtPos = world.func_180495_p(pos.func_177982_a(x, y, z));
		// Only a block equal to stone's default state counts; other states of that block are
		// passed over.
		while(blockAtPos != Blocks.field_150348_b.func_176223_P() && rerollsY >= 0)
		{
			x = random.nextInt(16);
			z = random.nextInt(16);
			rerollsXZ -= 1;
			if(rerollsXZ < 0)
			{
				y = minY + random.nextInt(Math.max(1, maxY - minY));
				rerollsXZ = 16;
				rerollsY -= 1;
			}
			blockAtPos = world.func_180495_p(pos.func_177982_a(x, y, z));
		}
		if(blockAtPos == Blocks.field_150348_b.func_176223_P())
		{
			world.func_175656_a(pos.func_177982_a(x, y, z), state);
		}
	}
	
	/**
	 * Allows one gem per region of spacing x spacing chunks, at a seeded position within it
	 */
	protected boolean canSpawnGemAtCoords(World world, int chunkX, int chunkZ)
	{
		int xPos = chunkX;
		int zPos = chunkZ;
		
		// Shifts negative values so the division rounds down: chunk -1 becomes -32 and falls in
		// region -1, which spans chunks -32..-1.
		if(chunkX < 0){ chunkX -= spacing - 1; }
		if(chunkZ < 0){ chunkZ -= spacing - 1; }
		
		int modX = chunkX / spacing;
		int modZ = chunkZ / spacing;
		
		Random random = world.func_72843_D(modX, modZ, 10387313);
		modX *= spacing;
		modZ *= spacing;
		// The mean of two draws in 0..26 leans toward the middle of the region.
		modX += (random.nextInt(spacing - separation) + random.nextInt(spacing - separation)) / 2;
		modZ += (random.nextInt(spacing - separation) + random.nextInt(spacing - separation)) / 2;
		
		if(xPos == modX && zPos == modZ)
		{
			return world.func_72959_q().func_76940_a(xPos * 16 + 8, zPos * 16  + 8, 16, SPAWN_BIOMES);
		}
		else
		{
			return false;
		}
	}
	
	protected boolean canSpawnStatueAtCoords(World world, int chunkX, int chunkZ)
	{
		Chunk chunk = world.func_72964_e(chunkX, chunkZ);
		// The chunk's own seeded random makes the choice repeatable for that chunk.
		return chunk.func_76617_a(987234911L).nextInt(20) == 0;
	}

}
