/*
 * Carves rare cave systems, but only where a chunk already holds Blocks.field_150355_j, replacing
 * those blocks with a material picked at random from five, rather than with air. func_180701_a
 * picks how many systems start in a chunk and where. Each system starts with an optional room plus
 * tunnels. addTunnel walks each tunnel step by step, may split it into two side branches, and
 * carves ellipsoids along the way. caveMaterial is static, so every instance shares the most
 * recent pick.
 */
package com.prinedor.variousoddities.world.gen;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.MapGenBase;

public class MapGenCavesWater extends MapGenBase
{
	/**
	 * Static and overwritten at the start of each system, so all rooms and tunnels of one system
	 * use the same material.
	 */
	private static IBlockState caveMaterial = Blocks.field_150432_aD.func_176223_P();
	
	private void randomiseMaterial()
	{
		// nextInt(5) returns 0 to 4, so one of the five cases always runs.
		switch(field_75038_b.nextInt(5))
		{
			case 0: caveMaterial = Blocks.field_150432_aD.func_176223_P(); break;
			case 1: caveMaterial = Blocks.field_150403_cj.func_176223_P(); break;
			case 2: caveMaterial = Blocks.field_150348_b.func_176223_P(); break;
			case 3: caveMaterial = Blocks.field_150341_Y.func_176223_P(); break;
			case 4: caveMaterial = Blocks.field_150322_A.func_176223_P(); break;
		}
	}
	
	protected void func_180701_a(World worldIn, int chunkX, int chunkZ, int originalX, int originalZ, ChunkPrimer chunkPrimerIn)
	{
		// Only about one chunk in 250 starts any systems at all.
		if (this.field_75038_b.nextInt(250) != 0)
			return;
		
		// The nested nextInt calls favour small counts, often 0; the largest possible count is 9.
		int i = this.field_75038_b.nextInt(this.field_75038_b.nextInt(this.field_75038_b.nextInt(10) + 1) + 1);
		
		for (int j = 0; j < i; ++j)
		{
			randomiseMaterial();
			
			double d0 = (double)(chunkX * 16 + this.field_75038_b.nextInt(16));
			// Start heights run from 10 to 244.
			double d1 = (double)(10 + this.field_75038_b.nextInt(235));
			double d2 = (double)(chunkZ * 16 + this.field_75038_b.nextInt(16));
			int k = 1;
			
			// One start in four gets a room, and then 1 to 4 tunnels instead of 1.
			if (this.field_75038_b.nextInt(4) == 0)
			{
				addRoom(this.field_75038_b.nextLong(), originalX, originalZ, chunkPrimerIn, d0, d1, d2);
				k += this.field_75038_b.nextInt(4);
			}
			
			for (int l = 0; l < k; ++l)
			{
				float f = this.field_75038_b.nextFloat() * (float)Math.PI * 2.0F;
				float f1 = (this.field_75038_b.nextFloat() - 0.5F) * 2.0F / 8.0F;
				float f2 = this.field_75038_b.nextFloat() * 2.0F + this.field_75038_b.nextFloat();
				
				addTunnel(this.field_75038_b.nextLong(), originalX, originalZ, chunkPrimerIn, d0, d1, d2, f2 * 2.0F, f, f1, 0, 0, 0.5D);
			}
		}
	}
	
	protected void addRoom(long randSeed, int chunkX, int chunkZ, ChunkPrimer primer, double xPos, double yPos, double zPos)
	{
		// Passing -1 for both step counters makes addTunnel treat this as a single-step room of
		// size 1 to 7.
		addTunnel(randSeed, chunkX, chunkZ, primer, xPos, yPos, zPos, 1.0F + this.field_75038_b.nextFloat() * 6.0F, 0.0F, 0.0F, -1, -1, 0.5D);
	}
	
