/*
 * Builds each chunk of a fixed layered world in set steps: buildSurfaces lays border and fill
 * blocks by the chunk type WorldProviderWhale reports, addManagement marks root chunks,
 * MapGenCavesWhale carves into the primer, secureFlooding spreads any Blocks.field_150355_j it
 * finds into adjoining air, and the registered structure generators run last. Population reseeds
 * the shared Random per chunk from the world seed, so every decoration, structure and spawn step
 * for a chunk replays the same sequence. Structure lookups snap block positions to chunk groups
 * through WorldProviderVO.getPreservedMod(_, 3).
 */
package com.prinedor.variousoddities.world.gen;

import com.prinedor.variousoddities.init.VOBlocks;
import com.prinedor.variousoddities.world.gen.provider.WorldProviderVO;
import com.prinedor.variousoddities.world.gen.provider.WorldProviderWhale;
import com.prinedor.variousoddities.world.gen.structure.StructureWhaleAmbergris;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockColored;
import net.minecraft.block.BlockFalling;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.init.Blocks;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldEntitySpawner;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraft.world.gen.MapGenBase;
import net.minecraft.world.gen.structure.MapGenStructure;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.terraingen.PopulateChunkEvent;
import net.minecraftforge.event.terraingen.TerrainGen;

public class ChunkGeneratorWhale implements IChunkGenerator
{
	private final World world;
	private final Random random;
	/**
	 * Keyed by structure name; every entry is run both when a chunk is generated and when it is
	 * populated, so a new generator only needs to be put here.
	 */
	private final Map<String, MapGenStructure> structureGenerators = new HashMap<String, MapGenStructure>();
	private final MapGenBase caveGen = new MapGenCavesWhale();
	
	public ChunkGeneratorWhale(World worldIn)
	{
		this.world = worldIn;
		// Seeded once here, but func_185931_b reseeds it for each chunk, so generation order does
		// not change population results.
		this.random = new Random(worldIn.func_72905_C());
		
		structureGenerators.put("WhaleAmbergris", new StructureWhaleAmbergris());
	}
	
	@Override
	public Chunk func_185932_a(int x, int z)
	{
		ChunkPrimer chunkPrimer = new ChunkPrimer();
		
		buildSurfaces(chunkPrimer, x, z);
		
		// Add preserve chunk management blocks to root chunk
		addManagement(chunkPrimer, x, z);
		
		// Caves are carved after the surfaces so they cut through the layers just placed, and
		// flooding runs straight after so it can fill the new hollows.
		caveGen.func_186125_a(world, x, z, chunkPrimer);
		secureFlooding(chunkPrimer);
		
		// Structures come after flooding, so blocks they place are not flooded over.
		for(MapGenStructure structure : this.structureGenerators.values())
		{
			structure.func_186125_a(world, x, z, chunkPrimer);
		}
		
		Chunk chunk = new Chunk(this.world, chunkPrimer, x, z);
		return chunk;
	}
	
