/*
 * Builds every item as a static field, each passed through add, which appends it to ITEMS in
 * declaration order and returns it unchanged. When Forge fires the item registry event,
 * registerItems walks ITEMS, gives LOOT_TAB to any item whose func_77640_w() is null, registers
 * each item, then adds two ore dictionary entries. On the model registry event, registerModels
 * asks each item that implements IModelRegister to register its own models. COINS only groups four
 * fields already in ITEMS.
 */
package com.prinedor.variousoddities.init;

import com.prinedor.variousoddities.client.renderer.IModelRegister;
import com.prinedor.variousoddities.creativetab.CreativeTabVO;
import com.prinedor.variousoddities.item.ItemAlarmStone;
import com.prinedor.variousoddities.item.ItemArmorVO;
import com.prinedor.variousoddities.item.ItemCoin;
import com.prinedor.variousoddities.item.ItemLantern;
import com.prinedor.variousoddities.item.ItemLock;
import com.prinedor.variousoddities.item.ItemMagicInk;
import com.prinedor.variousoddities.item.ItemMonsterPlacerVO;
import com.prinedor.variousoddities.item.ItemOddEgg;
import com.prinedor.variousoddities.item.ItemPactStarter;
import com.prinedor.variousoddities.item.ItemRodImmovable;
import com.prinedor.variousoddities.item.ItemSatchel;
import com.prinedor.variousoddities.item.ItemSpellList;
import com.prinedor.variousoddities.item.ItemSpellScroll;
import com.prinedor.variousoddities.item.ItemVO;
import com.prinedor.variousoddities.item.ItemVialSolution;
import com.prinedor.variousoddities.item.bauble.ItemAmuletMage;
import com.prinedor.variousoddities.pact.DefaultPacts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.oredict.OreDictionary;

/** Every item of the mod but the plain block items, which VOBlocks makes */
@Mod.EventBusSubscriber(modid = "varodd")
public class VOItems
{
	/**
	 * Declared above every item field because static initialisers run top to bottom; an item field
	 * initialised before this list existed would call add on null and fail class loading.
	 */
	private static final List<Item> ITEMS = new ArrayList<>();
	
	/**
	 * The four coins are one ItemCoin class, told apart only by their EnumCoin value.
	 */
	public static final Item STONE_COIN		= add(new ItemCoin(ItemCoin.EnumCoin.STONE));
	public static final Item IRON_COIN		= add(new ItemCoin(ItemCoin.EnumCoin.IRON));
	public static final Item GOLD_COIN		= add(new ItemCoin(ItemCoin.EnumCoin.GOLD));
	public static final Item DIAMOND_COIN	= add(new ItemCoin(ItemCoin.EnumCoin.DIAMOND));
	/**
	 * A fixed-size list of the four coin fields in stone, iron, gold, diamond order; it adds
	 * nothing to ITEMS, so each coin is still registered once.
	 */
	public static final List<Item> COINS	= Arrays.asList(STONE_COIN, IRON_COIN, GOLD_COIN, DIAMOND_COIN);
	public static final Item COIN_PURSE		= add(new ItemVO("coin_purse").func_77625_d(1));
	
	public static final Item LANTERN		= add(new ItemLantern());
	public static final Item ALARM_STONE	= add(new ItemAlarmStone());
	public static final Item ROD_IMMOVABLE	= add(new ItemRodImmovable());
	public static final Item LOCK_SIMPLE	= add(new ItemLock(ItemLock.EnumLockQuality.SIMPLE));
	public static final Item LOCK_AVERAGE	= add(new ItemLock(ItemLock.EnumLockQuality.AVERAGE));
	public static final Item LOCK_GOOD		= add(new ItemLock(ItemLock.EnumLockQuality.GOOD));
	public static final Item LOCK_SUPERIOR	= add(new ItemLock(ItemLock.EnumLockQuality.SUPERIOR));
	
	/**
	 * ODD_EGG and PROGRAMMED_EGG below are the same class, told apart only by the name passed in.
	 */
	public static final Item SPAWN_EGG		= add(new ItemMonsterPlacerVO());
	public static final Item ODD_EGG		= add(new ItemOddEgg("odd_egg"));
	public static final Item PROGRAMMED_EGG	= add(new ItemOddEgg("programmed_egg"));
	
	public static final Item MAGIC_INK		= add(new ItemMagicInk());
	public static final Item SPELL_SCROLL	= add(new ItemSpellScroll());
	public static final Item SPELL_LIST		= add(new ItemSpellList());
	public static final Item SPELL_BOOK		= add(new ItemVO("spell_book").func_77625_d(1));
	public static final Item SPELL_WAND		= add(new ItemVO("spell_wand").func_77625_d(1));
	public static final Item TYPE_BOOK		= add(new ItemVO("type_book").func_77625_d(1));
	