	protected void addTunnel(long randSeed, int chunkX, int chunkZ, ChunkPrimer primer, double xPos, double yPos, double zPos, float size, float yaw, float pitch, int integer1, int integer2, double heightMap)
	{
		double chunkMidX = (double)(chunkX * 16 + 8);
		double chunkMidZ = (double)(chunkZ * 16 + 8);
		float f = 0.0F;
		float f1 = 0.0F;
		Random random = new Random(randSeed);
		
		// With field_75040_a of 8 the range is 112, and the length becomes 112 minus 0 to 27
		// steps, i.e. 85 to 112.
		if(integer2 <= 0)
		{
			int range = this.field_75040_a * 16 - 16;
			integer2 = range - random.nextInt(range / 4);
		}
		
		boolean flag2 = false;
		// A room starts halfway along its length and is carved once, then the loop stops (see the
		// break below).
		if(integer1 == -1)
		{
			integer1 = integer2 / 2;
			flag2 = true;
		}
		
		// The split step falls between a quarter and three quarters of the length.
		int splitPoint = random.nextInt(integer2 / 2) + integer2 / 4;
		boolean smooth = random.nextInt(6) == 0;
		
		for(; integer1 < integer2; ++integer1)
		{
			// Horizontal radius
			double radius = 1.5D + (double)(MathHelper.func_76126_a((float)integer1 * (float)Math.PI / (float)integer2) * size);
			// Vertical radius
			double verticalRadius = radius * heightMap;
			float cosPitch = MathHelper.func_76134_b(pitch);
			float sinPitch = MathHelper.func_76126_a(pitch);
			xPos += (double)(MathHelper.func_76134_b(yaw) * cosPitch);
			yPos += (double)sinPitch;
			zPos += (double)(MathHelper.func_76126_a(yaw) * cosPitch);
			
			// Smooth tunnels, one in six, keep more of their pitch each step and so bend less
			// sharply.
			if(smooth)
				pitch *= 0.92F;
			else
				pitch *= 0.7F;
			
			pitch += f1 * 0.1F;
			yaw += f * 0.1F;
			f1 *= 0.9F;
			f *= 0.75F;
			f1 += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 2.0F;
			f += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 4.0F;
			
			// At the split point a tunnel larger than size 1 ends and hands over to two branches
			// turned 90° to each side, each 0.5 to 1 wide with a round cross-section.
			if(!flag2 && integer1 == splitPoint && size > 1.0F)
			{
				addTunnel(random.nextLong(), chunkX, chunkZ, primer, xPos, yPos, zPos, random.nextFloat() * 0.5F + 0.5F, yaw - ((float)Math.PI / 2F), pitch / 3.0F, integer1, integer2, 1.0D);
				addTunnel(random.nextLong(), chunkX, chunkZ, primer, xPos, yPos, zPos, random.nextFloat() * 0.5F + 0.5F, yaw + ((float)Math.PI / 2F), pitch / 3.0F, integer1, integer2, 1.0D);
				return;
			}
			
			// One non-room step in four carves nothing but still moves forward, which leaves gaps
			// in the tunnel.
			if(!flag2 && random.nextInt(4) == 0)
				continue;
			
			double d6 = xPos - chunkMidX;
			double d7 = zPos - chunkMidZ;
			double d8 = (double)(integer2 - integer1);
			double d9 = (double)(size + 2.0F + 16.0F);
			
			// Once the horizontal distance to the chunk centre exceeds the remaining steps by more
			// than size + 18, the tunnel can no longer reach this chunk, so it stops.
			if(d6 * d6 + d7 * d7 - d8 * d8 > d9 * d9)
				return;
			
			if(xPos >= chunkMidX - 16.0D - radius * 2.0D && zPos >= chunkMidZ - 16.0D - radius * 2.0D && xPos <= chunkMidX + 16.0D + radius * 2.0D && zPos <= chunkMidZ + 16.0D + radius * 2.0D)
			{
				// Bounds are clamped to the primer: x and z 0 to 16, exclusive, and y 0 to 255.
				int minX = Math.max(0, MathHelper.func_76128_c(xPos - radius) - chunkX * 16 - 1);
				int maxX = Math.min(16, MathHelper.func_76128_c(xPos + radius) - chunkX * 16 + 1);
				int minY = Math.max(0, MathHelper.func_76128_c(yPos - verticalRadius) - 1);
				int maxY = Math.min(255, MathHelper.func_76128_c(yPos + verticalRadius) + 1);
				int minZ = Math.max(0, MathHelper.func_76128_c(zPos - radius) - chunkZ * 16 - 1);
				int maxZ = Math.min(16, MathHelper.func_76128_c(zPos + radius) - chunkZ * 16 + 1);
				
				for(int blockX = minX; blockX < maxX; ++blockX)
				{
					double nx = ((double)(blockX + chunkX * 16) + 0.5D - xPos) / radius;
					
					for(int blockZ = minZ; blockZ < maxZ; ++blockZ)
					{
						double nz = ((double)(blockZ + chunkZ * 16) + 0.5D - zPos) / radius;
						
						for(int blockY = maxY; blockY > minY; --blockY)
						{
							double ny = ((double)(blockY - 1) + 0.5D - yPos) / verticalRadius;
							
							// ny > -0.7 cuts off the bottom of each ellipsoid, so the lower part
							// of a tunnel is left uncarved.
							if(ny > -0.7D && nx * nx + ny * ny + nz * nz < 1.0D)
							{
								IBlockState blockAtPos = primer.func_177856_a(blockX, blockY, blockZ);
								// Only blocks of Blocks.field_150355_j are replaced; every other
								// block the ellipsoid covers is left as it is.
								if(blockAtPos.func_177230_c() == Blocks.field_150355_j)
									primer.func_177855_a(blockX, blockY, blockZ, caveMaterial);
							}
						}
					}
				}
				
				// A room is only carved once it falls inside this chunk's reach; until then its
				// loop keeps stepping.
				if(flag2)
					break;
			}
		}
	}
}