	@SuppressWarnings("deprecation")
	protected void buildSurfaces(ChunkPrimer primer, int chunkX, int chunkZ)
	{
		Block top = VOBlocks.WHALE_BORDER;
		Block wall= VOBlocks.WHALE_BORDER;
		
		// A chunk coordinate is an edge when getPreservedMod gives 2 for it; corridor walls are
		// only built on such edges, and a chunk with both flags set gets walls on all four sides.
		boolean xEdge = WorldProviderVO.getPreservedMod(chunkX, 3) == 2;
		boolean zEdge = WorldProviderVO.getPreservedMod(chunkZ, 3) == 2;
		
		// Chunk types other than 0, 1 and 2 write nothing, leaving the chunk empty.
		switch(WorldProviderWhale.getChunkType(chunkX, chunkZ))
		{
			// Solid
			case 0:
				// Floor and Ceiling
				for(int xPos=0;xPos<16;xPos++)
					for(int zPos=0;zPos<16;zPos++)
					{
						// From the bottom up: a Blocks.field_150357_h layer at y 47, the top block
						// at 48 and 81, and another Blocks.field_150357_h layer at 82; the purple
						// fill below sits between them at y 49 to 80.
						primer.func_177855_a(xPos, 47, zPos, Blocks.field_150357_h.func_176223_P());
						primer.func_177855_a(xPos, 48, zPos, top.func_176223_P());
						primer.func_177855_a(xPos, 81, zPos, top.func_176223_P());
						primer.func_177855_a(xPos, 82, zPos, Blocks.field_150357_h.func_176223_P());
					}
				// Inner area
				for(int xPos=0;xPos<16;xPos++)
					for(int zPos=0;zPos<16;zPos++)
						for(int yPos=49;yPos<81;yPos++)
							primer.func_177855_a(xPos, yPos, zPos, Blocks.field_150406_ce.func_176223_P().func_177226_a(BlockColored.field_176581_a, EnumDyeColor.PURPLE));
				break;
			// Pillar
			case 1:
				// Only the four corner columns are filled, from y 48 up to 81, so the rest of a
				// pillar chunk stays open.
				for(int yPos=48;yPos<82;yPos++)
				{
					primer.func_177855_a(0, yPos, 0, wall.func_176223_P());
					primer.func_177855_a(15, yPos, 0, wall.func_176223_P());
					primer.func_177855_a(15, yPos, 15, wall.func_176223_P());
					primer.func_177855_a(0, yPos, 15, wall.func_176223_P());
				}
				break;
			// Corridor
			case 2:
				if(zEdge)
				{
					for(int yPos=48;yPos<=81;yPos++)
						for(int xPos=0;xPos<16;xPos++)
						{
							// The outermost rows (y 48 and 81) take the top block and the rest the
							// wall block; both fields are currently WHALE_BORDER, so the result is
							// the same either way.
							IBlockState state = yPos == 48 || yPos == 81 ? top.func_176223_P() : wall.func_176223_P();
							primer.func_177855_a(xPos, yPos, 0, state);
							primer.func_177855_a(xPos, yPos, 15, state);
						}
					// A second wall one block inward (z 1 and 14) runs one block further at each
					// end, y 47 to 82, and the following loop caps the outer wall at those same
					// heights.
					for(int yPos=47;yPos<=82;yPos++)
						for(int xPos=0;xPos<16;xPos++)
						{
							primer.func_177855_a(xPos, yPos, 1, Blocks.field_150357_h.func_176223_P());
							primer.func_177855_a(xPos, yPos, 14, Blocks.field_150357_h.func_176223_P());
						}
					for(int xPos=0;xPos<16;xPos++)
					{
						primer.func_177855_a(xPos, 82, 0, Blocks.field_150357_h.func_176223_P());
						primer.func_177855_a(xPos, 82, 15, Blocks.field_150357_h.func_176223_P());
						primer.func_177855_a(xPos, 47, 0, Blocks.field_150357_h.func_176223_P());
						primer.func_177855_a(xPos, 47, 15, Blocks.field_150357_h.func_176223_P());
					}
				}
				if(xEdge)
				{
					for(int yPos=48;yPos<=81;yPos++)
						for(int zPos=0;zPos<16;zPos++)
						{
							IBlockState state = yPos == 48 || yPos == 81 ? top.func_176223_P() : wall.func_176223_P();
							primer.func_177855_a(0, yPos, zPos, state);
							primer.func_177855_a(15, yPos, zPos, state);
						}
					for(int yPos=47;yPos<=82;yPos++)
						for(int zPos=0;zPos<16;zPos++)
						{
							primer.func_177855_a(1, yPos, zPos, Blocks.field_150357_h.func_176223_P());
							primer.func_177855_a(14, yPos, zPos, Blocks.field_150357_h.func_176223_P());
						}
					for(int zPos=0;zPos<16;zPos++)
					{
						primer.func_177855_a(0, 82, zPos, Blocks.field_150357_h.func_176223_P());
						primer.func_177855_a(15, 82, zPos, Blocks.field_150357_h.func_176223_P());
						primer.func_177855_a(0, 47, zPos, Blocks.field_150357_h.func_176223_P());
						primer.func_177855_a(15, 47, zPos, Blocks.field_150357_h.func_176223_P());
					}
				}
				break;
		}
	}
	
	public void addManagement(ChunkPrimer primer, int x, int z)
	{
		// The manager replaces whatever buildSurfaces put at corner (0, 81, 0), and the portal
		// sits at y 83, just above the y 82 layer.
		if(WorldProviderWhale.isContainerRoot(x, z))
		{
			primer.func_177855_a(0, 81, 0, VOBlocks.WHALE_MANAGER.func_176223_P());
			primer.func_177855_a(0, 83, 0, VOBlocks.WHALE_PORTAL.func_176223_P());
		}
	}
	
	@Override
	public void func_185931_b(int x, int z)
	{
		// Set for the duration of population and cleared at the end, so falling blocks placed
		// while decorating are handled by the block's instant-fall path.
		BlockFalling.field_149832_M = true;
		int i = x * 16;
		int j = z * 16;
		BlockPos blockpos = new BlockPos(i, 0, j);
		// The biome is sampled 16 blocks into x and z from the chunk origin, not at the origin
		// itself.
		Biome biome = this.world.func_180494_b(blockpos.func_177982_a(16, 0, 16));
		this.random.setSeed(this.world.func_72905_C());
		// Integer division then *2+1 always gives an odd multiplier: 8 gives 9, 7 stays 7, -8
		// gives -7.
		long k = this.random.nextLong() / 2L * 2L + 1L;
		long l = this.random.nextLong() / 2L * 2L + 1L;
		// Because ^ binds looser than + and *, this is (x*k + z*l) XOR world seed, which gives
		// each chunk its own repeatable seed.
		this.random.setSeed((long)x * k + (long)z * l ^ this.world.func_72905_C());
		boolean flag = false;
		
		// The pre and post populate events bracket all decoration here; the flag passed stays
		// false.
		ForgeEventFactory.onChunkPopulate(true, this, this.world, this.random, x, z, flag);
		
		ChunkPos chunkpos = new ChunkPos(x, z);
		for(MapGenStructure structure : this.structureGenerators.values())
			structure.func_175794_a(this.world, this.random, chunkpos);
		
		biome.func_180624_a(this.world, this.random, new BlockPos(i, 0, j));
		
		// Animal spawning is skipped if a listener cancels the ANIMALS populate event; the spawn
		// area starts 8 blocks into the chunk and is 16 by 16.
		if (TerrainGen.populate(this, this.world, this.random, x, z, flag, PopulateChunkEvent.Populate.EventType.ANIMALS))
			WorldEntitySpawner.func_77191_a(this.world, biome, i + 8, j + 8, 16, 16, this.random);
	
		blockpos = blockpos.func_177982_a(8, 0, 8);
		
		ForgeEventFactory.onChunkPopulate(false, this, this.world, this.random, x, z, flag);
	
		BlockFalling.field_149832_M = false;
	}
	
