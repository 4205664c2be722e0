/*
 * Loads the mod's settings through Forge's Configuration. init() opens the main file and the
 * per-mob spawn file, reads every value into the static fields of the nested holder classes, saves
 * a file only when reading changed it, and logs the number of enabled spawns. Each getter is given
 * the field's current value as its default, so the field initialisers are the defaults written to
 * a new file. Mob spawns start from EntitiesVO.NATURAL_SPAWNS and are kept in MobSpawns, which
 * answers later queries by entity class or name.
 */
package com.prinedor.variousoddities.config;

import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.init.EntitiesVO;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.EntityLiving;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.Loader;

/**
 * The mod's settings. General, world, magic and client values live in varodd.cfg, the natural
 * spawns of each mob in varodd_mobs.cfg, both in the config folder handed to pre-init. Every
 * field holds its default until init() has run, and init() writes any missing value back.
 */
public class ConfigVO
{
	/**
	 * File names under the loader's config folder. FILE_MOBS is also quoted in the naturalSpawns
	 * comment written to the main file.
	 */
	public static final String FILE_MAIN = "varodd.cfg";
	public static final String FILE_MOBS = "varodd_mobs.cfg";
	
	/**
	 * Category names. Forge splits the dotted ones into subcategories of general.
	 */
	private static final String CAT_GENERAL = "general";
	private static final String CAT_DIMENSIONS = "general.dimensions";
	private static final String CAT_ITEMS = "general.items";
	private static final String CAT_BLOCKS = "general.blocks";
	private static final String CAT_UUIDS = "general.uuids";
	private static final String CAT_SPAWNING = "spawning";
	private static final String CAT_MOB_TYPES = "mob_types";
	private static final String CAT_WORLD = "world";
	private static final String CAT_MAGIC = "magic";
	private static final String CAT_CLIENT = "client";
	
	/**
	 * Both are null until init() runs.
	 */
	public static Configuration config;
	public static Configuration configMobs;
	
	/** Reads both files from the config folder, adding the defaults of anything missing */
	public static void init()
	{
		File configDir = Loader.instance().getConfigDir();
		
		config = new Configuration(new File(configDir, FILE_MAIN));
		// load() must come before the getters, so values already in the file win over the defaults
		// the getters pass.
		config.load();
		readMain(config);
		// hasChanged is true only when reading added or altered something, so an up-to-date file
		// is not rewritten.
		if(config.hasChanged())
			config.save();
		
		configMobs = new Configuration(new File(configDir, FILE_MOBS));
		configMobs.load();
		// Spawns are read from their own file, with one category per mob.
		Mobs.spawnSettings.read(configMobs);
		if(configMobs.hasChanged())
			configMobs.save();
		
		// The count comes from the enabled list that read() just rebuilt, so it only includes mobs
		// that are enabled and have at least one biome.
		VariousOddities.log.info("Loaded config from "+FILE_MAIN+" and "+FILE_MOBS+", "+Mobs.spawnSettings.getEnabledSpawns().size()+" mobs with natural spawns enabled");
	}
	