	/**
	 * All three pact starters are tied to DefaultPacts.KIRIN; food and drink use nested subclasses
	 * of ItemPactStarter.
	 */
	public static final Item PACT_CONTRACT	= add(new ItemPactStarter("pact_contract", DefaultPacts.KIRIN));
	public static final Item PACT_FOOD		= add(new ItemPactStarter.ItemPactFood("pact_food", DefaultPacts.KIRIN));
	public static final Item PACT_DRINK		= add(new ItemPactStarter.ItemPactDrink("pact_drink", DefaultPacts.KIRIN));
	
	public static final Item SATCHEL		= add(new ItemSatchel("satchel"));
	public static final Item SATCHEL_POTION	= add(new ItemSatchel("satchel_potion"));
	
	/**
	 * Four solutions pass true and only sonic passes false; each solution has a plain vial item
	 * with the same suffix further down.
	 */
	public static final Item SOLUTION_ACID	= add(new ItemVialSolution("solution_acid", true));
	public static final Item SOLUTION_FIRE	= add(new ItemVialSolution("solution_fire", true));
	public static final Item SOLUTION_POISON= add(new ItemVialSolution("solution_poison", true));
	public static final Item SOLUTION_SLOW	= add(new ItemVialSolution("solution_slow", true));
	public static final Item SOLUTION_SONIC	= add(new ItemVialSolution("solution_sonic", false));
	public static final Item VIAL_ACID		= add(new ItemVO("vial_acid"));
	public static final Item VIAL_FIRE		= add(new ItemVO("vial_fire"));
	public static final Item VIAL_POISON	= add(new ItemVO("vial_poison"));
	public static final Item VIAL_SLOW		= add(new ItemVO("vial_slow"));
	public static final Item VIAL_SONIC		= add(new ItemVO("vial_sonic"));
	public static final Item HOLY_WATER		= add(new ItemVO("holy_water"));
	
	public static final Item SYMBOL_WOOD	= add(new ItemVO("symbol_wood").func_77625_d(1));
	public static final Item SYMBOL_STONE	= add(new ItemVO("symbol_stone").func_77625_d(1));
	public static final Item SYMBOL_IRON	= add(new ItemVO("symbol_iron").func_77625_d(1));
	public static final Item SYMBOL_GOLD	= add(new ItemVO("symbol_gold").func_77625_d(1));
	
	public static final Item TIMER			= add(new ItemVO("timer"));
	public static final Item CROWBAR		= add(new ItemVO("crowbar").func_77625_d(1));
	/**
	 * Only metadata 1 of this item carries the magnifyingGlass ore name added in registerItems;
	 * its other metadata values do not.
	 */
	public static final Item SPYGLASS		= add(new ItemVO("spyglass").func_77627_a(true).func_77625_d(1));
	public static final Item SCARECROW		= add(new ItemVO("scarecrow"));
	public static final Item IRON_CHUNK		= add(new ItemVO("iron_chunk"));
	public static final Item ARROW_SLAYING	= add(new ItemVO("arrow_slaying"));
	public static final Item GEM			= add(new ItemVO("gem"));
	public static final Item MOSS_BOTTLE	= add(new ItemVO("moss_bottle").func_77625_d(1));
	public static final Item WHALE_KEY		= add(new ItemVO("whale_key").func_77625_d(1));
	/**
	 * Both head pieces pass 0 as the third argument; the hat uses leather armour material and the
	 * crown gold.
	 */
	public static final Item WITCH_HAT		= add(new ItemArmorVO("witch_hat", ItemArmor.ArmorMaterial.LEATHER, 0, EntityEquipmentSlot.HEAD));
	public static final Item CROWN_FEY		= add(new ItemArmorVO("crown_fey", ItemArmor.ArmorMaterial.GOLD, 0, EntityEquipmentSlot.HEAD));
	public static final Item AMULET_MAGE	= add(new ItemAmuletMage());
	
	/**
	 * Returns its argument so each field is initialised in one expression; passing one item twice
	 * would put it in ITEMS twice and registerItems would register it twice.
	 */
	private static Item add(Item itemIn)
	{
		ITEMS.add(itemIn);
		return itemIn;
	}
	
	@SubscribeEvent
	public static void registerItems(RegistryEvent.Register<Item> event)
	{
		for(Item item : ITEMS)
		{
			// Items whose func_77640_w() is null get LOOT_TAB through func_77637_a; an item that
			// already returns a tab keeps it.
			if(item.func_77640_w() == null)
				item.func_77637_a(CreativeTabVO.LOOT_TAB);
			// Registration follows ITEMS order, which is field declaration order.
			event.getRegistry().register(item);
		}
		// Nine diamond coins craft back into a diamond
		OreDictionary.registerOre("nuggetDiamond", DIAMOND_COIN);
		// The magnifying glass (spyglass meta 1) is the lens of the spyglass recipe
		OreDictionary.registerOre("magnifyingGlass", new ItemStack(SPYGLASS, 1, 1));
	}
	
	@SubscribeEvent
	public static void registerModels(ModelRegistryEvent event)
	{
		// Runs on the client-side model event; items that do not implement IModelRegister get no
		// model from here.
		for(Item item : ITEMS)
			if(item instanceof IModelRegister)
				((IModelRegister)item).registerModels();
	}
}
