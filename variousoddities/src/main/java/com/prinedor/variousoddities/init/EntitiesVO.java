/*
 * Keeps the mod's own table of living mobs and a table of default natural spawns keyed by mob
 * name. Each mob entry holds its id, class, egg colours, kill statistics and a World constructor
 * found by reflection. The static block fills both tables when the class is first used, so when
 * init runs the list is complete. init then gives every entry, followed by a fixed run of other
 * entities, to Forge with consecutive numeric ids. The lookup helpers scan the list by class,
 * resource location or name, and the create methods use the stored constructor.
 * registerNaturalSpawns adds config-enabled spawns to biomes, while the registerIn* helpers edit
 * biome spawn lists directly.
 */
package com.prinedor.variousoddities.init;

import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.config.ConfigVO;
import com.prinedor.variousoddities.entity.EntityCorpse;
import com.prinedor.variousoddities.entity.EntityLock;
import com.prinedor.variousoddities.entity.EntityOddity;
import com.prinedor.variousoddities.entity.EntitySpell;
import com.prinedor.variousoddities.entity.EntitySpellWall;
import com.prinedor.variousoddities.entity.EntitySpyglass;
import com.prinedor.variousoddities.entity.LootTableHandler;
import com.prinedor.variousoddities.entity.EntityUberwidren;
import com.prinedor.variousoddities.entity.changeling.EntityChangeling;
import com.prinedor.variousoddities.entity.changeling.EntityChangelingPig;
import com.prinedor.variousoddities.entity.changeling.EntityChangelingSheep;
import com.prinedor.variousoddities.entity.changeling.EntityChangelingVillager;
import com.prinedor.variousoddities.entity.companion.EntityHorseSpell;
import com.prinedor.variousoddities.entity.hostile.EntityBulette;
import com.prinedor.variousoddities.entity.EntityCrab;
import com.prinedor.variousoddities.entity.hostile.EntityGiantZombie;
import com.prinedor.variousoddities.entity.EntityGoblin;
import com.prinedor.variousoddities.entity.EntityMimic;
import com.prinedor.variousoddities.entity.EntityOgre;
import com.prinedor.variousoddities.entity.EntityRat;
import com.prinedor.variousoddities.entity.EntityRatGiant;
import com.prinedor.variousoddities.entity.hostile.EntityMegaraptor;
import com.prinedor.variousoddities.entity.hostile.EntityScorpionGiant;
import com.prinedor.variousoddities.entity.hostile.EntityVelociraptor;
import com.prinedor.variousoddities.entity.hostile.EntityWhaleSkeleton;
import com.prinedor.variousoddities.entity.EntitySkull;
import com.prinedor.variousoddities.entity.EntitySkullPlayer;
import com.prinedor.variousoddities.entity.EntityTroll;
import com.prinedor.variousoddities.entity.item.EntityCoin;
import com.prinedor.variousoddities.entity.item.EntityDustDryness;
import com.prinedor.variousoddities.entity.EntityChestPegasus;
import com.prinedor.variousoddities.entity.EntityGryphon;
import com.prinedor.variousoddities.entity.EntityPegasus;
import com.prinedor.variousoddities.entity.mount.EntityWarg;
import com.prinedor.variousoddities.entity.passive.EntityGiant;
import com.prinedor.variousoddities.entity.EntityKobold;
import com.prinedor.variousoddities.entity.passive.EntityLightling;
import com.prinedor.variousoddities.entity.passive.EntityLimCartographer;
import com.prinedor.variousoddities.entity.passive.EntityLimMerchant;
import com.prinedor.variousoddities.entity.EntityMonkey;
import com.prinedor.variousoddities.entity.passive.EntityRaven;
import com.prinedor.variousoddities.entity.passive.EntityScorpion;
import com.prinedor.variousoddities.entity.passive.EntityWhale;
import com.prinedor.variousoddities.entity.patron.EntityPatronKirin;
import com.prinedor.variousoddities.entity.patron.EntityPatronWitch;
import com.prinedor.variousoddities.entity.pet.EntityForceShield;
import com.prinedor.variousoddities.entity.pet.EntityHandMage;
import com.prinedor.variousoddities.entity.pet.EntityMagicDisk;
import com.prinedor.variousoddities.entity.pet.EntityMarimo;
import com.prinedor.variousoddities.entity.projectile.EntityAcidArrow;
import com.prinedor.variousoddities.entity.projectile.EntityArrowSlaying;
import com.prinedor.variousoddities.entity.projectile.EntityJavelinLightning;
import com.prinedor.variousoddities.entity.projectile.EntityMagicMissile;
import com.prinedor.variousoddities.entity.projectile.EntitySkullFireball;
import com.prinedor.variousoddities.entity.projectile.EntitySpellFireball;
import com.prinedor.variousoddities.entity.projectile.EntityTossedVial;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.init.Biomes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.stats.StatBase;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.FMLLog;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

