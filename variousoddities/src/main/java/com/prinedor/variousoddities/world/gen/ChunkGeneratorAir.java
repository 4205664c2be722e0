/*
 * Builds chunks that are empty apart from a SUPER_BARRIER layer at y 0 and y 255, then populates
 * them with a Random reseeded from the chunk coordinates. func_185932_a fills a ChunkPrimer
 * through buildSurfaces, runs each registered structure generator over it and wraps it in a Chunk.
 * func_185931_b later places structures between an opening and a closing Forge populate event.
 * Creature spawn lists come from the biome at the asked position.
 */
package com.prinedor.variousoddities.world.gen;

import com.prinedor.variousoddities.init.VOBlocks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.BlockFalling;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraft.world.gen.MapGenBase;
import net.minecraft.world.gen.structure.MapGenStructure;
import net.minecraft.world.gen.structure.MapGenVillage;
import net.minecraftforge.event.ForgeEventFactory;

public class ChunkGeneratorAir implements IChunkGenerator 
{
	private final World world;
	/**
	 * Shared by every call; func_185931_b reseeds it for each chunk, so a chunk's result does not
	 * depend on which chunks were handled before it.
	 */
	private final Random random;
	/**
	 * The generators in this map run twice: on the primer in func_185932_a and again in
	 * func_185931_b to place structures.
	 */
	private final Map<String, MapGenStructure> structureGenerators = new HashMap<String, MapGenStructure>();

	public ChunkGeneratorAir(World worldIn)
	{
		this.world = worldIn;
		this.random = new Random(worldIn.func_72905_C());
	}

	/**
	 * Generates the chunk at the specified position, from scratch
	 */
	public Chunk func_185932_a(int x, int z)
	{
		ChunkPrimer chunkprimer = new ChunkPrimer();
		buildSurfaces(chunkprimer, x, z);
		
		for (MapGenBase mapgenbase : this.structureGenerators.values())
			mapgenbase.func_186125_a(this.world, x, z, chunkprimer);
		
		Chunk chunk = new Chunk(this.world, chunkprimer, x, z);
		return chunk;
	}

	/**
	 * Only layers 0 and 255 are written; every other position keeps what a fresh primer holds. The
	 * chunk coordinates do not change the result, so every chunk gets the same 16 x 16 x 2 = 512
	 * writes out of 65536 loop passes.
	 */
	public void buildSurfaces(ChunkPrimer primer, int chunkX, int chunkZ)
	{
		for (int x_ = 0; x_ < 16; ++x_)
			for (int y_ = 0; y_ < 256; ++y_)
				for (int z_ = 0; z_ < 16; ++z_)
					if (y_ == 0 || y_ == 255)
						primer.func_177855_a(x_, y_, z_, VOBlocks.SUPER_BARRIER.func_176223_P());
	}

	/**
	 * Generate initial structures in this chunk
	 */
	public void func_185931_b(final int x_, final int z_)
	{
		BlockFalling.field_149832_M = true;
		boolean flag = false;
		this.random.setSeed(this.world.func_72905_C());
		// Dividing by 2 and multiplying by 2 truncates toward zero, and adding 1 makes the result
		// odd. For example, 10 gives 11, and -7 gives -6 + 1 = -5.
		long rand1 = this.random.nextLong() / 2L * 2L + 1L;
		long rand2 = this.random.nextLong() / 2L * 2L + 1L;
		// Addition binds tighter than ^, so the seed is (x*rand1 + z*rand2) XOR the world value.
		// Chunk (0,0) gets the world value unchanged, and the same chunk always reproduces the
		// same sequence.
		this.random.setSeed((long)x_ * rand1 + (long)z_ * rand2 ^ this.world.func_72905_C());

		ChunkPos chunkpos = new ChunkPos(x_, z_);
		ForgeEventFactory.onChunkPopulate(true, this, this.world, this.random, x_, z_, flag);

		for (MapGenStructure mapgenstructure : this.structureGenerators.values())
		{
			boolean flag1 = mapgenstructure.func_175794_a(this.world, this.random, chunkpos);

			// Only village generators feed the flag that is reported in the closing populate
			// event.
			if (mapgenstructure instanceof MapGenVillage)
				flag |= flag1;
		}

		ForgeEventFactory.onChunkPopulate(false, this, this.world, this.random, x_, z_, flag);
		// This is reset only after the closing event, so the flag stays true for the whole of
		// population.
		BlockFalling.field_149832_M = false;
	}

	/**
	 * Returns a list of creatures of the specified type that can spawn at the given location.
	 */
	public List<Biome.SpawnListEntry> func_177458_a(EnumCreatureType creatureType, BlockPos pos)
	{
		Biome biome = this.world.func_180494_b(pos);
		return biome.func_76747_a(creatureType);
	}

/** IChunkGenerator methods - ignored **/
	public boolean func_185933_a(Chunk chunkIn, int x, int z) { return false; }
	/**
	 * Structure lookups report nothing: null position, false for the check, and no change to the
	 * chunk.
	 */
	public BlockPos func_180513_a(World worldIn, String structureName, BlockPos position, boolean findUnexplored) { return null; }
	public void func_180514_a(Chunk chunkIn, int x, int z) { }
	public boolean func_193414_a(World worldIn, String structureName, BlockPos pos) { return false; }
}
