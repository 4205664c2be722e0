package com.prinedor.variousoddities.world.gen;

import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.MapGenBase;

/**
 * Carves winding tunnels through the solid stone of the earth plane, at any height between its
 * bedrock layers. A tunnel begins in about one chunk in seven and may reach into its neighbours.
 */
public class MapGenCavesEarth extends MapGenBase
{
	protected void func_180701_a(World worldIn, int chunkX, int chunkZ, int originalX, int originalZ, ChunkPrimer primer)
	{
		Random rand = this.field_75038_b;
		if(rand.nextInt(7) != 0)
			return;
		
		double x = chunkX * 16 + rand.nextInt(16), y = 8 + rand.nextInt(240), z = chunkZ * 16 + rand.nextInt(16);
		float yaw = rand.nextFloat() * (float)Math.PI * 2F, pitch = (rand.nextFloat() - 0.5F) / 2F;
		double radius = 1.5D + rand.nextDouble() * 2D;
		for(int step = 40 + rand.nextInt(60); step > 0; step--)
		{
			x += MathHelper.func_76134_b(yaw) * MathHelper.func_76134_b(pitch);
			y += MathHelper.func_76126_a(pitch);
			z += MathHelper.func_76126_a(yaw) * MathHelper.func_76134_b(pitch);
			yaw += (rand.nextFloat() - 0.5F) * 0.5F;
			pitch = pitch * 0.8F + (rand.nextFloat() - 0.5F) * 0.3F;
			carveSphere(primer, originalX, originalZ, x, y, z, radius);
		}
	}
	
	/** Turns the stone within radius of the point into air, where it falls in this chunk */
	private static void carveSphere(ChunkPrimer primer, int chunkX, int chunkZ, double x, double y, double z, double radius)
	{
		for(int blockX = Math.max(0, MathHelper.func_76128_c(x - radius) - chunkX * 16); blockX < Math.min(16, MathHelper.func_76128_c(x + radius) - chunkX * 16 + 1); blockX++)
			for(int blockZ = Math.max(0, MathHelper.func_76128_c(z - radius) - chunkZ * 16); blockZ < Math.min(16, MathHelper.func_76128_c(z + radius) - chunkZ * 16 + 1); blockZ++)
				for(int blockY = Math.max(1, MathHelper.func_76128_c(y - radius)); blockY < Math.min(255, MathHelper.func_76128_c(y + radius) + 1); blockY++)
				{
					double dX = blockX + chunkX * 16 + 0.5D - x, dY = blockY + 0.5D - y, dZ = blockZ + chunkZ * 16 + 0.5D - z;
					if(dX * dX + dY * dY + dZ * dZ < radius * radius && primer.func_177856_a(blockX, blockY, blockZ).func_177230_c() == Blocks.field_150348_b)
						primer.func_177855_a(blockX, blockY, blockZ, Blocks.field_150350_a.func_176223_P());
				}
	}
}