/** Various sort of mobs. Some are brave, some are cunning. They're all here. */
public class EntitiesVO
{
	/** List of all registered Oddity mobs */
	public static ArrayList<RegistryEntry> ENTITY_REGISTRY = new ArrayList<RegistryEntry>();
	/** Default spawns listed for all Oddities, keyed by entity name */
	public static Map<String, SpawnSettings> NATURAL_SPAWNS = new HashMap<>();
	
	/**
	 * Each call restarts the counter at zero, so every id depends only on the list order and on
	 * the order of the calls below.
	 */
	public static void init()
	{
		// One counter serves both loops: the list entries take the low ids, and the calls written
		// out below carry on from where the list stopped.
		int entityID = 0;
		
		// The header is logged only when the list has entries; the loop below then logs one "id -
		// key" line per mob.
		if(ENTITY_REGISTRY.size() > 0)
			VariousOddities.log.info("Registered the following Oddities:");
		
		for(RegistryEntry entity : ENTITY_REGISTRY)
		{
			// Mob ids are positional. The 36 mobs added in the static block take ids 0 to 35 in
			// list order, so skull_fireball gets 36 and spyglass_sensor gets 45. Inserting or
			// reordering entries shifts every later id.
			EntityRegistry.registerModEntity(entity.getEntityName(), entity.getEntityClass(), entity.getKey(), entityID++, VariousOddities.instance, 64, 1, true);
			// The post-increment above has already advanced entityID, so subtracting one prints
			// the id just given, e.g. "0 - varodd:kobold" for the first entry.
			VariousOddities.log.info((entityID - 1)+" - "+entity.getKey());
		}
		// These entities are not in ENTITY_REGISTRY, so they get no egg colours, stats or stored
		// constructor. They take ids 36 upward, ending with spell_wall at 54. Their Forge name is
		// the bare name such as "coin", while list entries are registered under their
		// "varodd:"-prefixed key.
		registerModEntity(EntitySkullFireball.class, "skull_fireball", entityID++);
		registerModEntity(EntityCoin.class, "coin", entityID++);
		registerModEntity(EntityDustDryness.class, "dust_dryness", entityID++);
		registerModEntity(EntityArrowSlaying.class, "arrow_slaying", entityID++);
		registerModEntity(EntityTossedVial.class, "tossed_vial", entityID++);
		registerModEntity(EntityJavelinLightning.class, "javelin_lightning", entityID++);
		
		registerModEntity(EntityHandMage.class, "hand_mage", entityID++);
		registerModEntity(EntityLock.class, "lock", entityID++);
		registerModEntity(EntityForceShield.class, "force_shield", entityID++);
		registerModEntity(EntitySpyglass.class, "spyglass_sensor", entityID++);
		registerModEntity(EntityCorpse.class, "corpse", entityID++);
		registerModEntity(EntityHorseSpell.class, "horse_spell", entityID++);
		registerModEntity(EntityMagicDisk.class, "magic_disk", entityID++);
		registerModEntity(EntityMarimo.class, "marimo", entityID++);
		registerModEntity(EntityAcidArrow.class, "acid_arrow", entityID++);
		registerModEntity(EntityMagicMissile.class, "magic_missile", entityID++);
		registerModEntity(EntitySpellFireball.class, "spell_fireball", entityID++);
		registerModEntity(EntitySpell.class, "spell", entityID++);
		registerModEntity(EntitySpellWall.class, "spell_wall", entityID++);
	}
	
