package com.prinedor.variousoddities.world.gen;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;

/**
 * Speleothems in the caves of surface worlds: stalagmites rising from rock floors and stalactites
 * hanging from rock ceilings, joined into a pillar where the cave is low.
 */
public class WorldGenPillars implements IWorldGenerator
{
	private static final int MAX_GAP = 12;
	
	public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider)
	{
		if(!world.field_73011_w.func_76569_d())
			return;
		IBlockState stone = Blocks.field_150348_b.func_176223_P();
		for(int attempt=0; attempt<8; attempt++)
		{
			BlockPos pos = new BlockPos(chunkX * 16 + 8 + random.nextInt(16), 8 + random.nextInt(48), chunkZ * 16 + 8 + random.nextInt(16));
			if(!world.func_175623_d(pos) || world.func_175678_i(pos))
				continue;
			BlockPos floor = findRock(world, pos, EnumFacing.DOWN), ceiling = findRock(world, pos, EnumFacing.UP);
			if(floor == null || ceiling == null)
				continue;
			int gap = ceiling.func_177956_o() - floor.func_177956_o() - 1;
			int up = gap <= 4 ? gap : 1 + random.nextInt(gap / 3), down = gap <= 4 ? 0 : 1 + random.nextInt(gap / 3);
			for(int i=1; i<=up; i++)
				world.func_180501_a(floor.func_177981_b(i), stone, 2);
			for(int i=1; i<=down; i++)
				world.func_180501_a(ceiling.func_177979_c(i), stone, 2);
		}
	}
	
	/** The nearest rock within MAX_GAP blocks in the given direction, past nothing but air */
	private static BlockPos findRock(World world, BlockPos pos, EnumFacing face)
	{
		for(int i=1; i<=MAX_GAP; i++)
		{
			BlockPos next = pos.func_177967_a(face, i);
			if(!world.func_175623_d(next))
				return world.func_180495_p(next).func_185904_a() == Material.field_151576_e ? next : null;
		}
		return null;
	}
}