	@Override
	public List<Biome.SpawnListEntry> func_177458_a(EnumCreatureType creatureType, BlockPos pos)
	{
		return null;
	}
	
	@Override
	public boolean func_185933_a(Chunk chunkIn, int x, int z)
	{
		// True only for chunks where both coordinates give 0 from getPreservedMod(_, 3).
		int xMod = WorldProviderVO.getPreservedMod(x, 3);
		int zMod = WorldProviderVO.getPreservedMod(z, 3);
		
		return xMod == 0 && zMod == 0;
	}
	
	@Override
	public BlockPos func_180513_a(World worldIn, String structureName, BlockPos position, boolean findUnexplored)
	{
		if(structureName.equalsIgnoreCase("WhaleAmbergris"))
		{
			// floorDiv rounds negatives down, so block x -1 maps to chunk -1; plain division would
			// give chunk 0.
			ChunkPos chunkPos = new ChunkPos(Math.floorDiv(position.func_177958_n(), 16), Math.floorDiv(position.func_177952_p(), 16));
			// Subtracting the mod snaps back to the group's first chunk: chunk 5 with mod 2 gives
			// chunk 3, and the result is that chunk's corner at y 47.
			int x = chunkPos.field_77276_a - WorldProviderVO.getPreservedMod(chunkPos.field_77276_a, 3);
			int z = chunkPos.field_77275_b - WorldProviderVO.getPreservedMod(chunkPos.field_77275_b, 3);
			
			return new BlockPos(x * 16, 47, z * 16);
		}
		return null;
	}
	
	@Override
	public void func_180514_a(Chunk chunkIn, int x, int z) { }
	
	@Override
	public boolean func_193414_a(World worldIn, String structureName, BlockPos pos)
	{
		// Any position inside a chunk that WorldProviderWhale counts as container interior counts
		// as inside, with no check on y.
		return structureName.equalsIgnoreCase("WhaleAmbergris") && WorldProviderWhale.isContainerInterior(Math.floorDiv(pos.func_177958_n(), 16), Math.floorDiv(pos.func_177952_p(), 16));
	}
	
	private void secureFlooding(ChunkPrimer primer)
	{
		// Columns are scanned from y 82 down to 48, so every matching block between the layers
		// seeds a flood.
		for(int x=0; x<16; ++x)
			for(int z=0; z<16; ++z)
				for(int y=82;y>47;--y)
				{
					IBlockState stateAtBlock = primer.func_177856_a(x, y, z);
					if(stateAtBlock.func_177230_c() == Blocks.field_150355_j)
						recursiveFlood(primer, x, y, z);
				}
	}
	
	private void recursiveFlood(ChunkPrimer primer, int x, int y, int z)
	{
		BlockPos pos = new BlockPos(x, y, z);
		// Spreading goes down and sideways but never up, and stops at the chunk's x and z edges.
		// Each air neighbour is filled before recursing, so no cell is visited twice.
		for(EnumFacing face : EnumFacing.values())
			if(face != EnumFacing.UP)
			{
				BlockPos neighbour = pos.func_177972_a(face);
				int neighbourX = neighbour.func_177958_n();
				if(neighbourX < 0 || neighbourX >= 16)
					continue;
				
				int neighbourZ = neighbour.func_177952_p();
				if(neighbourZ < 0 || neighbourZ >= 16)
					continue;
				
				int neighbourY = neighbour.func_177956_o();
				IBlockState stateAtNeighbour = primer.func_177856_a(neighbourX, neighbourY, neighbourZ);
				
				if(stateAtNeighbour.func_177230_c() == Blocks.field_150350_a)
				{
					primer.func_177855_a(neighbourX, neighbourY, neighbourZ, Blocks.field_150355_j.func_176223_P());
					recursiveFlood(primer, neighbourX, neighbourY, neighbourZ);
				}
			}
	}
}