	/**
	 * Runs once, on first use of the class, before init or any lookup. Entries must be added
	 * before addSpawns, because addSpawns resolves each class to its registered name through the
	 * list.
	 */
	static
	{
		// Called before any mob is added to the list.
		LootTableHandler.init();
		
		// The four-argument form sets explicit egg colours. The order of these calls fixes each
		// mob's numeric id in init, from kobold at 0 through patron_witch at 35.
		addEntityRegistry("kobold",					EntityKobold.class,				16167425, 15826224);
		addEntityRegistry("uberwidren",				EntityUberwidren.class,			1447446, 12698049);
		addEntityRegistry("pegasus",				EntityPegasus.class,			12623485, 15656192);
		addEntityRegistry("pegasus_chest",			EntityChestPegasus.class,		5457209, 8811878);
		addEntityRegistry("goblin",					EntityGoblin.class,				5349438, 8306542);
		addEntityRegistry("troll",					EntityTroll.class,				3232308, 5349438);
		addEntityRegistry("ogre",					EntityOgre.class,				15373203, 14377823);
		addEntityRegistry("gryphon",				EntityGryphon.class,			16167425, 12623485);
		addEntityRegistry("monkey",					EntityMonkey.class,				7555121, 5651507);
		addEntityRegistry("mimic",					EntityMimic.class,				4470310, 4470310);
		addEntityRegistry("giant_crab",				EntityCrab.class,				10489616, 16775294);
		addEntityRegistry("raven",					EntityRaven.class,				197378, 267842);
		addEntityRegistry("scorpion",				EntityScorpion.class,			14704695, 14696759);
		addEntityRegistry("scorpion_giant",			EntityScorpionGiant.class,		14704695, 6366997);
		addEntityRegistry("rat",					EntityRat.class,				6043662, 3679244);
		addEntityRegistry("rat_giant",				EntityRatGiant.class,			6043662, 3679244);
		addEntityRegistry("giant",					EntityGiant.class,				14377823, 15771042);
		addEntityRegistry("giant_zombie",			EntityGiantZombie.class,		44975, 7969893);
		addEntityRegistry("skull",					EntitySkull.class,				12698049, 7632531);
		addEntityRegistry("player_skull",			EntitySkullPlayer.class,			15771042, 14377823);
		addEntityRegistry("bulette",				EntityBulette.class,				14599572, 1825675);
		// From here on, the two-argument form sets both colours to 0xC1C1C1.
		addEntityRegistry("lim_cartographer",		EntityLimCartographer.class);
		addEntityRegistry("lim_merchant",			EntityLimMerchant.class);
		addEntityRegistry("warg",					EntityWarg.class);
		// Written fully qualified because the imported EntityCrab is a different class, already
		// registered above as giant_crab.
		addEntityRegistry("crab",					com.prinedor.variousoddities.entity.passive.EntityCrab.class);
		addEntityRegistry("whale",					EntityWhale.class);
		addEntityRegistry("whale_skeleton",			EntityWhaleSkeleton.class);
		addEntityRegistry("velociraptor",			EntityVelociraptor.class);
		addEntityRegistry("megaraptor",				EntityMegaraptor.class);
		addEntityRegistry("lightling",				EntityLightling.class);
		addEntityRegistry("changeling",				EntityChangeling.class);
		addEntityRegistry("changeling_pig",			EntityChangelingPig.class);
		addEntityRegistry("changeling_sheep",		EntityChangelingSheep.class);
		addEntityRegistry("changeling_villager",	EntityChangelingVillager.class);
		addEntityRegistry("patron_kirin",			EntityPatronKirin.class);
		addEntityRegistry("patron_witch",			EntityPatronWitch.class);
		
		// Biome names and weights pair up by position, and the last argument is the maximum group
		// size. For rats this gives swampland 40, mutated_swampland 40 and roofed_forest 20, in
		// groups of up to 6. These defaults are stored in NATURAL_SPAWNS; registerNaturalSpawns
		// reads its values through the config.
		addSpawns(EntityBulette.class,			new String[] {"minecraft:desert",		"minecraft:savanna"},					new Integer[] {1,1},	1);
		addSpawns(EntityChestPegasus.class,		new String[] {"minecraft:extreme_hills"},										new Integer[] {10},		3);
		// EntityCrab here is the imported class, so these settings are stored under giant_crab,
		// not crab.
		addSpawns(EntityCrab.class,				new String[] {"minecraft:beaches",		"minecraft:deep_ocean",		"minecraft:ocean", "minecraft:frozen_ocean"}, new Integer[] {1,1,1,1},	1);
		addSpawns(EntityGoblin.class,			new String[] {"minecraft:roofed_forest"},										new Integer[] {90},		6);
		addSpawns(EntityGiant.class,			new String[] {"minecraft:plains",		"minecraft:extreme_hills"},						new Integer[] {1,1},	1);
		addSpawns(EntityGiantZombie.class,		new String[] {"minecraft:plains",		"minecraft:extreme_hills"},						new Integer[] {1,1},	1);
		addSpawns(EntityGryphon.class,			new String[] {"minecraft:mutated_extreme_hills"},										new Integer[] {10},		3);
		addSpawns(EntityKobold.class,			new String[] {"minecraft:desert",		"minecraft:desert_hills"},						new Integer[] {90,90},	6);
		addSpawns(EntityMimic.class,			new String[] {"minecraft:swampland"},										new Integer[] {10},		1);
		addSpawns(EntityMonkey.class,			new String[] {"minecraft:jungle",		"minecraft:jungle_hills"},					new Integer[] {70,80},	6);
		addSpawns(EntityOgre.class,				new String[] {"minecraft:mesa"},										new Integer[] {10},		1);
		addSpawns(EntityPegasus.class,			new String[] {"minecraft:extreme_hills"},										new Integer[] {10},		3);
		addSpawns(EntityRat.class,				new String[] {"minecraft:swampland",		"minecraft:mutated_swampland",		"minecraft:roofed_forest"},	new Integer[] {40,40,20},	6);
		addSpawns(EntityRatGiant.class,			new String[] {"minecraft:swampland",		"minecraft:mutated_swampland",		"minecraft:roofed_forest"},	new Integer[] {40,40,20},	1);
		addSpawns(EntityRaven.class,			new String[] {"minecraft:birch_forest",	"minecraft:forest",		"minecraft:roofed_forest", "minecraft:beaches"},	new Integer[] {20,20,20,20},	3);
		addSpawns(EntityScorpion.class,			new String[] {"minecraft:desert",		"minecraft:desert_hills"},						new Integer[] {10,10},	3);
		addSpawns(EntityScorpionGiant.class,	new String[] {"minecraft:desert",		"minecraft:desert_hills"},						new Integer[] {10,10},	2);
		addSpawns(EntitySkull.class,			new String[] {"minecraft:hell",		"minecraft:roofed_forest"},					new Integer[] {10,30},	3);
		addSpawns(EntitySkullPlayer.class,		new String[] {"minecraft:hell"},										new Integer[] {10},		3);
		addSpawns(EntityTroll.class,			new String[] {"minecraft:forest",		"minecraft:birch_forest",		"minecraft:taiga"},	new Integer[] {30,30,30},	2);
	}
	
