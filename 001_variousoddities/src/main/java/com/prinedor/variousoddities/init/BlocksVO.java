package com.prinedor.variousoddities.init;

import com.google.common.base.Preconditions;
import com.prinedor.variousoddities.block.BlockAlarmStone;
import com.prinedor.variousoddities.block.BlockLantern;
import com.prinedor.variousoddities.block.BlockLanternLight;
import com.prinedor.variousoddities.block.BlockLanternRevealing;
import com.prinedor.variousoddities.block.BlockLimWaypoint;
import com.prinedor.variousoddities.block.BlockLock;
import com.prinedor.variousoddities.block.BlockMimicChest;
import com.prinedor.variousoddities.block.BlockRodImmovable;
import com.prinedor.variousoddities.creativetab.CreativeTabVO;
import com.prinedor.variousoddities.item.ItemAlarmStone;
import com.prinedor.variousoddities.item.ItemLantern;
import com.prinedor.variousoddities.item.ItemLock;
import com.prinedor.variousoddities.item.ItemRodImmovable;
import com.prinedor.variousoddities.tileentity.TileEntityAlarmStone;
import com.prinedor.variousoddities.tileentity.TileEntityLantern;
import com.prinedor.variousoddities.tileentity.TileEntityLanternRevealing;
import com.prinedor.variousoddities.tileentity.TileEntityLimWaypoint;
import com.prinedor.variousoddities.tileentity.TileEntityMimicChest;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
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

@GameRegistry.ObjectHolder("varodd")
public class BlocksVO
{
	public static final Block
		MIMIC_CHEST_BASIC = new BlockMimicChest(BlockChest.Type.BASIC).func_149711_c(2.5F),
		MIMIC_CHEST_TRAP = new BlockMimicChest(BlockChest.Type.TRAP).func_149711_c(2.5F),
		LANTERN = new BlockLantern(),
		LANTERN_REVEALING = new BlockLanternRevealing(),
		LIGHT = new BlockLanternLight(),
		LOCK_SIMPLE = new BlockLock(ItemLock.EnumLockQuality.SIMPLE, Material.field_151573_f),
		LOCK_AVERAGE = new BlockLock(ItemLock.EnumLockQuality.AVERAGE, Material.field_151573_f),
		LOCK_GOOD = new BlockLock(ItemLock.EnumLockQuality.GOOD, Material.field_151573_f),
		LOCK_SUPERIOR = new BlockLock(ItemLock.EnumLockQuality.SUPERIOR, Material.field_151573_f),
		ALARM_STONE = new BlockAlarmStone(),
		ROD_IMMOVABLE = new BlockRodImmovable(),
		LIM_WAYPOINT = new BlockLimWaypoint().func_149711_c(50F).func_149752_b(2000F);
	
	/**
	 * Blocks are handed to the registry in this order.
	 */
	private static final Block[] blocks = new Block[]
	{
		MIMIC_CHEST_BASIC, MIMIC_CHEST_TRAP, LANTERN, LANTERN_REVEALING, LIGHT, LOCK_SIMPLE, LOCK_AVERAGE, LOCK_GOOD, LOCK_SUPERIOR, ALARM_STONE, ROD_IMMOVABLE, LIM_WAYPOINT
	};
	
	/**
	 * Only blocks wrapped here get an item. The lantern-revealing, light and lock blocks get none
	 * from this array.
	 */
	private static final ItemBlock[] items = new ItemBlock[]
		{ 
			new ItemBlock(MIMIC_CHEST_BASIC), new ItemBlock(MIMIC_CHEST_TRAP), new ItemLantern(), new ItemAlarmStone(), new ItemRodImmovable(), new ItemBlock(LIM_WAYPOINT) 
		};
	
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
			final IForgeRegistry<Block> registry = event.getRegistry();
			
			// Registers every block in the array in one call.
			registry.registerAll(blocks);
		}
		
		@SuppressWarnings("deprecation")
		@SubscribeEvent
		public static void registerModels(ModelRegistryEvent event)
		{
			// Chest and lantern items also get a model per facing; the others get only the
			// inventory variant.
			registerRotatedBlockItemModels(MIMIC_CHEST_BASIC, "mimic");
			registerRotatedBlockItemModels(MIMIC_CHEST_TRAP, "mimictrap");
			registerRotatedBlockItemModels(LANTERN, "lantern");
			registerBlockItemModel(ALARM_STONE, "alarm_stone");
			registerBlockItemModel(ROD_IMMOVABLE, "rod_immovable");
			registerBlockItemModel(LIM_WAYPOINT, "lim_waypoint");
		}
		
		private static void registerBlockItemModel(Block block, String resourceName)
		{
			Item blockItem = net.minecraft.item.Item.func_150898_a(block);
			// Only metadata 0 is mapped, to "varodd:" plus the given name with the "inventory"
			// variant.
			net.minecraftforge.client.model.ModelLoader.setCustomModelResourceLocation(blockItem, 0, new ModelResourceLocation("varodd:"+resourceName, "inventory"));
		}
		
		private static void registerRotatedBlockItemModels(Block block, String resourceName)
		{
			registerBlockItemModel(block, resourceName);
			Item blockItem = net.minecraft.item.Item.func_150898_a(block);
			for(net.minecraft.util.EnumFacing rotation : net.minecraft.util.EnumFacing.field_176754_o)
			{
				// Each variant is the facing name lowercased, e.g. "facing=north".
				net.minecraftforge.client.model.ModelLoader.setCustomModelResourceLocation(blockItem, 0, new ModelResourceLocation("varodd:"+resourceName, "facing="+rotation.toString().toLowerCase()));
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
			
			for(final ItemBlock item : items)
			{
				final Block block = item.func_179223_d();
				// Items take their block's registry name, so the block must already be named. An
				// unnamed block stops registration with a NullPointerException carrying this
				// message. Forge fires block registration before item registration.
				final net.minecraft.util.ResourceLocation registryName = Preconditions.checkNotNull(block.getRegistryName(), "Block %s has null registry name", block);
				
				item.setRegistryName(registryName);
				// Every item from the array lands in the same creative tab.
				item.func_77637_a(CreativeTabVO.ODDITIES_TAB);
				registry.register(item);
				
				ITEM_BLOCKS.add(item);
			}
			
			// Tile entities are registered from the item event, once each time it fires.
			registerTileEntities();
		}
	}
	
	private static void registerTileEntities()
	{
		registerTileEntity(TileEntityMimicChest.class, "mimic");
		registerTileEntity(TileEntityLantern.class, "lantern");
		registerTileEntity(TileEntityLanternRevealing.class, "lantern_revealing");
		registerTileEntity(TileEntityLimWaypoint.class, "lim_waypoint");
		registerTileEntity(TileEntityAlarmStone.class, "alarm_stone");
	}
	
	private static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String name)
	{ GameRegistry.registerTileEntity(tileEntityClass, "varodd:" +name); }
}
