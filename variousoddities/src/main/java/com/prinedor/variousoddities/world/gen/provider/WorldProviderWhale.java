package com.prinedor.variousoddities.world.gen.provider;

import com.prinedor.variousoddities.init.VODimensions;
import com.prinedor.variousoddities.world.gen.ChunkGeneratorWhale;

import net.minecraft.util.Tuple;
import net.minecraft.world.DimensionType;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.gen.IChunkGenerator;

/**
 * The whales' stomachs. Chunks form cells of 3 by 3: each stomach (container) is the 2 by 2
 * chunks of a cell with non-negative coordinates, rooted at its lowest chunk, and the third row
 * and column are corridor chunks walling it off. Containers are numbered along rows of ROW_LENGTH
 * cells. Chunks outside any container hold only pillars.
 */
public class WorldProviderWhale extends WorldProviderVO
{
	private static final int ROW_LENGTH = 1000;
	
	public IChunkGenerator func_186060_c() { return new ChunkGeneratorWhale(this.field_76579_a); }
	
	public DimensionType func_186058_p() { return VODimensions.dimWhale; }
	
	public boolean func_76569_d() { return false; }
	
	public boolean func_76567_e() { return false; }
	
	/** 0 solid container chunk, 1 pillar chunk outside containers, 2 corridor chunk */
	public static int getChunkType(int chunkX, int chunkZ)
	{
		if(getContainerIndex(chunkX, chunkZ) < 0)
			return 1;
		return getPreservedMod(chunkX, 3) == 2 || getPreservedMod(chunkZ, 3) == 2 ? 2 : 0;
	}
	
	public static boolean isContainerRoot(int chunkX, int chunkZ) { return getContainerIndex(chunkX, chunkZ) >= 0 && getPreservedMod(chunkX, 3) == 0 && getPreservedMod(chunkZ, 3) == 0; }
	
	public static boolean isContainerInterior(int chunkX, int chunkZ) { return getChunkType(chunkX, chunkZ) == 0; }
	
	/** Index of the container whose cell holds the chunk, or -1 outside the numbered cells */
	public static int getContainerIndex(int chunkX, int chunkZ)
	{
		int cellX = Math.floorDiv(chunkX, 3), cellZ = Math.floorDiv(chunkZ, 3);
		return cellX < 0 || cellZ < 0 || cellX >= ROW_LENGTH ? -1 : cellZ * ROW_LENGTH + cellX;
	}
	
	public static int getContainerIndex(Chunk chunk) { return getContainerIndex(chunk.field_76635_g, chunk.field_76647_h); }
	
	/** Root chunk coordinates of the container with the given index */
	public static Tuple<Integer, Integer> getContainerChunkCoords(int index) { return new Tuple<>((index % ROW_LENGTH) * 3, (index / ROW_LENGTH) * 3); }
}