	/**
	 * Shorthand that uses the same tracking range of 64, update frequency of 1 and velocity
	 * updates that init uses for the list entries.
	 */
	public static void registerModEntity(Class <? extends Entity > entityClass, String name, int id)
	{
		registerModEntity(entityClass, name, id, 64, 1, true);
	}
	
	public static void registerModEntity(Class <? extends Entity> entityClass, String name, int id, int trackingDistance, int updateFrequency, boolean sendVelocityUpdates)
	{
		// Builds the resource location in the varodd namespace from the bare name, and passes that
		// bare name as the entity name too.
		EntityRegistry.registerModEntity(new ResourceLocation("varodd", name), entityClass, name, id, VariousOddities.instance, trackingDistance, updateFrequency, sendVelocityUpdates);
	}
	
	/** Add an EntityLiving class to the list of mobs registered with the mod */
	public static void addEntityRegistry(String name, Class<? extends EntityLiving> entityClass, int colorPrimary, int colorSecondary)
	{
		// Appends without checking for duplicates. Lookups return the first match, so a repeated
		// class or name would be shadowed, yet init would still register it under the next id.
		ENTITY_REGISTRY.add(new RegistryEntry(name, entityClass, colorPrimary, colorSecondary));
	}
	
	public static void addEntityRegistry(String name, Class<? extends EntityLiving> entityClass)
	{
		// Lets mobs without chosen colours share one fixed pair.
		addEntityRegistry(name, entityClass, 0xC1C1C1, 0xC1C1C1);
	}
	
