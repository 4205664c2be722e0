/*
 * Every block of the mod is constructed during this class's static initialisation, and add records
 * each one in blocks and, when flagged, in WITH_ITEM. The nested RegistrationHandler then answers
 * Forge's registry events for "varodd". The block event hands the whole blocks list to the
 * registry. The item event wraps each WITH_ITEM block in an ItemBlock named after it, sets the
 * dispenser behaviour for FALLING_BLADE's item and registers the tile entity classes. The model
 * event maps item models for six of the blocks.
 */
package com.prinedor.variousoddities.init;

import com.google.common.base.Preconditions;
import com.prinedor.variousoddities.block.BlockAlarmStone;
import com.prinedor.variousoddities.block.BlockAlembic;
import com.prinedor.variousoddities.block.BlockBigLock;
import com.prinedor.variousoddities.block.BlockBrambles;
import com.prinedor.variousoddities.block.BlockBrazierBase;
import com.prinedor.variousoddities.block.BlockCampfireLit;
import com.prinedor.variousoddities.block.BlockCampfireUnlit;
import com.prinedor.variousoddities.block.BlockClock;
import com.prinedor.variousoddities.block.BlockColdAir;
import com.prinedor.variousoddities.block.BlockConveyorNormal;
import com.prinedor.variousoddities.block.BlockConveyorReversed;
import com.prinedor.variousoddities.block.BlockConveyorTrack;
import com.prinedor.variousoddities.block.BlockDecay;
import com.prinedor.variousoddities.block.BlockDust;
import com.prinedor.variousoddities.block.BlockFakeIron;
import com.prinedor.variousoddities.block.BlockFallingBlade;
import com.prinedor.variousoddities.block.BlockFluidAcid;
import com.prinedor.variousoddities.block.BlockFluidGrease;
import com.prinedor.variousoddities.block.BlockFluidStomachAcid;
import com.prinedor.variousoddities.block.BlockFungus;
import com.prinedor.variousoddities.block.BlockFungusGlowing;
import com.prinedor.variousoddities.block.BlockGear;
import com.prinedor.variousoddities.block.BlockGlassBottle;
import com.prinedor.variousoddities.block.BlockHeart;
import com.prinedor.variousoddities.block.BlockInkTable;
import com.prinedor.variousoddities.block.BlockMagicInk;
import com.prinedor.variousoddities.block.BlockMixer;
import com.prinedor.variousoddities.block.BlockPlayerSensorBase;
import com.prinedor.variousoddities.block.BlockPot;
import com.prinedor.variousoddities.block.BlockRegenerator;
import com.prinedor.variousoddities.block.BlockSuperBarrier;
import com.prinedor.variousoddities.block.BlockVO;
import com.prinedor.variousoddities.block.BlockVORotated;
import com.prinedor.variousoddities.block.BlockWhale;
import com.prinedor.variousoddities.block.BlockWhalePortal;
import com.prinedor.variousoddities.block.BlockWinch;
import com.prinedor.variousoddities.block.BlockWorldGuard;
import com.prinedor.variousoddities.block.EnumConveyor;
import com.prinedor.variousoddities.block.dwarf.BlockDwarf;
import com.prinedor.variousoddities.block.dwarf.BlockDwarfGem;
import com.prinedor.variousoddities.block.dwarf.BlockDwarfGemOre;
import com.prinedor.variousoddities.block.egg.BlockEgg;
import com.prinedor.variousoddities.block.egg.BlockEggBulette;
import com.prinedor.variousoddities.block.egg.BlockEggKobold;
import com.prinedor.variousoddities.block.hive.BlockEggChangeling;
import com.prinedor.variousoddities.block.hive.BlockHive;
import com.prinedor.variousoddities.block.hive.BlockHiveCreep;
import com.prinedor.variousoddities.block.hive.BlockHiveGarden;
import com.prinedor.variousoddities.block.hive.BlockHivePot;
import com.prinedor.variousoddities.block.hive.BlockHiveRitual;
import com.prinedor.variousoddities.block.hive.BlockHiveSigil;
import com.prinedor.variousoddities.block.hive.BlockHiveSolid;
import com.prinedor.variousoddities.block.hive.BlockRift;
import com.prinedor.variousoddities.block.whale.BlockWhaleAmbergris;
import com.prinedor.variousoddities.block.whale.BlockWhaleFlesh;
import com.prinedor.variousoddities.block.whale.BlockWhaleManager;
import com.prinedor.variousoddities.block.BlockLantern;
import com.prinedor.variousoddities.block.BlockLanternLight;
import com.prinedor.variousoddities.block.BlockLanternRevealing;
import com.prinedor.variousoddities.block.BlockLimWaypoint;
import com.prinedor.variousoddities.block.BlockLock;
import com.prinedor.variousoddities.block.BlockMimicChest;
import com.prinedor.variousoddities.block.BlockRodImmovable;
import com.prinedor.variousoddities.creativetab.CreativeTabVO;
import com.prinedor.variousoddities.item.ItemLock;
import com.prinedor.variousoddities.tileentity.TileEntityAlarmStone;
import com.prinedor.variousoddities.tileentity.TileEntityAlembic;
import com.prinedor.variousoddities.tileentity.TileEntityBigLock;
import com.prinedor.variousoddities.tileentity.TileEntityCampfire;
import com.prinedor.variousoddities.tileentity.TileEntityCentrifugeDecorative;
import com.prinedor.variousoddities.tileentity.TileEntityClock;
import com.prinedor.variousoddities.tileentity.TileEntityGear;
import com.prinedor.variousoddities.tileentity.TileEntityHeart;
import com.prinedor.variousoddities.tileentity.TileEntityInkTable;
import com.prinedor.variousoddities.tileentity.TileEntityLantern;
import com.prinedor.variousoddities.tileentity.TileEntityLanternRevealing;
import com.prinedor.variousoddities.tileentity.TileEntityLimWaypoint;
import com.prinedor.variousoddities.tileentity.TileEntityMimicChest;
import com.prinedor.variousoddities.tileentity.TileEntityMixer;
import com.prinedor.variousoddities.tileentity.TileEntityMixerDecorative;
import com.prinedor.variousoddities.tileentity.TileEntityPlayerSensor;
import com.prinedor.variousoddities.tileentity.TileEntityPot;
import com.prinedor.variousoddities.tileentity.TileEntityRegenerator;
import com.prinedor.variousoddities.tileentity.TileEntityWhaleManager;
import com.prinedor.variousoddities.tileentity.TileEntityWinch;
import com.prinedor.variousoddities.tileentity.TileEntityWorldGuard;
import com.prinedor.variousoddities.tileentity.dwarf.TileEntityDwarf;
import com.prinedor.variousoddities.tileentity.dwarf.TileEntityDwarfGem;
import com.prinedor.variousoddities.tileentity.egg.TileEntityEggBulette;
import com.prinedor.variousoddities.tileentity.egg.TileEntityEggKobold;
import com.prinedor.variousoddities.tileentity.hive.TileEntityEggChangeling;
import com.prinedor.variousoddities.tileentity.hive.TileEntityHivePot;
import com.prinedor.variousoddities.tileentity.hive.TileEntityHiveRitual;
import com.prinedor.variousoddities.tileentity.hive.TileEntityHiveSigil;
import com.prinedor.variousoddities.tileentity.hive.TileEntityRiftInterior;
import com.prinedor.variousoddities.tileentity.hive.TileEntityRiftProcedural;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.registries.IForgeRegistry;