	/**
	 * Every ranged int getter clamps a file value to its bounds. For example, mimicChance 150
	 * reads as 100 and -3 reads as 0.
	 */
	private static void readMain(Configuration par1Config)
	{
		General.baseAI = par1Config.getBoolean("baseAI", CAT_GENERAL, General.baseAI, "Whether Oddities use their own base AI. Affects existing Oddities as well");
		General.mimicChance = par1Config.getInt("mimicChance", CAT_GENERAL, General.mimicChance, 0, 100, "Percent chance that a mob spawner turns a nearby chest into a mimic each time it spawns. 0 disables it");
		// Range is 0 to 16 blocks. A value of 0 limits mimics to chests level with the spawner's
		// column.
		General.mimicRange = par1Config.getInt("mimicRange", CAT_GENERAL, General.mimicRange, 0, 16, "How far from a spawner (in blocks, horizontally) a chest can be turned into a mimic");
		General.verboseLog = par1Config.getBoolean("verboseLog", CAT_GENERAL, General.verboseLog, "Log extra details while the mod runs");
		
		General.Dimensions dims = General.dimensions;
		// Dimension ids accept the whole int range, so any number in the file is kept as is.
		dims.ID_Whale = par1Config.getInt("ID_Whale", CAT_DIMENSIONS, dims.ID_Whale, Integer.MIN_VALUE, Integer.MAX_VALUE, "Dimension id of the whale stomachs");
		dims.ID_Astral = par1Config.getInt("ID_Astral", CAT_DIMENSIONS, dims.ID_Astral, Integer.MIN_VALUE, Integer.MAX_VALUE, "Dimension id of the Astral plane");
		dims.ID_Water = par1Config.getInt("ID_Water", CAT_DIMENSIONS, dims.ID_Water, Integer.MIN_VALUE, Integer.MAX_VALUE, "Dimension id of the plane of Water");
		dims.ID_Air = par1Config.getInt("ID_Air", CAT_DIMENSIONS, dims.ID_Air, Integer.MIN_VALUE, Integer.MAX_VALUE, "Dimension id of the plane of Air");
		dims.ID_Earth = par1Config.getInt("ID_Earth", CAT_DIMENSIONS, dims.ID_Earth, Integer.MIN_VALUE, Integer.MAX_VALUE, "Dimension id of the plane of Earth");
		dims.ID_Fire = par1Config.getInt("ID_Fire", CAT_DIMENSIONS, dims.ID_Fire, Integer.MIN_VALUE, Integer.MAX_VALUE, "Dimension id of the plane of Fire");
		
		General.items.eggsOnly = par1Config.getBoolean("eggsOnly", CAT_ITEMS, General.items.eggsOnly, "Only register the egg and coin recipes");
		
		// The lower bound of 1 here is enforced again by getMaxLinkDistance.
		General.blocks.maxLinkDistance = par1Config.getInt("maxLinkDistance", CAT_BLOCKS, General.blocks.maxLinkDistance, 1, 100000, "How far apart waystones may be linked. Waystones generate in one of this many chunks");
		
		General.Uuids uuids = General.uuids;
		// Each modifier id passes through getUUID, which swaps unparseable text for the default.
		uuids.entangledUUID = getUUID(par1Config, "entangledUUID", uuids.entangledUUID, "Attribute modifier of the Entangled effect");
		uuids.mageAmuletUUID = getUUID(par1Config, "mageAmuletUUID", uuids.mageAmuletUUID, "Attribute modifier of the mage's amulet");
		uuids.attackMovementUUID = getUUID(par1Config, "attackMovementUUID", uuids.attackMovementUUID, "Movement modifier of boss attacks");
		
		Spawning.naturalSpawns = par1Config.getBoolean("naturalSpawns", CAT_SPAWNING, Spawning.naturalSpawns, "Whether Oddities spawn naturally. Which ones, and where, is set in "+FILE_MOBS);
		
		// MobTypes compares these entries, trimmed and case-insensitively, against lower-case
		// entity ids.
		Mobs.undead = par1Config.getStringList("undead", CAT_MOB_TYPES, Mobs.undead, "Mobs counted as undead besides those that already are, by entity id");
		Mobs.golems = par1Config.getStringList("golems", CAT_MOB_TYPES, Mobs.golems, "Mobs counted as golems besides those that already are, by entity id");
		
		World.worldgenWaystones = par1Config.getBoolean("worldgenWaystones", CAT_WORLD, World.worldgenWaystones, "Generate waystones");
		World.worldgenFungus = par1Config.getBoolean("worldgenFungus", CAT_WORLD, World.worldgenFungus, "Generate glowing fungus");
		World.worldgenSpeleothems = par1Config.getBoolean("worldgenSpeleothems", CAT_WORLD, World.worldgenSpeleothems, "Generate stalactites and stalagmites");
		World.worldgenMushrooms = par1Config.getBoolean("worldgenMushrooms", CAT_WORLD, World.worldgenMushrooms, "Generate extra mushrooms");
		World.worldgenMushroomCircles = par1Config.getBoolean("worldgenMushroomCircles", CAT_WORLD, World.worldgenMushroomCircles, "Generate fey mushroom circles");
		World.worldgenMoss = par1Config.getBoolean("worldgenMoss", CAT_WORLD, World.worldgenMoss, "Generate moss");
		World.worldgenDwarf = par1Config.getBoolean("worldgenDwarf", CAT_WORLD, World.worldgenDwarf, "Generate dwarven structures");
		
		Magic.dimensionList = par1Config.getStringList("dimensionList", CAT_MAGIC, Magic.dimensionList, "Dimensions, by name, that spells treat as listed");
		// With the defaults, the list is empty and dimensionMode is false, so no dimension is
		// listed and every dimension counts as accessible.
		Magic.dimensionMode = par1Config.getBoolean("dimensionMode", CAT_MAGIC, Magic.dimensionMode, "True: only the listed dimensions are accessible. False: every dimension but the listed ones is");
		Magic.inscribing = par1Config.getBoolean("inscribing", CAT_MAGIC, Magic.inscribing, "Whether the ink table can be used to inscribe spells");
		// Spell levels run from 0 to 9, and both values are clamped to that range.
		Magic.baseInkPaper = par1Config.getInt("baseInkPaper", CAT_MAGIC, Magic.baseInkPaper, 0, 9, "Highest spell level that can be inscribed on paper by hand");
		Magic.baseInkTable = par1Config.getInt("baseInkTable", CAT_MAGIC, Magic.baseInkTable, 0, 9, "Spell level an ink table can inscribe before it needs more power");
		
		// Range is 0 to 200 ticks. The default of 20 ticks is one second at the normal tick rate.
		Client.markerTimeOut = par1Config.getInt("markerTimeOut", CAT_CLIENT, Client.markerTimeOut, 0, 200, "Ticks after the last press of the mark key before the marking is given. 0 disables it");
		Client.hideCustomSpellNames = par1Config.getBoolean("hideCustomSpellNames", CAT_CLIENT, Client.hideCustomSpellNames, "Show the default names of other players' spells instead of their custom names");
	}
	