	private static void addSpawns(Class<? extends EntityLiving> entityClass, String[] biomes, Integer[] weights, int size)
	{
		// Throws a NullPointerException if the class was not added with addEntityRegistry first,
		// because the name lookup returns null. A second call for the same class replaces the
		// earlier settings, since the map is keyed by name.
		NATURAL_SPAWNS.put(getEntityNameFromClass(entityClass), new SpawnSettings(biomes, weights, size));
	}
	
	public static String getEntityNameFromClass(Class<? extends EntityLiving> entityClass)
	{
		// Precondition: the class must be in ENTITY_REGISTRY, or getEntityRegistry returns null
		// and this line throws. It returns the same part of the location that getEntityClassByName
		// matches, so the two methods map back and forth.
		ResourceLocation resource = getEntityRegistry(entityClass).getEntityName();
		return resource.func_110623_a();
	}
	
	public static ResourceLocation getEntityResourceFromClass(Class<? extends EntityLiving> entityClass)
	{
		return getEntityRegistry(entityClass).getEntityName();
	}
	
	/**
	 * Linear scan that compares classes by identity and returns the first match or null, so a
	 * subclass of a registered class is not found.
	 */
	public static RegistryEntry getEntityRegistry(Class<? extends EntityLiving> entityClass)
	{
		for(RegistryEntry entity : ENTITY_REGISTRY)
			if(entity.getEntityClass() == entityClass)
				return entity;
		return null;
	}
	
	/**
	 * Matches the full location, namespace included, so a location outside varodd never matches.
	 */
	public static RegistryEntry getEntityRegistry(ResourceLocation resource)
	{
		for(RegistryEntry entity : ENTITY_REGISTRY)
			if(entity.resource.equals(resource))
				return entity;
		return null;
	}
	
	/**
	 * Compares only the name part returned by getEntityNameFromClass, ignoring the namespace; an
	 * unknown name gives null.
	 */
	public static Class<? extends EntityLiving> getEntityClassByName(String resourcePath)
	{
		for(RegistryEntry entry : ENTITY_REGISTRY)
			if(entry.getEntityName().func_110623_a().equals(resourcePath))
				return entry.getEntityClass();
		
		return null;
	}
	
	/**
	 * Get the formatted ID string for this entity.
	 */
	public static String getKey(Class<? extends EntityLiving> entityClass)
	{
		// Gives null when the class was never added, rather than throwing as
		// getEntityNameFromClass does.
		RegistryEntry entry = getEntityRegistry(entityClass);
		return entry != null ? entry.getKey() : null;
	}
	
	public static String getKey(ResourceLocation resource)
	{
		RegistryEntry entry = getEntityRegistry(resource);
		return entry != null ? entry.getKey() : null;
	}
	