/** Every block of the mod, with its block item, and the tile entities they hold */
public class VOBlocks
{
	/** Blocks are handed to the registry in this order; those in WITH_ITEM also get a plain block item */
	private static final List<Block> blocks = new ArrayList<>();
	/**
	 * Both lists are declared above the block constants, and static fields initialise top to
	 * bottom. If these lines moved below the constants, the lists would still be null when add
	 * runs, and loading VOBlocks would fail on a NullPointerException.
	 */
	private static final List<Block> WITH_ITEM = new ArrayList<>();
	
	/**
	 * Each initializer calls add as it runs, top to bottom, so this listing fixes the order of
	 * blocks and of WITH_ITEM, and therefore the order of registration. Calls such as
	 * func_149711_c, func_149752_b, func_149715_a and func_149722_s are chained on the new block
	 * before add receives it, so the stored block already carries those values; their results are
	 * passed to add, so each returns a Block. BRAZIER_LIT, SENSOR_LIT, the reversed tracks and all
	 * six conveyors are among those added with false, so they get no item here. The empty braces
	 * after HIVE_NEST's constructor make it an instance of an anonymous subclass of BlockHive.
	 */
	public static final Block
		MIMIC_CHEST_BASIC = add(new BlockMimicChest(BlockChest.Type.BASIC).func_149711_c(2.5F), true),
		MIMIC_CHEST_TRAP = add(new BlockMimicChest(BlockChest.Type.TRAP).func_149711_c(2.5F), true),
		LANTERN = add(new BlockLantern(), false),
		LANTERN_REVEALING = add(new BlockLanternRevealing(), false),
		LIGHT = add(new BlockLanternLight(), false),
		LOCK_SIMPLE = add(new BlockLock(ItemLock.EnumLockQuality.SIMPLE, Material.field_151573_f), false),
		LOCK_AVERAGE = add(new BlockLock(ItemLock.EnumLockQuality.AVERAGE, Material.field_151573_f), false),
		LOCK_GOOD = add(new BlockLock(ItemLock.EnumLockQuality.GOOD, Material.field_151573_f), false),
		LOCK_SUPERIOR = add(new BlockLock(ItemLock.EnumLockQuality.SUPERIOR, Material.field_151573_f), false),
		ALARM_STONE = add(new BlockAlarmStone(), false),
		ROD_IMMOVABLE = add(new BlockRodImmovable(), false),
		LIM_WAYPOINT = add(new BlockLimWaypoint().func_149711_c(50F).func_149752_b(2000F), true),
		
