/*
 * Builds chunks of Blocks.field_150355_j over a SUPER_BARRIER floor at layer 0. MapGenCavesWater
 * and any structure generators then run on the primer. Population reseeds the shared Random per
 * chunk and lets only structures act between Forge populate events. Water creature and monster
 * spawns come from two fixed lists built in the constructor; other creature types fall back to the
 * biome at the position.
 */
package com.prinedor.variousoddities.world.gen;

import com.prinedor.variousoddities.entity.passive.EntityCrab;
import com.prinedor.variousoddities.init.VOBlocks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.BlockFalling;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.monster.EntityGuardian;
import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.init.Blocks;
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

public class ChunkGeneratorWater implements IChunkGenerator 
{
	private final World world;
	private final Random random;
	private final Map<String, MapGenStructure> structureGenerators = new HashMap<String, MapGenStructure>();
	private final MapGenBase caveGen = new MapGenCavesWater();
    /**
     * Filled once in the constructor and returned directly by func_177458_a, so each call shares
     * the same list instance.
     */
    private final List<Biome.SpawnListEntry> spawnableWaterCreatures = new ArrayList<Biome.SpawnListEntry>();
    private final List<Biome.SpawnListEntry> spawnableMonsters = new ArrayList<Biome.SpawnListEntry>();
	
	public ChunkGeneratorWater(World worldIn)
	{
		this.world = worldIn;
		this.world.func_181544_b(256);
		this.random = new Random(worldIn.func_72905_C());
		
		// Each entry gives a weight, then a minimum and maximum group size: squid weight 12 in
		// groups of exactly 4, crabs weight 12 in groups of 2 to 4.
		spawnableWaterCreatures.add(new Biome.SpawnListEntry(EntitySquid.class, 12, 4, 4));
		spawnableWaterCreatures.add(new Biome.SpawnListEntry(EntityCrab.class, 12, 2, 4));
		
		spawnableMonsters.add(new Biome.SpawnListEntry(EntityGuardian.class, 95, 4, 4));
		// This EntityCrab comes from a different package than the water-creature one. Out of a
		// total weight of 135, guardians take 95 and this crab 40.
		spawnableMonsters.add(new Biome.SpawnListEntry(com.prinedor.variousoddities.entity.EntityCrab.class, 40, 1, 3));
	}

	/**
	 * Generates the chunk at the specified position, from scratch
	 */
	public Chunk func_185932_a(int x, int z)
	{
		ChunkPrimer chunkprimer = new ChunkPrimer();
		prepareHeights(x, z, chunkprimer);
		
		// Caves run after the water fill, so they carve into it rather than being overwritten.
		this.caveGen.func_186125_a(this.world, x, z, chunkprimer);
		
		for (MapGenBase mapgenbase : this.structureGenerators.values())
			mapgenbase.func_186125_a(this.world, x, z, chunkprimer);
		
		Chunk chunk = new Chunk(this.world, chunkprimer, x, z);
		return chunk;
	}

	/**
	 * The floor at 0 is the only layer that is not field_150355_j; from func_72940_L() down to 1,
	 * every layer is field_150355_j.
	 */
	public void prepareHeights(int chunkX, int chunkZ, ChunkPrimer primer)
	{
		for (int k = 0; k < 16; ++k)
        {
            for (int l = 0; l < 16; ++l)
            {
                for (int i1 = this.world.func_72940_L(); i1 >= 0; --i1)
                {
                    if (i1 == 0)
                        primer.func_177855_a(k, i1, l, VOBlocks.SUPER_BARRIER.func_176223_P());
                    else
                        primer.func_177855_a(k, i1, l, Blocks.field_150355_j.func_176223_P());
                }
            }
        }
	}

	/**
	 * Generate initial structures in this chunk
	 */
	public void func_185931_b(final int x_, final int z_)
	{
		BlockFalling.field_149832_M = true;
		boolean flag = false;
		this.random.setSeed(this.world.func_72905_C());
		long rand1 = this.random.nextLong() / 2L * 2L + 1L;
		long rand2 = this.random.nextLong() / 2L * 2L + 1L;
		// Same seeding as the other generators: each multiplier is forced odd, and (x*rand1 +
		// z*rand2) is XORed with the world value.
		this.random.setSeed((long)x_ * rand1 + (long)z_ * rand2 ^ this.world.func_72905_C());

		ChunkPos chunkpos = new ChunkPos(x_, z_);
		ForgeEventFactory.onChunkPopulate(true, this, this.world, this.random, x_, z_, flag);

		for (MapGenStructure mapgenstructure : this.structureGenerators.values())
		{
			boolean flag1 = mapgenstructure.func_175794_a(this.world, this.random, chunkpos);

			// Only village generators affect the flag that the closing event receives.
			if (mapgenstructure instanceof MapGenVillage)
				flag |= flag1;
		}

		ForgeEventFactory.onChunkPopulate(false, this, this.world, this.random, x_, z_, flag);
		BlockFalling.field_149832_M = false;
	}

	/**
	 * Returns a list of creatures of the specified type that can spawn at the given location.
	 */
	public List<Biome.SpawnListEntry> func_177458_a(EnumCreatureType creatureType, BlockPos pos)
	{
		// These two types ignore the position and always get the fixed lists; all other types use
		// the biome's list at the position.
		if (creatureType == EnumCreatureType.WATER_CREATURE)
			return this.spawnableWaterCreatures;
		else if (creatureType == EnumCreatureType.MONSTER)
			return this.spawnableMonsters;
		else
			return this.world.func_180494_b(pos).func_76747_a(creatureType);
	}

/** IChunkGenerator methods - ignored **/
	public boolean func_185933_a(Chunk chunkIn, int x, int z) { return false; }
	public BlockPos func_180513_a(World worldIn, String structureName, BlockPos position, boolean findUnexplored) { return null; }
	public void func_180514_a(Chunk chunkIn, int x, int z) { }
	public boolean func_193414_a(World worldIn, String structureName, BlockPos pos) { return false; }
}