	/** Create an entity using a TAG. Similar to {@link net.minecraft.entity.EntityList#createEntityFromNBT}.  */
	@Nullable
	public static Entity createEntityFromNBT(NBTTagCompound dataIn, World worldIn)
	{
		// The tag's "id" string picks the registry entry to build; an id that is not one of this
		// mod's locations gives null below.
		ResourceLocation entityID = new ResourceLocation(dataIn.func_74779_i("id"));
		Entity theEntity = null;

		theEntity = createEntityByIDFromName(entityID, worldIn);

		if (theEntity == null)
			VariousOddities.log.warn("Unable to recreate entity with id {}", entityID);
		else
			try
			{
				// The whole tag is passed to the new entity. If this throws, the half-built entity
				// is dropped and null is returned after logging.
				theEntity.func_70020_e(dataIn);
			}
			catch(Exception exception)
			{
				VariousOddities.log.warn("Error thrown whilst trying to load an entity! Entity {}({})", dataIn.func_74779_i("id"), theEntity.func_70005_c_(), exception);
				theEntity = null;
			}

		return theEntity;
	}

	/** Create an entity using a RESOURCE-LOCATION. Similar to {@link net.minecraft.entity.EntityList#createEntityByIDFromName}.  */
	@Nullable
	public static Entity createEntityByIDFromName(ResourceLocation name, World worldIn)
	{
		RegistryEntry entry = getEntityRegistry(name);
		// Only this mod's list is searched, so ids of other entities return null. A reflective
		// failure inside apply also returns null.
		return entry == null ? null : entry.apply(worldIn);
	}
	
	public static List<ResourceLocation> getEntityNameList()
	{
		// Builds a new list in registration order on each call, so callers can change it without
		// touching ENTITY_REGISTRY.
		ArrayList<ResourceLocation> theList = new ArrayList<ResourceLocation>();
		for(RegistryEntry entry : ENTITY_REGISTRY)
			theList.add(entry.getEntityName());
		return theList;
	}
	
	/**
	 * Register the spawns enabled in the config with the EntityRegistry so they spawn naturally
	 */
	public static void registerNaturalSpawns()
	{
		// Returns at once when the config enables no spawns.
		final List<String> entityName = ConfigVO.Mobs.spawnSettings.getEnabledSpawns();
		if(entityName.isEmpty()) return;
		
		List<Biome> biomeTally = new ArrayList<Biome>();
		for(String name : entityName)
		{
			Class<? extends EntityLiving> entityClass = getEntityClassByName(name);
			// The config can still skip a listed name, checked by its class.
			if(!ConfigVO.Mobs.spawnSettings.isOdditySpawnEnabled(entityClass)) continue;
			
			EnumCreatureType creatureType = EnumCreatureType.CREATURE;
			
			// Oddities report their own creature type
			if(EntityOddity.class.isAssignableFrom(entityClass))
				try
				{
					// Builds a throwaway instance with a null world just to ask for its creature
					// type. Any exception from building it, casting it or calling it is printed
					// and leaves the type at CREATURE.
					final EntityOddity theEntity = (EntityOddity)EntitiesVO.createEntityByIDFromName(new ResourceLocation("varodd", name), null);
					creatureType = (theEntity).getCreatureType();
				}
				catch(Exception e) { e.printStackTrace(); }
			
			// Water creatures spawn in water
			if(creatureType == EnumCreatureType.WATER_CREATURE)
				EntitySpawnPlacementRegistry.setPlacementType(entityClass, EntityLiving.SpawnPlacementType.IN_WATER);
			
			// Biomes, weights and group size for this name are read through the config.
			SpawnSettings data = ConfigVO.Mobs.spawnSettings.getEntitySpawns(name);
			String[]		biomes		= data.biomeNames;
			Integer[]		weights		= data.spawnWeights;
			int				maxGroupSize= data.groupSize;
			
			Biome theBiome;
			// Position in weights, kept in step with the biome loop so the n-th biome uses the
			// n-th weight.
			int index = 0;
			
			// Register spawns by biome
			for(String biomeName : biomes)
			{
				theBiome = Biome.field_185377_q.func_82594_a(new ResourceLocation(biomeName));
				Class<? extends EntityLiving> mobClass = getEntityClassByName(name);
				
				try
				{
					// The biome is counted before addSpawn, only for the summary below; the
					// contains check keeps each biome once across all mobs.
					if(!biomeTally.contains(theBiome))
						biomeTally.add(theBiome);
					// Minimum group size is fixed at 1. With the default rat settings, swampland
					// gets weight 40 and groups of 1 to 6. Any exception, such as a biome with no
					// matching weight, is logged below, and the loop goes on to the next biome.
					EntityRegistry.addSpawn(mobClass, weights[index], 1, maxGroupSize, creatureType, theBiome);
				}
				catch(Exception e)
				{
					VariousOddities.log.error("Natural spawn error! Something in here doesn't add up D:");
					VariousOddities.log.error("#  Mob name: "+name);
					VariousOddities.log.error("#  Index: "+index);
					// These checks keep the error logging itself from reading past the end of
					// weights.
					if(index < weights.length)
						VariousOddities.log.error("#  Spawn weight: "+weights[index]);
					VariousOddities.log.error("#  Group size: "+maxGroupSize);
					VariousOddities.log.error("#  Creature type: "+creatureType);
					VariousOddities.log.error("#  Biome name: "+biomeName);
					if(index >= weights.length)
						VariousOddities.log.error("You might be missing a spawn weight in there");
					if(theBiome == null)
						VariousOddities.log.error("Are you sure that biome is named that?");
				}
				// Advanced even after an error, so later biomes still pair with their own weights.
				index ++;
			}
		}
		
		List<ResourceLocation> biomeNames = new ArrayList<ResourceLocation>();
		for(Biome biome : biomeTally)
			biomeNames.add(Biome.field_185377_q.func_177774_c(biome));
		
		// The mob count is the size of the enabled list; the biome count is the number of distinct
		// biomes gathered above.
		VariousOddities.log.info("Registered "+entityName.size()+" Oddities to spawn naturally in "+biomeTally.size()+" biomes. See varodd_mobs.cfg for details.");
	}
	