		ACID = add(new BlockFluidAcid(), false),
		GREASE = add(new BlockFluidGrease(), false),
		STOMACH_ACID = add(new BlockFluidStomachAcid(), false),
		
		ALEMBIC = add(new BlockAlembic(), true),
		BRAMBLES = add(new BlockBrambles(), true),
		BRAZIER_UNLIT = add(new BlockBrazierBase(false), true),
		BRAZIER_LIT = add(new BlockBrazierBase(true), false),
		CAMPFIRE_UNLIT = add(new BlockCampfireUnlit(), false),
		CAMPFIRE_LIT = add(new BlockCampfireLit(), false),
		CLOCK = add(new BlockClock(), true),
		COLD_AIR = add(new BlockColdAir(), false),
		DECAY = add(new BlockDecay(), false),
		DUST = add(new BlockDust(), true),
		FAKE_IRON = add(new BlockFakeIron(), true),
		FALLING_BLADE = add(new BlockFallingBlade(), true),
		GEAR = add(new BlockGear(), true),
		GLASS_BOTTLE = add(new BlockGlassBottle(), false),
		GLOW_SHROOM = add(new BlockFungusGlowing(), true),
		HEART = add(new BlockHeart(), true),
		INK_TABLE = add(new BlockInkTable(), true),
		MAGIC_INK = add(new BlockMagicInk(), false),
		MIXER = add(new BlockMixer(false), true),
		MIXER_DECORATIVE = add(new BlockMixer(true), true),
		POT_CLAY = add(new BlockPot("pot_clay", Material.field_151571_B), true),
		POT_IRON = add(new BlockPot("pot_iron", Material.field_151573_f), true),
		REGENERATOR = add(new BlockRegenerator(), true),
		SCONCE = add(new BlockVORotated("sconce", Material.field_151573_f).func_149715_a(0.9375F), true),
		SENSOR_UNLIT = add(BlockPlayerSensorBase.getUnlit(), true),
		SENSOR_LIT = add(BlockPlayerSensorBase.getLit(), false),
		SUPER_BARRIER = add(new BlockSuperBarrier(), true),
		WINCH = add(new BlockWinch(), true),
		WORLD_GUARD = add(new BlockWorldGuard(), true),
		
		LOCK_STONE_BIG = add(new BlockBigLock("big_stone_lock", Material.field_151576_e), true),
		LOCK_IRON_BIG = add(new BlockBigLock("big_iron_lock", Material.field_151573_f), true),
		LOCK_GOLD_BIG = add(new BlockBigLock("big_gold_lock", Material.field_151573_f), true),
		LOCK_DIAMOND_BIG = add(new BlockBigLock("big_diamond_lock", Material.field_151573_f), true),
		
