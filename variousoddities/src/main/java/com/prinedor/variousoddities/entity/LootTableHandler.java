/*
 * Keeps a registry of the mod's loot table locations under the "varodd" namespace. Each constant
 * is built through register, which rejects duplicates, stores the id in a private set and passes
 * it to LootTableList.func_186375_a, while registerMobLoot also counts the tables it places under
 * "entities/". Static fields initialise in declaration order, so both sets and the tally must come
 * before the constants that use them; init only logs the tally and getAll returns a read-only view
 * of the set.
 */
package com.prinedor.variousoddities.entity;

import com.google.common.collect.Sets;
import com.prinedor.variousoddities.VariousOddities;

import java.util.Collections;
import java.util.Set;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.LootTableList;

public class LootTableHandler
{
	/**
	 * Must stay above every registered constant, because static initialisers run top to bottom and
	 * register would otherwise find this set still null.
	 */
	private static final Set<ResourceLocation> LOOT_TABLES = Sets.newHashSet();
	/**
	 * A live view rather than a copy: later additions to LOOT_TABLES show through it, but callers
	 * cannot change it.
	 */
	private static final Set<ResourceLocation> READ_ONLY_LOOT_TABLES = Collections.unmodifiableSet(LOOT_TABLES);
	
	public static final ResourceLocation LOOT_MUNDANE = register(new ResourceLocation("varodd", "chests/loot_mundane"));
	public static final ResourceLocation LOOT_MAGIC_MINOR = register(new ResourceLocation("varodd", "chests/loot_magic_minor"));
	public static final ResourceLocation LOOT_MAGIC_MEDIUM = register(new ResourceLocation("varodd", "chests/loot_magic_medium"));
	public static final ResourceLocation LOOT_MAGIC_MAJOR = register(new ResourceLocation("varodd", "chests/loot_magic_major"));
	
	public static final ResourceLocation LOOT_1 = register(new ResourceLocation("varodd", "challenge/1"));
	
	/**
	 * Its explicit zero is assigned before the entity constants below increment it, so after class
	 * loading it equals the 15 registerMobLoot calls.
	 */
	private static int MOB_LOOT_TALLY = 0;
	
	public static final ResourceLocation
		ENTITIES_CRAB = registerMobLoot("giant_crab"),
		ENTITIES_GIANT = registerMobLoot("giant"),
		ENTITIES_GOBLIN = registerMobLoot("goblin"),
		ENTITIES_GRYPHON = registerMobLoot("gryphon"),
		ENTITIES_KOBOLD = registerMobLoot("kobold"),
		ENTITIES_MIMIC = registerMobLoot("mimic"),
		ENTITIES_MONKEY = registerMobLoot("monkey"),
		ENTITIES_OGRE = registerMobLoot("ogre"),
		ENTITIES_PEGASUS = registerMobLoot("pegasus"),
		ENTITIES_PEGASUS_CHEST = registerMobLoot("pegasus_chest"),
		ENTITIES_RAT = registerMobLoot("rat"),
		ENTITIES_RAVEN = registerMobLoot("raven"),
		ENTITIES_SKULL = registerMobLoot("skull"),
		ENTITIES_TROLL = registerMobLoot("troll"),
		ENTITIES_UBERBOSS = registerMobLoot("uberwidren");
	
	public static void init()
	{ VariousOddities.log.info("Registered "+MOB_LOOT_TALLY+" entity loot tables.");	}
	
	private static ResourceLocation registerMobLoot(String id)
	{
		MOB_LOOT_TALLY++;
		return register(new ResourceLocation("varodd", "entities/"+id));
	}
	
	/**
	 * Set.add returns false for an id already held, so a second registration of the same location
	 * throws before reaching LootTableList; the first call registers it and returns the same
	 * instance.
	 */
	public static ResourceLocation register(ResourceLocation id)
	{
		if(!LOOT_TABLES.add(id))
			throw new IllegalArgumentException(id + " is already a registered loot table");
		else
			LootTableList.func_186375_a(id);
			return id;
	}
	
	public static Set<ResourceLocation> getAll() { return READ_ONLY_LOOT_TABLES; }
}