	/**
	 * Holds one mob's registration data. Every field is set at construction, and the constructor
	 * is looked up once so apply can reuse it.
	 */
	public static class RegistryEntry
	{
		public static final int defaultColor = 0xF9F9F9;
		
		/**
		 * Full key with the varodd prefix, e.g. varodd:kobold. getKey returns it, and init uses it
		 * as the Forge entity name.
		 */
		private final String name;
		private final ResourceLocation resource;
		private final Class<? extends EntityLiving> entityClass;
		/**
		 * The class's constructor that takes a single World, used by apply to build each new
		 * instance.
		 */
		private final Constructor<? extends EntityLiving> constructor;
		
		public final int primaryColor;
		public final int secondaryColor;
		/**
		 * Both stats are built from the resource location, so their ids read like
		 * stat.killEntity.varodd:kobold.
		 */
		public final StatBase killEntityStat;
		public final StatBase entityKilledByStat;
		
		public RegistryEntry(final String regName, final Class<? extends EntityLiving> clazz, int colorPrimary, int colorSecondary)
		{
			this.name = "varodd:"+regName;
			this.resource = new ResourceLocation("varodd", regName);
			this.entityClass = clazz;
			this.primaryColor = colorPrimary;
			this.secondaryColor = colorSecondary;
			this.killEntityStat = getStatKillEntity(resource);
			this.entityKilledByStat = getStatEntityKilledBy(resource);
			
			// Requires the class to declare a constructor that takes only a World.
			this.constructor = ReflectionHelper.findConstructor(clazz, World.class);
		}
		
		public ResourceLocation getEntityName()
		{
			return this.resource;
		}
		
		public Class<? extends EntityLiving> getEntityClass()
		{
			return this.entityClass;
		}
		
		public String getKey()
		{
			return this.name;
		}
		
		public EntityLiving apply(World world)
		{
			try
			{
				// If reflection fails or the constructor throws, the error is logged and null is
				// returned, so callers must handle a null entity.
				return (EntityLiving)constructor.newInstance(world);
			}
			catch(IllegalAccessException | InstantiationException | InvocationTargetException e)
			{
				FMLLog.log.error("Encountered an exception while constructing entity '{}'", getEntityName(), e);
				return null;
			}
		}
	}
	
	/**
	 * Parallel arrays: biomeNames[i] spawns with spawnWeights[i], and groupSize is the maximum
	 * group size for every biome. The arrays are kept as given.
	 */
	public static class SpawnSettings
	{
		public final String[] biomeNames;
		public final Integer[] spawnWeights;
		public final int groupSize;
		