		TRACK_BASIC_NORMAL = add(new BlockConveyorTrack(EnumConveyor.SIMPLE, false), true),
		TRACK_BASIC_REVERSE = add(new BlockConveyorTrack(EnumConveyor.SIMPLE, true), false),
		TRACK_MID_NORMAL = add(new BlockConveyorTrack(EnumConveyor.AVERAGE, false), true),
		TRACK_MID_REVERSE = add(new BlockConveyorTrack(EnumConveyor.AVERAGE, true), false),
		TRACK_HIGH_NORMAL = add(new BlockConveyorTrack(EnumConveyor.SUPERIOR, false), true),
		TRACK_HIGH_REVERSE = add(new BlockConveyorTrack(EnumConveyor.SUPERIOR, true), false),
		CONVEYOR_BASIC_NORMAL = add(new BlockConveyorNormal(EnumConveyor.SIMPLE), false),
		CONVEYOR_BASIC_REVERSE = add(new BlockConveyorReversed(EnumConveyor.SIMPLE), false),
		CONVEYOR_MID_NORMAL = add(new BlockConveyorNormal(EnumConveyor.AVERAGE), false),
		CONVEYOR_MID_REVERSE = add(new BlockConveyorReversed(EnumConveyor.AVERAGE), false),
		CONVEYOR_HIGH_NORMAL = add(new BlockConveyorNormal(EnumConveyor.SUPERIOR), false),
		CONVEYOR_HIGH_REVERSE = add(new BlockConveyorReversed(EnumConveyor.SUPERIOR), false),
		
		EGG_BULETTE = add(new BlockEggBulette(), true),
		EGG_KOBOLD = add(new BlockEggKobold(), true),
		EGG_CHANGELING = add(new BlockEggChangeling(), true),
		DWARF_GEM = add(new BlockDwarfGem(), true),
		DWARF_GEM_ORE = add(new BlockDwarfGemOre(), true),
		DWARF_STATUE = add(new BlockDwarf(), true),
		
		HIVE_SOLID = add(new BlockHiveSolid(), true),
		HIVE_CREEP = add(new BlockHiveCreep("hive_creep", MapColor.field_151678_z), true),
		HIVE_STRUT = add(new BlockHiveCreep("hive_strut", MapColor.field_151678_z), true),
		HIVE_CREEP_DEAD = add(new BlockHiveCreep("hive_creep_dead", MapColor.field_151650_B), true),
		HIVE_CREEP_DEAD_INERT = add(new BlockHiveCreep("hive_creep_dead_inert", MapColor.field_151650_B), true),
		HIVE_NEST = add(new BlockHive("hive_nest", Material.field_151577_b, MapColor.field_151661_c){}, true),
		HIVE_GARDEN = add(new BlockHiveGarden(), true),
		HIVE_POT = add(new BlockHivePot(), true),
		HIVE_RITUAL = add(new BlockHiveRitual(), true),
		HIVE_SIGIL = add(new BlockHiveSigil(), true),
		RIFT = add(new BlockRift("rift", false), false),
		RIFT_INTERIOR = add(new BlockRift("rift_interior", true), false),
		
		MOSS = add(new BlockVO("moss", Material.field_151577_b, MapColor.field_151669_i), true),
		WHALE_BORDER = add(new BlockWhale("whale_border").func_149722_s().func_149752_b(6000000.0F), false),
		WHALE_FLESH = add(new BlockWhaleFlesh(), true),
		WHALE_MANAGER = add(new BlockWhaleManager(), false),
		WHALE_PORTAL = add(new BlockWhalePortal(), false),
		AMBERGRIS = add(new BlockWhaleAmbergris(), true);
	
	/**
	 * Returns its argument unchanged, which lets each constant be declared and recorded in one
	 * expression. Nothing checks for repeats: the same block passed twice would be listed twice in
	 * blocks and handed to registerAll twice.
	 */
	private static Block add(Block blockIn, boolean withItem)
	{
		// Nothing removes entries, so after static initialisation blocks holds every constant
		// below, one entry per add call.
		blocks.add(blockIn);
		// WITH_ITEM is filled only here, after the block joins blocks, so every entry of WITH_ITEM
		// is also in blocks and keeps the same relative order.
		if(withItem)
			WITH_ITEM.add(blockIn);
		return blockIn;
	}
	
	@Mod.EventBusSubscriber(modid = "varodd")
	public static class RegistrationHandler
	{
		/**
		 * Collects every item registered by registerItemBlocks. Being a set, a repeated event adds
		 * no duplicates.
		 */
		public static final Set<ItemBlock> ITEM_BLOCKS = new HashSet<>();
		