	/** Reads a UUID string, putting back the default if the file holds something else */
	private static String getUUID(Configuration par1Config, String name, String defaultValue, String comment)
	{
		// getString adds the default to the file when the key is missing. A malformed value is
		// only replaced in memory, and the text in the file stays as it was.
		String value = par1Config.getString(name, CAT_UUIDS, defaultValue, comment);
		try
		{
			// Parsing only validates. The UUID object is discarded and the string is returned.
			UUID.fromString(value);
			return value;
		}
		catch(IllegalArgumentException e)
		{
			// UUID.fromString throws IllegalArgumentException on malformed text such as "abc",
			// which ends up here.
			VariousOddities.log.warn("Config value "+name+" is not a UUID ("+value+"), using "+defaultValue);
			return defaultValue;
		}
	}
	
	public static class General
	{
		/**
		 * Initial values that readMain passes as defaults. Each is overwritten once init() has
		 * read the file.
		 */
		public static boolean baseAI = true;
		public static int mimicChance = 5;
		public static int mimicRange = 5;
		public static boolean verboseLog = false;
		
		/**
		 * These instances are final, and readMain overwrites their fields in place.
		 */
		public static final Dimensions dimensions = new Dimensions();
		public static final Items items = new Items();
		public static final Blocks blocks = new Blocks();
		public static final Uuids uuids = new Uuids();
		
		public static class Dimensions
		{
			public int ID_Whale = 20;
			public int ID_Astral = 21;
			public int ID_Water = 22;
			public int ID_Air = 23;
			public int ID_Earth = 24;
			public int ID_Fire = 25;
		}
		
		public static class Items
		{
			public boolean eggsOnly = false;
		}
		
		public static class Blocks
		{
			/**
			 * Private and set only by readMain. Callers read it through getMaxLinkDistance.
			 */
			private int maxLinkDistance = 200;
			
			/** Never below 1, so it can serve as a random bound */
			public double getMaxLinkDistance() { return Math.max(1, maxLinkDistance); }
		}
		
		public static class Uuids
		{
			/**
			 * Defaults must stay valid UUID strings, because getUUID falls back to them without
			 * checking.
			 */
			public String entangledUUID = "87a41e75-11f7-4926-a679-ecbdecb78a15";
			public String mageAmuletUUID = "39587898-6d5f-490b-ab90-4e64beae65fd";
			public String attackMovementUUID = "763995ef-b4b9-4fa3-847c-2992b04848cb";
		}
	}
	
	public static class Spawning
	{
		/**
		 * Defaults to true. When true, the per-mob settings in the mobs file decide which mobs
		 * spawn and where.
		 */
		public static boolean naturalSpawns = true;
	}
	
	public static class Mobs
	{
		/**
		 * A single shared instance filled by init(). Until then its collections are empty, and
		 * getEntitySpawns falls back to the built-in defaults.
		 */
		public static final MobSpawns spawnSettings = new MobSpawns();
		
		/** Entity ids read by MobTypes */
		public static String[] undead = new String[]{"varodd:skull", "varodd:player_skull"};
		/**
		 * Empty by default, so only EntityGolem subclasses count as golems until the config lists
		 * more.
		 */
		public static String[] golems = new String[0];
		
