/*
 * Builds solid chunks in which the layer at 0 and the layer just below func_72940_L() use
 * Blocks.field_150357_h and the layers between use Blocks.field_150348_b. The chunks are then
 * carved by MapGenCavesEarth and any structure generators. Population reseeds the shared Random
 * per chunk and runs biome decoration, animal spawning and the ICE step, in that order. Forge
 * populate events bracket population, and TerrainGen can cancel the animal and ICE steps. Spawn
 * lists come from the biome at the position.
 */
package com.prinedor.variousoddities.world.gen;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.BlockFalling;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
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

public class ChunkGeneratorEarth implements IChunkGenerator 
{
	private final World world;
	private final Random random;
	private final Map<String, MapGenStructure> structureGenerators = new HashMap<String, MapGenStructure>();
	/**
	 * Runs on every new chunk after prepareHeights. Run before the fill, it would be overwritten,
	 * because prepareHeights writes every layer it reaches.
	 */
	private final MapGenBase caveGen = new MapGenCavesEarth();

	public ChunkGeneratorEarth(World worldIn)
	{
		this.world = worldIn;
		// Passes 256 to world.func_181544_b before any chunk is built; ChunkGeneratorWater does
		// the same.
		this.world.func_181544_b(256);
		this.random = new Random(worldIn.func_72905_C());
	}

	/**
	 * Generates the chunk at the specified position, from scratch
	 */
	public Chunk func_185932_a(int x, int z)
	{
		ChunkPrimer chunkprimer = new ChunkPrimer();
		prepareHeights(x, z, chunkprimer);
		
		this.caveGen.func_186125_a(this.world, x, z, chunkprimer);
		
		for (MapGenBase mapgenbase : this.structureGenerators.values())
			mapgenbase.func_186125_a(this.world, x, z, chunkprimer);
		
		Chunk chunk = new Chunk(this.world, chunkprimer, x, z);
		return chunk;
	}

	/**
	 * Fills every column from func_72940_L() down to 0, so each primer position the loop reaches
	 * is overwritten. The chunk coordinates do not change the result.
	 */
	public void prepareHeights(int chunkX, int chunkZ, ChunkPrimer primer)
	{
		for (int k = 0; k < 16; ++k)
			for (int l = 0; l < 16; ++l)
				for (int i1 = this.world.func_72940_L(); i1 >= 0; --i1)
				{
					// If func_72940_L() returns 256, layers 0 and 255 get field_150357_h and every
					// other layer the loop reaches gets field_150348_b.
					if (i1 == 0 || i1 == this.world.func_72940_L() - 1)
						primer.func_177855_a(k, i1, l, Blocks.field_150357_h.func_176223_P());
					else
						primer.func_177855_a(k, i1, l, Blocks.field_150348_b.func_176223_P());
				}
	}

	/**
	 * Decorates this chunk and adds animals, ice and snow
	 */
	public void func_185931_b(int x_, int z_)
	{
		BlockFalling.field_149832_M = true;
		// Chunk coordinates become block coordinates: chunk (2, -1) gives k = 32 and l = -16.
		int k = x_ * 16;
		int l = z_ * 16;
		BlockPos blockpos = new BlockPos(k, 0, l);
		// The biome is sampled 16 blocks further on both axes, at (48, 0, 0) for chunk (2, -1),
		// and that single biome drives decoration and animals.
		Biome biome = this.world.func_180494_b(blockpos.func_177982_a(16, 0, 16));
		this.random.setSeed(this.world.func_72905_C());
		long rand1 = this.random.nextLong() / 2L * 2L + 1L;
		long rand2 = this.random.nextLong() / 2L * 2L + 1L;
		// This uses the same odd-multiplier seeding as the other generators, so each chunk's
		// decoration repeats. Biome decoration consumes the Random first, so reordering the steps
		// below changes what appears.
		this.random.setSeed((long)x_ * rand1 + (long)z_ * rand2 ^ this.world.func_72905_C());
		boolean flag = false;
		ForgeEventFactory.onChunkPopulate(true, this, this.world, this.random, x_, z_, flag);
		biome.func_180624_a(this.world, this.random, new BlockPos(k, 0, l));

		// The spawn area starts 8 blocks into the chunk and spans 16 x 16, from k+8 to k+23.
		if (TerrainGen.populate(this, this.world, this.random, x_, z_, flag, PopulateChunkEvent.Populate.EventType.ANIMALS))
			WorldEntitySpawner.func_77191_a(this.world, biome, k + 8, l + 8, 16, 16, this.random);

		// After this shift the ICE loop also covers (k+8..k+23, l+8..l+23), the same offset square
		// as the animals.
		blockpos = blockpos.func_177982_a(8, 0, 8);

		if (TerrainGen.populate(this, this.world, this.random, x_, z_, flag, PopulateChunkEvent.Populate.EventType.ICE))
			for (int i1 = 0; i1 < 16; ++i1)
				for (int j1 = 0; j1 < 16; ++j1)
				{
					// blockpos2 is derived from blockpos1 by func_177977_b. Each column may
					// receive field_150432_aD at blockpos2 and field_150431_aC at blockpos1, both
					// written with flag 2.
					BlockPos blockpos1 = this.world.func_175725_q(blockpos.func_177982_a(i1, 0, j1));
					BlockPos blockpos2 = blockpos1.func_177977_b();

					if (this.world.func_175675_v(blockpos2))
						this.world.func_180501_a(blockpos2, Blocks.field_150432_aD.func_176223_P(), 2);

					if (this.world.func_175708_f(blockpos1, true))
						this.world.func_180501_a(blockpos1, Blocks.field_150431_aC.func_176223_P(), 2);
				}

		ForgeEventFactory.onChunkPopulate(false, this, this.world, this.random, x_, z_, flag);

		BlockFalling.field_149832_M = false;
	}

	/**
	 * Returns a list of creatures of the specified type that can spawn at the given location.
	 */
	public List<Biome.SpawnListEntry> func_177458_a(EnumCreatureType creatureType, BlockPos pos) 
	{
		return this.world.func_180494_b(pos).func_76747_a(creatureType);
	}

/** IChunkGenerator methods - ignored **/
	public boolean func_185933_a(Chunk chunkIn, int x, int z) { return false; }
	public BlockPos func_180513_a(World worldIn, String structureName, BlockPos position, boolean findUnexplored) { return null; }
	public void func_180514_a(Chunk chunkIn, int x, int z) { }
	public boolean func_193414_a(World worldIn, String structureName, BlockPos pos) { return false; }
}