		/**
		 * Register this mod's {@link Block}s.
		 *
		 * @param event The event
		 */
		@SubscribeEvent
		public static void registerBlocks(final RegistryEvent.Register<Block> event)
		{
			// toArray keeps list order, so blocks reach the registry in the order the constants
			// are declared; an empty list would register nothing.
			final IForgeRegistry<Block> registry = event.getRegistry();
			
			// Registers every block in the array in one call.
			registry.registerAll(blocks.toArray(new Block[0]));
		}
		
		/**
		 * The annotation silences deprecation warnings for this whole method. Only
		 * MIMIC_CHEST_BASIC, MIMIC_CHEST_TRAP, LANTERN, ALARM_STONE, ROD_IMMOVABLE and
		 * LIM_WAYPOINT get item models mapped here; this class maps no other block's item.
		 */
		@SuppressWarnings("deprecation")
		@SubscribeEvent
		public static void registerModels(ModelRegistryEvent event)
		{
			// Chest and lantern items also get a model per facing; the others get only the
			// inventory variant.
			registerRotatedBlockItemModels(MIMIC_CHEST_BASIC, "mimic");
			// The model name need not match the block: MIMIC_CHEST_TRAP maps to
			// "varodd:mimictrap", getting the inventory variant plus one facing variant for each
			// entry of EnumFacing.field_176754_o.
			registerRotatedBlockItemModels(MIMIC_CHEST_TRAP, "mimictrap");
			registerRotatedBlockItemModels(LANTERN, "lantern");
			// E.g. ALARM_STONE's item maps to "varodd:alarm_stone#inventory".
			registerBlockItemModel(ALARM_STONE, "alarm_stone");
			registerBlockItemModel(ROD_IMMOVABLE, "rod_immovable");
			registerBlockItemModel(LIM_WAYPOINT, "lim_waypoint");
		}
		
		/**
		 * Maps one model location to the block's item at metadata 0. It serves single-variant
		 * items directly and is also the first step of registerRotatedBlockItemModels.
		 */
		private static void registerBlockItemModel(Block block, String resourceName)
		{
			// The item is found from its block, so it must already exist by the time
			// ModelRegistryEvent fires; that is, registerItemBlocks must have run.
			Item blockItem = net.minecraft.item.Item.func_150898_a(block);
			// Only metadata 0 is mapped, to "varodd:" plus the given name with the "inventory"
			// variant.
			net.minecraftforge.client.model.ModelLoader.setCustomModelResourceLocation(blockItem, 0, new ModelResourceLocation("varodd:"+resourceName, "inventory"));
		}
		
		private static void registerRotatedBlockItemModels(Block block, String resourceName)
		{
			// The inventory mapping comes first, then the loop adds one item variant per facing,
			// so n entries in field_176754_o give the item n+1 model locations.
			registerBlockItemModel(block, resourceName);
			// Looked up again because registerBlockItemModel returns nothing.
			Item blockItem = net.minecraft.item.Item.func_150898_a(block);
			for(net.minecraft.util.EnumFacing rotation : net.minecraft.util.EnumFacing.field_176754_o)
			{
				// Each variant is the facing name lowercased, e.g. "facing=north".
				net.minecraft.client.renderer.block.model.ModelBakery.registerItemVariants(blockItem, new ModelResourceLocation("varodd:"+resourceName, "facing="+rotation.toString().toLowerCase()));
			}
		}
		
