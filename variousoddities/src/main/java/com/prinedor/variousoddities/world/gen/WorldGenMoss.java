/*
 * Scatters small ellipsoidal patches of moss through water near the sea floor in ocean, river and
 * swamp biomes. The decorate generate method picks a spot, walks down to the bottom of the water
 * and sets numberOfBlocks. placeMoss reads that field, so it must be set before each call.
 * generate(World, Random, BlockPos) searches nearby for a block under water and hands it to
 * placeMoss, which fills a vein-like chain of blobs and replaces only water.
 */
package com.prinedor.variousoddities.world.gen;

import com.prinedor.variousoddities.init.VOBlocks;

import java.util.Random;
import java.util.Set;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.fml.common.IWorldGenerator;

/**
 * Generates patches of Moss
 */
public class WorldGenMoss implements IWorldGenerator
{
	/**
	 * Shared between calls: set for each patch in the decorate method and read throughout
	 * placeMoss.
	 */
	private int numberOfBlocks = 6;

	@Override
	public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider)
	{
        final Chunk chunk = world.func_72964_e(chunkX, chunkZ);
        final ChunkPos chunkPos = chunk.func_76632_l();
		final int offX = chunkPos.func_180334_c();
        final int offZ = chunkPos.func_180333_d();
        // Runs only in chunks whose terrain is already populated, and then in one out of four of
        // them.
        if(chunk.func_177410_o() && random.nextInt(4) == 0)
        {
        	// The bound is redrawn every pass, so there are at most seven tries. Each try tests
        	// the same position at sea level, 16 blocks +x and +z from the chunk's corner, so the
        	// patch stays within the chunks being populated; only the random draws differ.
        	for(int i=0; i < random.nextInt(8); ++i)
        	{
                BlockPos position = new BlockPos(offX + 16, world.func_181545_F(), offZ + 16);
                Set<BiomeDictionary.Type> spawnTypes = BiomeDictionary.getTypes(world.func_180494_b(position));
                
        		// Needs the position loaded and its biome tagged as ocean, river or swamp.
        		if(world.func_175667_e(position) && (spawnTypes.contains(BiomeDictionary.Type.OCEAN) || spawnTypes.contains(BiomeDictionary.Type.RIVER) || spawnTypes.contains(BiomeDictionary.Type.SWAMP)))
        		{
        			BlockPos seaFloor = new BlockPos(position.func_177958_n(), world.func_181545_F(), position.func_177952_p());
					// Steps down while the block below is water, so seaFloor ends at the lowest
					// water block of the column; if the block under sea level is not water, it
					// stays at sea level.
					while(world.func_180495_p(seaFloor.func_177977_b()).func_185904_a() == Material.field_151586_h)
					{
						seaFloor = seaFloor.func_177977_b();
					}
                    
            		// Inside a monument a patch has 1..12 blocks, elsewhere 1..6.
            		numberOfBlocks = 1 + random.nextInt(chunkGenerator.func_193414_a(world, "Monument", seaFloor)? 12 : 6);
                    // A placed patch ends the work for this chunk; otherwise the loop tries again.
                    if(generate(world, random, seaFloor)) return;
        		}		
        	}
        }
	}
		
	public boolean generate(World worldIn, Random rand, BlockPos position)
    {
        // Up to 64 tries, each offset -7..7 in x and z at the same height. The first try with
        // water directly above goes to placeMoss, which always returns true, so each call places
        // at most one patch.
        for (int i = 0; i < 64; ++i)
        {
            BlockPos blockPos = position.func_177982_a(rand.nextInt(8) - rand.nextInt(8), 0, rand.nextInt(8) - rand.nextInt(8));

            if (worldIn.func_180495_p(blockPos.func_177984_a()).func_185904_a() == Material.field_151586_h && placeMoss(worldIn, rand, blockPos))
            {
                return true;
            }
        }

        return false;
    }
	
	public boolean placeMoss(World worldIn, Random rand, BlockPos position)
    {
        // The segment has length numberOfBlocks / 4, points in a random direction and is centred
        // on position; for 6 it is 1.5 blocks long. Both ends lie 0..2 blocks
        // below position.
        float angle = rand.nextFloat() * (float)Math.PI;
        double x0 = (double)((float)position.func_177958_n() + MathHelper.func_76126_a(angle) * (float)numberOfBlocks / 8.0F);
        double x1 = (double)((float)position.func_177958_n() - MathHelper.func_76126_a(angle) * (float)numberOfBlocks / 8.0F);
        double z0 = (double)((float)position.func_177952_p() + MathHelper.func_76134_b(angle) * (float)numberOfBlocks / 8.0F);
        double z1 = (double)((float)position.func_177952_p() - MathHelper.func_76134_b(angle) * (float)numberOfBlocks / 8.0F);
        double y0 = (double)(position.func_177956_o() + rand.nextInt(3) - 2);
        double y1 = (double)(position.func_177956_o() + rand.nextInt(3) - 2);

        for (int i = 0; i < numberOfBlocks; ++i)
        {
            // Each step places a blob at the point t of the way from one end of the segment to the
            // other.
            float t = (float)i / (float)numberOfBlocks;
            double cx = x0 + (x1 - x0) * (double)t;
            double cy = y0 + (y1 - y0) * (double)t;
            double cz = z0 + (z1 - z0) * (double)t;
            double radius = rand.nextDouble() * (double)numberOfBlocks / 16.0D;
            // radius is below numberOfBlocks / 16, so for 6 blocks it stays under 0.375, and rx
            // and ry stay under 1.75 at mid-segment, where sin(pi t) is 1.
            double rx = (double)(MathHelper.func_76126_a((float)Math.PI * t) + 1.0F) * radius + 1.0D;
            double ry = (double)(MathHelper.func_76126_a((float)Math.PI * t) + 1.0F) * radius + 1.0D;
            int minX = MathHelper.func_76128_c(cx - rx / 2.0D);
            int maxX = MathHelper.func_76128_c(cx + rx / 2.0D);
            int minY = MathHelper.func_76128_c(cy - ry / 2.0D);
            int maxY = MathHelper.func_76128_c(cy + ry / 2.0D);
            // z reuses rx, so each blob is round in x and z.
            int minZ = MathHelper.func_76128_c(cz - rx / 2.0D);
            int maxZ = MathHelper.func_76128_c(cz + rx / 2.0D);

            for (int bx = minX; bx <= maxX; ++bx)
            {
            	final double nx = ((double)bx + 0.5D - cx) / (rx / 2.0D);
                // Skips whole columns and rows early once the partial sum of squares already
                // reaches 1.
                if(nx * nx < 1.0D)
                {
                for (int by = minY; by <= maxY; ++by)
                {
                	final double ny = ((double)by + 0.5D - cy) / (ry / 2.0D);

                    if(nx * nx + ny * ny < 1.0D)
                    {
                    for (int bz = minZ; bz <= maxZ; ++bz)
                    {
                    	final double nz = ((double)bz + 0.5D - cz) / (rx / 2.0D);
                    	
                        if(nx * nx + ny * ny + nz * nz < 1.0D)
                        {
                        BlockPos blockpos = new BlockPos(bx, by, bz);
                        IBlockState state = worldIn.func_180495_p(blockpos);
                        
                        // Only water is replaced; other blocks inside the blob are left as they
                        // are.
                        if(state.func_185904_a() == Material.field_151586_h)
                        {
                        	worldIn.func_175656_a(blockpos, VOBlocks.MOSS.func_176223_P());
                        }
                        }
                    }
                    }
                }
                }
            }
        }

        return true;
    }
}
