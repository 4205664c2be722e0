/*
 * Generates one random debris piece in roughly a third of the stomach interior chunks of the whale
 * dimension.
 */
package com.prinedor.variousoddities.world.gen.structure;

import com.prinedor.variousoddities.world.gen.provider.WorldProviderVO;
import com.prinedor.variousoddities.world.gen.provider.WorldProviderWhale;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.MapGenStructure;
import net.minecraft.world.gen.structure.StructureStart;

/** Scatters debris and wrecked ships through the whales' stomachs, at most one per stomach chunk */
public class StructureWhaleAmbergris extends MapGenStructure
{
	public String func_143025_a() { return "WhaleAmbergris"; }
	
	/**
	 * The generator's random decides, so on average a third of interior chunks get a piece;
	 * corridor and pillar chunks never do.
	 */
	protected boolean func_75047_a(int chunkX, int chunkZ) { return WorldProviderWhale.isContainerInterior(chunkX, chunkZ) && this.field_75038_b.nextInt(3) == 0; }
	
	protected StructureStart func_75049_b(int chunkX, int chunkZ) { return new Start(this.field_75038_b, chunkX, chunkZ); }
	
	/** The root of the stomach holding pos */
	public BlockPos func_180706_b(World worldIn, BlockPos pos, boolean findUnexplored)
	{
		// Example: x -5 is in chunk -1, whose mod-3 remainder of 2 gives root chunk -3, which is
		// block x -48; y is fixed at 64 and findUnexplored is not used.
		int chunkX = Math.floorDiv(pos.func_177958_n(), 16), chunkZ = Math.floorDiv(pos.func_177952_p(), 16);
		return new BlockPos((chunkX - WorldProviderVO.getPreservedMod(chunkX, 3)) * 16, 64, (chunkZ - WorldProviderVO.getPreservedMod(chunkZ, 3)) * 16);
	}
	
	public static class Start extends StructureStart
	{
		/**
		 * Empty constructor for recreating saved starts, which then fill their components from
		 * NBT.
		 */
		public Start() { }
		
		public Start(Random rand, int chunkX, int chunkZ)
		{
			super(chunkX, chunkZ);
			// The piece is anchored at the chunk's block corner, and the bounding box is then
			// recomputed from it.
			this.field_75075_a.add(ComponentWhaleDebrisPieces.getRandomFeature(rand, chunkX * 16, chunkZ * 16));
			this.func_75072_c();
		}
	}
}