		/**
		 * Register this mod's {@link net.minecraft.item.ItemBlock}s.
		 *
		 * @param event The event
		 */
		@SubscribeEvent
		public static void registerItemBlocks(final RegistryEvent.Register<net.minecraft.item.Item> event)
		{
			final IForgeRegistry<net.minecraft.item.Item> registry = event.getRegistry();
			
			// WITH_ITEM is walked in insertion order, so items reach the registry in the same
			// relative order as their blocks.
			for(final Block block : WITH_ITEM)
			{
				// Eggs and fungus place the variant their item's metadata names
				final ItemBlock item = !(block instanceof BlockEgg || block instanceof BlockFungus) ? new ItemBlock(block) : new ItemBlock(block)
				{
					{ this.func_77627_a(true); }
					
					// The anonymous ItemBlock returns the damage argument unchanged from
					// func_77647_b, so a stack with damage 2 gives 2. It also sets
					// func_77627_a(true) in its instance initializer. Every other block gets the
					// plain ItemBlock branch.
					public int func_77647_b(int damage){ return damage; }
				};
				// Items take their block's registry name, so the block must already be named. An
				// unnamed block stops registration with a NullPointerException carrying this
				// message. Forge fires block registration before item registration.
				final net.minecraft.util.ResourceLocation registryName = Preconditions.checkNotNull(block.getRegistryName(), "Block %s has null registry name", block);
				
				// E.g. a block named varodd:x yields an item also named varodd:x, so block and
				// item share one registry name.
				item.setRegistryName(registryName);
				// Every item from the array lands in the same creative tab.
				item.func_77637_a(CreativeTabVO.ODDITIES_TAB);
				// A block listed twice in WITH_ITEM would reach this line twice, giving two items
				// with the same registry name.
				registry.register(item);
				
				// Each item is added to the set only after it is registered, so the set's contents
				// mirror what this loop handed to the registry.
				ITEM_BLOCKS.add(item);
			}
			
			// The guillotine blade is set down by dispensers
			net.minecraft.block.BlockDispenser.field_149943_a.func_82595_a(Item.func_150898_a(FALLING_BLADE), BlockFallingBlade.DISPENSER_BEHAVIOUR);
			
			// Tile entities are registered from the item event, once each time it fires.
			registerTileEntities();
		}
	}
	
	/**
	 * Called from registerItemBlocks; each of the 31 lines pairs a tile entity class with a name,
	 * which registerTileEntity prefixes with "varodd:". The names are all distinct. Most are the
	 * class name in snake_case without its TileEntity prefix; the exceptions are "mimic",
	 * "disembodied_heart" and "dwarf_statue".
	 */
	private static void registerTileEntities()
	{
		// Registered as "mimic", the same name registerModels uses for the basic mimic chest's
		// model.
		registerTileEntity(TileEntityMimicChest.class, "mimic");
		registerTileEntity(TileEntityLantern.class, "lantern");
		registerTileEntity(TileEntityLanternRevealing.class, "lantern_revealing");
		registerTileEntity(TileEntityLimWaypoint.class, "lim_waypoint");
		registerTileEntity(TileEntityAlarmStone.class, "alarm_stone");
		registerTileEntity(TileEntityAlembic.class, "alembic");
		registerTileEntity(TileEntityBigLock.class, "big_lock");
		registerTileEntity(TileEntityCampfire.class, "campfire");
		registerTileEntity(TileEntityCentrifugeDecorative.class, "centrifuge_decorative");
		registerTileEntity(TileEntityClock.class, "clock");
		registerTileEntity(TileEntityGear.class, "gear");
		registerTileEntity(TileEntityHeart.class, "disembodied_heart");
		registerTileEntity(TileEntityInkTable.class, "ink_table");
		registerTileEntity(TileEntityMixer.class, "mixer");
		registerTileEntity(TileEntityMixerDecorative.class, "mixer_decorative");
		registerTileEntity(TileEntityPlayerSensor.class, "player_sensor");
		registerTileEntity(TileEntityPot.class, "pot");
		registerTileEntity(TileEntityRegenerator.class, "regenerator");
		registerTileEntity(TileEntityWinch.class, "winch");
		registerTileEntity(TileEntityWorldGuard.class, "world_guard");
		registerTileEntity(TileEntityDwarf.class, "dwarf_statue");
		registerTileEntity(TileEntityDwarfGem.class, "dwarf_gem");
		registerTileEntity(TileEntityEggBulette.class, "egg_bulette");
		registerTileEntity(TileEntityEggKobold.class, "egg_kobold");
		registerTileEntity(TileEntityEggChangeling.class, "egg_changeling");
		registerTileEntity(TileEntityHivePot.class, "hive_pot");
		registerTileEntity(TileEntityHiveRitual.class, "hive_ritual");
		registerTileEntity(TileEntityHiveSigil.class, "hive_sigil");
		registerTileEntity(TileEntityRiftInterior.class, "rift_interior");
		registerTileEntity(TileEntityRiftProcedural.class, "rift_procedural");
		registerTileEntity(TileEntityWhaleManager.class, "whale_manager");
	}
	
	/**
	 * Prefixes the mod id, so "pot" is registered as "varodd:pot"; each name passed in must be
	 * unique among the tile entities this class registers.
	 */
	private static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String name)
	{ GameRegistry.registerTileEntity(tileEntityClass, "varodd:" +name); }
}