		public SpawnSettings(String[] biomes, Integer[] weights, int size)
		{
			this.biomeNames = biomes;
			this.spawnWeights = weights;
			this.groupSize = size;
		}
		
		/**
		 * Gives one result per name in the same order, so positions still line up with
		 * spawnWeights.
		 */
		public List<Biome> getBiomes()
		{
			List<Biome> biomes = new ArrayList<>();
			for(String name : biomeNames)
				biomes.add(Biome.field_185377_q.func_82594_a(new ResourceLocation(name)));
			return biomes;
		}
	}
	
	public static void registerInAllBiomes(Class<? extends EntityLiving> classIn, int weightedProb, int min, int max, EnumCreatureType typeOfCreature)
	{
		// Passes the registry's own key set; registerInBiomes only iterates over it.
		registerInBiomes(classIn, weightedProb, min, max, typeOfCreature, Biome.field_185377_q.func_148742_b());
	}
	
	public static void registerInOverworld(Class<? extends EntityLiving> classIn, int weightedProb, int min, int max, EnumCreatureType typeOfCreature)
	{
		// The registry's key set is read-only, so work on a copy
		Set<ResourceLocation> biomeNames = new HashSet<>(Biome.field_185377_q.func_148742_b());
		// Removes three biomes from the copy before registering in the rest; HashSet.remove does
		// nothing if a name is absent.
		biomeNames.remove(Biomes.field_76778_j.getRegistryName());
		biomeNames.remove(Biomes.field_76779_k.getRegistryName());
		biomeNames.remove(Biomes.field_185440_P.getRegistryName());
		registerInBiomes(classIn, weightedProb, min, max, typeOfCreature, biomeNames);
	}
	
	/** Register spawn settings for the supplied biomes */
	public static void registerInBiomes(Class<? extends EntityLiving> classIn, int weightedProb, int min, int max, EnumCreatureType typeOfCreature, Set<ResourceLocation> biomeNames)
	{
		// Names that do not resolve to a biome are skipped.
		for(ResourceLocation name : biomeNames)
		{
			Biome biome = Biome.field_185377_q.func_82594_a(name);
			if(biome == null) continue;
			
			// Edits this biome's list for the creature type in place, so the change applies to the
			// biome directly.
			List<Biome.SpawnListEntry> spawns = biome.func_76747_a(typeOfCreature);
			boolean found = false;
			// An existing entry for the same class, compared by identity, is updated at its first
			// match. So a second call with weight 5 overwrites an earlier weight of 10 instead of
			// adding a duplicate.
			for(Biome.SpawnListEntry entry : spawns)
				if(entry.field_76300_b == classIn)
				{
					entry.field_76292_a = weightedProb;
					entry.field_76301_c = min;
					entry.field_76299_d = max;
					found = true;
					break;
				}
			
			if(!found)
				spawns.add(new Biome.SpawnListEntry(classIn, weightedProb, min, max));
		}
	}
	
	/** Creates and returns statistic. Used for tracking kills. */
    public static StatBase getStatKillEntity(ResourceLocation entityID)
    {
    	// A null id gives a null stat instead of throwing. Otherwise kobold gets
    	// "stat.killEntity.varodd:kobold", named through the key "entity.varodd:kobold.name".
    	return entityID == null ? null : (new StatBase("stat.killEntity." + entityID, new TextComponentTranslation("stat.entityKill", new Object[] {new TextComponentTranslation("entity." + entityID + ".name", new Object[0])})).func_75971_g());
	}

    /** Creates and returns statistic. Used for tracking deaths. */
    public static StatBase getStatEntityKilledBy(ResourceLocation entityID)
    {
        // Same pattern for deaths, giving for example "stat.entityKilledBy.varodd:kobold"; a null
        // id again gives null.
        return entityID == null ? null : (new StatBase("stat.entityKilledBy." + entityID, new TextComponentTranslation("stat.entityKilledBy", new Object[] {new TextComponentTranslation("entity." + entityID + ".name", new Object[0])})).func_75971_g());
    }
}