		/** Per-mob natural spawns, one category per mob in varodd_mobs.cfg */
		public static class MobSpawns
		{
			/**
			 * Configured settings keyed by mob name, rebuilt on each read.
			 */
			private final Map<String, EntitiesVO.SpawnSettings> spawns = new HashMap<>();
			/**
			 * Holds only mobs that are enabled and have a biome, added in the sorted order of
			 * read().
			 */
			private final List<String> enabled = new ArrayList<>();
			
			/** Reads each mob with default spawns, writing the defaults where the file has none */
			private void read(Configuration par1Config)
			{
				// Clearing first makes a second read replace earlier results rather than merge
				// with them.
				spawns.clear();
				enabled.clear();
				
				// Only mobs that have built-in defaults get a category, so mobs missing from
				// NATURAL_SPAWNS never spawn naturally through this config.
				List<String> names = new ArrayList<>(EntitiesVO.NATURAL_SPAWNS.keySet());
				// Sorting gives a fixed alphabetical visiting order, whatever order the map
				// iterates in.
				Collections.sort(names);
				for(String name : names)
				{
					EntitiesVO.SpawnSettings defaults = EntitiesVO.NATURAL_SPAWNS.get(name);
					// The defaults are copied into an int array for the int-list getter. The
					// result is boxed back at 416 for the SpawnSettings constructor.
					int[] defaultWeights = new int[defaults.spawnWeights.length];
					for(int i=0; i<defaultWeights.length; i++)
						defaultWeights[i] = defaults.spawnWeights[i];
					
					// The category is the mob name, so each mob gets its own section holding these
					// four keys.
					boolean isEnabled = par1Config.getBoolean("enabled", name, true, "Whether "+name+" spawns naturally");
					String[] biomes = par1Config.getStringList("biomes", name, defaults.biomeNames, "Biomes "+name+" spawns in, by registry name");
					// Weights pair with biomes by index. The two lists are read separately and may
					// differ in length.
					int[] weights = par1Config.get(name, "weights", defaultWeights, "Spawn weight in each biome, in the order of the biomes").getIntList();
					// Group size is clamped to between 1 and 64.
					int groupSize = par1Config.getInt("groupSize", name, defaults.groupSize, 1, 64, "Largest group "+name+" spawns in");
					
					Integer[] weightsBoxed = new Integer[weights.length];
					for(int i=0; i<weights.length; i++)
						weightsBoxed[i] = weights[i];
					
					spawns.put(name, new EntitiesVO.SpawnSettings(biomes, weightsBoxed, groupSize));
					// A mob with an empty biome list is stored but left out of enabled, even when
					// its enabled flag is true.
					if(isEnabled && biomes.length > 0)
						enabled.add(name);
				}
			}
			
			/** Names of the mobs whose natural spawns are switched on */
			public List<String> getEnabledSpawns() { return new ArrayList<>(enabled); }
			
			/**
			 * Returns false for null or unregistered classes. Otherwise it looks up the class's
			 * entity name, which must match a category name from NATURAL_SPAWNS to be found.
			 */
			public boolean isOdditySpawnEnabled(Class<? extends EntityLiving> entityClass)
			{
				if(entityClass == null || EntitiesVO.getEntityRegistry(entityClass) == null)
					return false;
				return enabled.contains(EntitiesVO.getEntityNameFromClass(entityClass));
			}
			
			/** The configured spawns of this mob, or its defaults if the file was never read */
			public EntitiesVO.SpawnSettings getEntitySpawns(String name)
			{
				EntitiesVO.SpawnSettings settings = spawns.get(name);
				// A name found in neither map gives null.
				return settings != null ? settings : EntitiesVO.NATURAL_SPAWNS.get(name);
			}
		}
	}
	
	public static class World
	{
		/**
		 * Every world generation feature defaults to on.
		 */
		public static boolean worldgenWaystones = true;
		public static boolean worldgenFungus = true;
		public static boolean worldgenSpeleothems = true;
		public static boolean worldgenMushrooms = true;
		public static boolean worldgenMushroomCircles = true;
		public static boolean worldgenMoss = true;
		public static boolean worldgenDwarf = true;
	}
	
	public static class Magic
	{
		/**
		 * Dimension names compared against by spells, used together with dimensionMode.
		 */
		public static String[] dimensionList = new String[0];
		public static boolean dimensionMode = false;
		public static boolean inscribing = true;
		public static int baseInkPaper = 3;
		public static int baseInkTable = 5;
	}
	
	public static class Client
	{
		/**
		 * The default of 20 ticks is one second at the normal tick rate.
		 */
		public static int markerTimeOut = 20;
		public static boolean hideCustomSpellNames = false;
	}
}
