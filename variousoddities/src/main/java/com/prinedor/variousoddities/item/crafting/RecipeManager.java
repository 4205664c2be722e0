/*
 * Registers the mod's crafting and smelting recipes and ore dictionary names when Forge fires the
 * recipe registry event, and provides static helpers for building and comparing skull and other
 * item stacks. init adds a small fixed set first, then returns early if the eggsOnly config flag
 * is set; otherwise it adds the ore names, runs the other modules' init calls and registers the
 * rest. Ore recipes pass through registerOreRecipe so they get a registry name before
 * registration. getOwnedSkull writes the owner tag in the nested layout that getSkullOwner reads
 * back, and isSameSkull and doStacksMatchNBT build their checks on getSkullOwner and
 * doStacksMatch.
 */
package com.prinedor.variousoddities.item.crafting;

import java.util.Objects;

import com.prinedor.variousoddities.config.ConfigVO;
import com.prinedor.variousoddities.init.VOBlocks;
import com.prinedor.variousoddities.init.VOItems;
import com.prinedor.variousoddities.item.ItemCoin;
import com.prinedor.variousoddities.item.ItemMagicInk;
import com.prinedor.variousoddities.item.inscriptions.EggInscriptions;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.PotionTypes;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Has only static members, so the event handler and the stack helpers are all used without an
 * instance.
 */
public class RecipeManager
{
	/**
	 * Recipes reach the game by two routes: custom recipe classes and ore recipes go straight into
	 * the event's registry, while smelting and plain shaped recipes go through GameRegistry.
	 */
	@SubscribeEvent
	public static void init(RegistryEvent.Register<IRecipe> event)
	{
		// Kept in a local so that every direct registration below, and every registerOreRecipe
		// call, uses the same registry.
		final IForgeRegistry<IRecipe> registry = event.getRegistry();
		
		// Registered before the config flag is read, so the programmed egg recipe exists in every
		// configuration.
		registry.register(new RecipeProgrammedEgg());
		
		// Read once. When true, only the egg recipe, the coin smelting, the gravel recipe and the
		// nine-nugget recipe are added.
		boolean eggsOnly = ConfigVO.General.items.eggsOnly;
		
		// Converting custom coin items to nuggets
		for(Item coin : VOItems.COINS)
		{
			// The cast requires every entry in VOItems.COINS to be an ItemCoin; any other Item
			// here throws ClassCastException.
			ItemCoin theCoin = (ItemCoin)coin;
			ItemCoin.EnumCoin coinType = theCoin.getCoin();
			// A coin gets a furnace recipe only if its type names a nugget and allows smelting;
			// each such smelt gives 0.1 experience.
			if(coinType.getNugget() != null && coinType.canBeSmelted())
				GameRegistry.addSmelting(new ItemStack(theCoin), new ItemStack(coinType.getNugget()), 0.1F);
		}
		
		// Crafting coins to something more useful
		GameRegistry.addShapedRecipe(new ResourceLocation("varodd", "coins_to_gravel"), null, new ItemStack(Blocks.field_150351_n), new Object[]
			{"CCC", "CCC", "CCC", 'C', new ItemStack(VOItems.STONE_COIN)});
		// Shapeless recipe built from nine "nuggetDiamond" ore entries, so any stack registered
		// under that name matches. It sits above the eggsOnly return, so it is always present.
		registerOreRecipe(registry, new ShapelessOreRecipe(new ResourceLocation("varodd", "coins_to_diamond"), new ItemStack(Items.field_151045_i), new Object[]
			{"nuggetDiamond", "nuggetDiamond", "nuggetDiamond", "nuggetDiamond", "nuggetDiamond", "nuggetDiamond", "nuggetDiamond", "nuggetDiamond", "nuggetDiamond"}));
		
		// Everything below, including the ore names and the MobSkulls, MobTokens and
		// EggInscriptions setup, is skipped when eggsOnly is set.
		if(eggsOnly)
			return;
		
		// New ore dict entries
		ItemStack waterBottle = PotionUtils.func_185188_a(new ItemStack(Items.field_151068_bn), PotionTypes.field_185230_b);
		// The same water-bottle stack goes under both spellings, so a recipe written with either
		// name accepts it; the vial recipes below use "waterBottle".
		OreDictionary.registerOre("bottleWater", waterBottle);
		OreDictionary.registerOre("waterBottle", waterBottle);
		// Both bottle names map to one item; the mixer and potion satchel recipes ask for
		// "emptyBottle".
		OreDictionary.registerOre("bottleEmpty", Items.field_151069_bo);
		OreDictionary.registerOre("emptyBottle", Items.field_151069_bo);
		OreDictionary.registerOre("sugar", Items.field_151102_aT);
		OreDictionary.registerOre("spiderEye", Items.field_151070_bp);
		OreDictionary.registerOre("fermentedEye", Items.field_151071_bq);
		OreDictionary.registerOre("cropPotatoPoisonous", Items.field_151170_bI);
		OreDictionary.registerOre("bucketMilk", Items.field_151117_aB);
		OreDictionary.registerOre("seedWheat", Items.field_151014_N);
		// Two different blocks share the "slabStone" name, so the lantern recipe accepts either
		// one in its bottom row.
		OreDictionary.registerOre("slabStone", Blocks.field_150333_U);
		OreDictionary.registerOre("slabStone", Blocks.field_180389_cP);
		
		// "mushroom" is registered from the block itself. The colour-specific names below use
		// stacks whose metadata is the value returned by that dye colour's func_176765_a, so each
		// of those names matches only that variant.
		OreDictionary.registerOre("mushroom", VOBlocks.GLOW_SHROOM);
		OreDictionary.registerOre("mushroomRed", new ItemStack(VOBlocks.GLOW_SHROOM, 1, EnumDyeColor.RED.func_176765_a()));
		OreDictionary.registerOre("redMushroom", new ItemStack(VOBlocks.GLOW_SHROOM, 1, EnumDyeColor.RED.func_176765_a()));
		OreDictionary.registerOre("mushroomBrown", new ItemStack(VOBlocks.GLOW_SHROOM, 1, EnumDyeColor.BROWN.func_176765_a()));
		OreDictionary.registerOre("brownMushroom", new ItemStack(VOBlocks.GLOW_SHROOM, 1, EnumDyeColor.BROWN.func_176765_a()));
		
		// Register stuff that needs registering somewhere
		MobSkulls.init();
		// Runs only when eggsOnly is false, after the ore names above are in place.
		MobTokens.init();
		EggInscriptions.init();
		
		// These three custom recipe classes go straight into the registry with no ore-recipe
		// naming step, unlike the ShapedOreRecipe and ShapelessOreRecipe entries.
		registry.register(new RecipeHolyWater());
		registry.register(new RecipeRepairGel());
		registry.register(new RecipeTypeBook());
		
		// The four solution smelts below take only the metadata-3 stack of each solution and give
		// one vial. The sonic solution smelts from a default stack and gives three vials. Each of
		// these grants 0.7 experience.
		GameRegistry.addSmelting(VOItems.IRON_CHUNK, new ItemStack(Items.field_151042_j), 0.1F);
		
		// Acid
		GameRegistry.addSmelting(new ItemStack(VOItems.SOLUTION_ACID, 1, 3), new ItemStack(VOItems.VIAL_ACID), 0.7F);
		// Fire
		GameRegistry.addSmelting(new ItemStack(VOItems.SOLUTION_FIRE, 1, 3), new ItemStack(VOItems.VIAL_FIRE), 0.7F);
		// Poison
		GameRegistry.addSmelting(new ItemStack(VOItems.SOLUTION_POISON, 1, 3), new ItemStack(VOItems.VIAL_POISON), 0.7F);
		// Slow
		GameRegistry.addSmelting(new ItemStack(VOItems.SOLUTION_SLOW, 1, 3), new ItemStack(VOItems.VIAL_SLOW), 0.7F);
		// Sonic
		GameRegistry.addSmelting(new ItemStack(VOItems.SOLUTION_SONIC), new ItemStack(VOItems.VIAL_SONIC, 3), 0.7F);
		
		// Acid
		registerOreRecipe(registry, new ShapelessOreRecipe(new ResourceLocation("varodd", "vial_of_acid"), new ItemStack(VOItems.SOLUTION_ACID),
			new Object[]{"waterBottle", "sugar", "dustRedstone", "dustRedstone"}));
		// Fire
		registerOreRecipe(registry, new ShapelessOreRecipe(new ResourceLocation("varodd", "vial_of_fire"), new ItemStack(VOItems.SOLUTION_FIRE),
			new Object[]{"waterBottle", "gunpowder", "gunpowder", "slimeball", "dustRedstone"}));
		// Poison
		registerOreRecipe(registry, new ShapelessOreRecipe(new ResourceLocation("varodd", "vial_of_poison"), new ItemStack(VOItems.SOLUTION_POISON),
			new Object[]{"waterBottle", "spiderEye", "fermentedEye", "cropPotatoPoisonous", "bucketMilk"}));
		// Slow
		registerOreRecipe(registry, new ShapelessOreRecipe(new ResourceLocation("varodd", "vial_of_slow"), new ItemStack(VOItems.SOLUTION_SLOW),
			new Object[]{"waterBottle", "slimeball", "slimeball", "vine", "seedWheat"}));
		// Sonic
		registerOreRecipe(registry, new ShapelessOreRecipe(new ResourceLocation("varodd", "thunderstone"), new ItemStack(VOItems.SOLUTION_SONIC),
			new Object[]{"gunpowder", "gunpowder", "slimeball", "gravel", "nuggetIron", "nuggetIron"}));
		
		// Timer
		registerOreRecipe(registry, new ShapedOreRecipe(new ResourceLocation("varodd", "timer"), new ItemStack(VOItems.TIMER), new Object[]
			{"ISI", "GIG", "ISI", 'I', "ingotIron", 'S', "sand", 'G', "paneGlassColorless"}));
		// Mixer
		registerOreRecipe(registry, new ShapedOreRecipe(new ResourceLocation("varodd", "mixer"), new ItemStack(VOBlocks.MIXER), new Object[]
			{" S ", "BSB", "III", 'S', "stickWood", 'B', "emptyBottle", 'I', "ingotIron"}));
		
		// Symbol, wood
		registerOreRecipe(registry, new ShapedOreRecipe(new ResourceLocation("varodd", "symbol_wood"), new ItemStack(VOItems.SYMBOL_WOOD), new Object[]
			{"PP", " S", 'P', "plankWood", 'S', "stickWood"}));
		// Symbol, stone
		registerOreRecipe(registry, new ShapedOreRecipe(new ResourceLocation("varodd", "symbol_stone"), new ItemStack(VOItems.SYMBOL_STONE), new Object[]
			{"SS ", " SS", "  S", 'S', "cobblestone"}));
		// Symbol, iron
		registerOreRecipe(registry, new ShapedOreRecipe(new ResourceLocation("varodd", "symbol_iron"), new ItemStack(VOItems.SYMBOL_IRON), new Object[]
			{"III", " L ", "S  ", 'I', "ingotIron", 'L', "leather", 'S', "stickWood"}));
		// Symbol, gold
		registerOreRecipe(registry, new ShapedOreRecipe(new ResourceLocation("varodd", "symbol_gold"), new ItemStack(VOItems.SYMBOL_GOLD), new Object[]
			{"GGG", " L ", " G ", 'G', "ingotGold", 'L', "leather"}));
		// Symbol, diamond
		registerOreRecipe(registry, new ShapedOreRecipe(new ResourceLocation("varodd", "symbol_diamond"), new ItemStack(VOItems.SYMBOL_IRON), new Object[]
			{" D ", " L ", "D  ", 'D', "gemDiamond", 'L', "leather"}));
		
		// Satchel
		registerOreRecipe(registry, new ShapedOreRecipe(new ResourceLocation("varodd", "satchel"), new ItemStack(VOItems.SATCHEL), new Object[]
			{"SLS", "L L", "SLS", 'S', "string", 'L', "leather"}));
		// Satchel, potion
		registerOreRecipe(registry, new ShapedOreRecipe(new ResourceLocation("varodd", "satchel_potion"), new ItemStack(VOItems.SATCHEL_POTION), new Object[]
			{"SLS", "LBL", "SLS", 'S', "string", 'L', "leather", 'B', "emptyBottle"}));
		
		// Lantern
		registerOreRecipe(registry, new ShapedOreRecipe(new ResourceLocation("varodd", "lantern"), new ItemStack(VOItems.LANTERN), new Object[]
			{" I ", "GTI", "SSS", 'I', "ingotIron", 'S', "slabStone", 'G', "paneGlassColorless", 'T', "torch"}));
		
		// Crowbar
		registerOreRecipe(registry, new ShapedOreRecipe(new ResourceLocation("varodd", "crowbar"), new ItemStack(VOItems.CROWBAR), new Object[]
			{" Ii", " L ", "iI ", 'I', "ingotIron", 'i', "nuggetIron", 'L', "leather"}));
		
		// Spyglass and magnifying glass
		registerOreRecipe(registry, new ShapedOreRecipe(new ResourceLocation("varodd", "magnifying_glass"), new ItemStack(VOItems.SPYGLASS, 1, 1), new Object[]
			{" I ", "IGI", " I ", 'I', "nuggetGold", 'G', "paneGlass"}));
		// Differs from the magnifying glass output only by metadata, 0 here against 1 above, on
		// the same item. Its 'G' slots use the ore name "magnifyingGlass", so the recipe matches
		// whatever stacks are listed under that name.
		registerOreRecipe(registry, new ShapedOreRecipe(new ResourceLocation("varodd", "spyglass"), new ItemStack(VOItems.SPYGLASS, 1, 0), new Object[]
			{" IG", "IGI", "GI ", 'I', "ingotGold", 'G', "magnifyingGlass"}));
		
		// Magic Ink
		for(int colorOrdinal : ItemMagicInk.VARIANTS)
		{
			// Each entry in VARIANTS is used as an index into EnumDyeColor.values(), so it must
			// lie inside that array or this access throws.
			EnumDyeColor color = EnumDyeColor.values()[colorOrdinal];
			// The name comes from the lower-cased enum constant, so RED gives
			// "varodd:magic_ink_red". Duplicate entries in VARIANTS would produce the same name
			// twice.
			registry.register(new RecipeMagicInk(new ResourceLocation("varodd", "magic_ink_"+color.name().toLowerCase()), color));
		}
		
		// New books
		registry.register(new RecipeSpellBook());
		
		// Ink Table
		GameRegistry.addShapedRecipe(new ResourceLocation("varodd", "ink_table"), null, new ItemStack(VOBlocks.INK_TABLE), new Object[]
			{"PPP", "iPp", "sPs",
			's', new ItemStack(Items.field_151055_y), 'P', new ItemStack(Blocks.field_150344_f, 1, 5), 'p', new ItemStack(Items.field_151121_aF), 'i', new ItemStack(VOItems.MAGIC_INK)});

		// Large stone lock
		GameRegistry.addShapedRecipe(new ResourceLocation("varodd", "big_stone_lock"), null, new ItemStack(VOBlocks.LOCK_STONE_BIG), new Object[]
			{"   ", "ItI", "IBI",
			'I', new ItemStack(Blocks.field_150417_aV), 't', new ItemStack(Blocks.field_150479_bC), 'B', new ItemStack(Items.field_151137_ax)});
		// Large iron lock
		GameRegistry.addShapedRecipe(new ResourceLocation("varodd", "big_iron_lock"), null, new ItemStack(VOBlocks.LOCK_IRON_BIG), new Object[]
			{"   ", "ItI", "IBI",
			'I', new ItemStack(Items.field_151042_j), 't', new ItemStack(Blocks.field_150479_bC), 'B', new ItemStack(Items.field_151137_ax)});
		// Large gold lock
		GameRegistry.addShapedRecipe(new ResourceLocation("varodd", "big_gold_lock"), null, new ItemStack(VOBlocks.LOCK_GOLD_BIG), new Object[]
			{"   ", "ItI", "IBI",
			'I', new ItemStack(Items.field_151043_k), 't', new ItemStack(Blocks.field_150479_bC), 'B', new ItemStack(Items.field_151137_ax)});
		// Large diamond lock
		GameRegistry.addShapedRecipe(new ResourceLocation("varodd", "big_diamond_lock"), null, new ItemStack(VOBlocks.LOCK_DIAMOND_BIG), new Object[]
			{"   ", "ItI", "IBI",
			'I', new ItemStack(Items.field_151045_i), 't', new ItemStack(Blocks.field_150479_bC), 'B', new ItemStack(Items.field_151137_ax)});
		
		// Stone lock
		GameRegistry.addShapedRecipe(new ResourceLocation("varodd", "stone_lock"), null, new ItemStack(VOItems.LOCK_SIMPLE), new Object[]
			{"III", "ItI", "III",
			'I', new ItemStack(Blocks.field_150344_f), 't', new ItemStack(Blocks.field_150479_bC)});
		// Iron lock
		GameRegistry.addShapedRecipe(new ResourceLocation("varodd", "iron_lock"), null, new ItemStack(VOItems.LOCK_AVERAGE), new Object[]
			{"III", "ItI", "III",
			'I', new ItemStack(Items.field_191525_da), 't', new ItemStack(Blocks.field_150479_bC)});
		// Gold lock
		GameRegistry.addShapedRecipe(new ResourceLocation("varodd", "gold_lock"), null, new ItemStack(VOItems.LOCK_GOOD), new Object[]
			{"III", "ItI", "III",
			'I', new ItemStack(Items.field_151074_bl), 't', new ItemStack(Blocks.field_150479_bC)});
		// Diamond lock
		GameRegistry.addShapedRecipe(new ResourceLocation("varodd", "diamond_lock"), null, new ItemStack(VOItems.LOCK_SUPERIOR), new Object[]
			{"III", "ItI", "III",
			'I', new ItemStack(VOItems.DIAMOND_COIN), 't', new ItemStack(Blocks.field_150479_bC)});
		
		// Brazier
		GameRegistry.addShapedRecipe(new ResourceLocation("varodd", "brazier"), null, new ItemStack(VOBlocks.BRAZIER_UNLIT), new Object[]
			{"   ", "iCi", "iii",
			'i', new ItemStack(Items.field_151042_j), 'C', new ItemStack(Items.field_151044_h)});
		// Sconces
		registry.register(new RecipeSconce());
		
		// Gear
		GameRegistry.addShapedRecipe(new ResourceLocation("varodd", "gear"), null, new ItemStack(VOBlocks.GEAR), new Object[]
			{" I ", "ISI", " I ",
			'I', new ItemStack(Items.field_151042_j), 'S', new ItemStack(Blocks.field_150348_b)});
		
		// Conveyor track
		GameRegistry.addShapedRecipe(new ResourceLocation("varodd", "simple_conveyor_track"), null, new ItemStack(VOBlocks.TRACK_BASIC_NORMAL, 2), new Object[]
			{"IRI", "GRG", "IRI",
			'I', new ItemStack(Items.field_151042_j), 'G', new ItemStack(VOBlocks.GEAR), 'R', new ItemStack(Blocks.field_150448_aq)});
		
		// Same rail spine as the simple track, but gears take the place of iron at the four
		// corners, leaving two iron. Every tier yields two tracks.
		GameRegistry.addShapedRecipe(new ResourceLocation("varodd", "average_conveyor_track"), null, new ItemStack(VOBlocks.TRACK_MID_NORMAL, 2), new Object[]
			{"GRG", "IRI", "GRG",
			'I', new ItemStack(Items.field_151042_j), 'G', new ItemStack(VOBlocks.GEAR), 'R', new ItemStack(Blocks.field_150448_aq)});
		
		// The top tier drops iron entirely: six gears flank the rail column.
		GameRegistry.addShapedRecipe(new ResourceLocation("varodd", "superior_conveyor_track"), null, new ItemStack(VOBlocks.TRACK_HIGH_NORMAL, 2), new Object[]
			{"GRG", "GRG", "GRG",
			'G', new ItemStack(VOBlocks.GEAR), 'R', new ItemStack(Blocks.field_150448_aq)});
		
		// Coin purse
		GameRegistry.addShapedRecipe(new ResourceLocation("varodd", "coin_purse"), null, new ItemStack(VOItems.COIN_PURSE), new Object[]
			{" s ", "lCl", " l ", 
			's', new ItemStack(Items.field_151007_F), 'l', new ItemStack(Items.field_151116_aA), 'C', new ItemStack(VOItems.GOLD_COIN)});
		
		// Alembic
		GameRegistry.addShapedRecipe(new ResourceLocation("varodd", "alembic"), null, new ItemStack(VOBlocks.ALEMBIC), new Object[]
			{"   ", "Gi ", "C W",
			'G', PotionUtils.func_185188_a(new ItemStack(Items.field_151068_bn), PotionTypes.field_185230_b), 'C', new ItemStack(Items.field_151044_h), 'i', new ItemStack(Items.field_151042_j), 'W', new ItemStack(Items.field_151069_bo)});
		
		// Pots
		GameRegistry.addShapedRecipe(new ResourceLocation("varodd", "clay_pot"), null, new ItemStack(VOBlocks.POT_CLAY), new Object[]
			{"ItI", "I I", "III",
			'I', new ItemStack(Items.field_151118_aC), 't', new ItemStack(Blocks.field_150415_aT)});
		// Uses the same shape as the clay pot, with only the wall and top ingredients swapped.
		GameRegistry.addShapedRecipe(new ResourceLocation("varodd", "steel_pot"), null, new ItemStack(VOBlocks.POT_IRON), new Object[]
			{"ItI", "I I", "III",
			'I', new ItemStack(Items.field_151042_j), 't', new ItemStack(Blocks.field_180400_cw)});
		
		// Scarecrow
		GameRegistry.addShapedRecipe(new ResourceLocation("varodd", "scarecrow"), null, new ItemStack(VOItems.SCARECROW), new Object[]
			{" H ", "sHs", " s ",
			'H', new ItemStack(Blocks.field_150407_cf), 's', new ItemStack(Items.field_151055_y)});
		
		// Guillotine blade
		GameRegistry.addShapedRecipe(new ResourceLocation("varodd", "guillotine_blade"), null, new ItemStack(VOBlocks.FALLING_BLADE), new Object[]
			{"OOO", "III", "NNN",
			'O', new ItemStack(Blocks.field_150343_Z), 'I', new ItemStack(Items.field_151042_j), 'N', new ItemStack(Items.field_191525_da)});
		
		// Clock
		GameRegistry.addShapedRecipe(new ResourceLocation("varodd", "clock"), null, new ItemStack(VOBlocks.CLOCK), new Object[]
			{"SrS", "rcr", "SrS",
			'S', new ItemStack(Blocks.field_150348_b), 'r', new ItemStack(Items.field_151137_ax), 'c', new ItemStack(Items.field_151113_aN)});
	}
	
	/** Register a provided ore-based recipe */
	private static void registerOreRecipe(IForgeRegistry<IRecipe> registry, IRecipe recipe)
	{
		// The registry requires a name before registration. It is rebuilt from the string the
		// recipe returns from func_193358_e, which for the ore recipes in init comes from the
		// ResourceLocation passed first to their constructors. For example, "varodd:timer" becomes
		// the timer recipe's registry name.
		recipe.setRegistryName(new ResourceLocation(recipe.func_193358_e()));
		registry.register(recipe);
	}
	
	/** Returns an ItemStack of a player's head */
	public static ItemStack getOwnedSkull(String name)
	{
		// Builds a metadata-3 stack tagged {SkullOwner:{Name:name}}. This is the compound layout
		// that getSkullOwner checks second, so getSkullOwner(getOwnedSkull("x")) returns "x".
		ItemStack skull = new ItemStack(Items.field_151144_bL, 1, 3);
		NBTTagCompound nestedOwner = new NBTTagCompound();
		nestedOwner.func_74778_a("Name", name);
		NBTTagCompound skullData = new NBTTagCompound();
		skullData.func_74782_a("SkullOwner", nestedOwner);
		// The stack is fresh, so this tag becomes its whole NBT with nothing else to merge.
		skull.func_77982_d(skullData);
		return skull;
	}
	
	/** Checks to see if two skulls share the same owner */
	public static boolean isSameSkull(ItemStack firstSkull, ItemStack secondSkull)
	{
		// Check meta data
		if(firstSkull.func_77960_j() != secondSkull.func_77960_j())
			return false;
		// If not likely to be a player head, return true
		if(firstSkull.func_77960_j() != 3)
			return true;
		//Check skull owner name tags
		return Objects.equals(getSkullOwner(firstSkull), getSkullOwner(secondSkull));
	}
	
	/** Gets the string name tag of a player who owns the given item stack's skull */
	public static String getSkullOwner(ItemStack stack)
	{
		// If skull's metadata matches a player skull and has NBT
		if(stack.func_77960_j() == 3 && stack.func_77942_o())
		{
			// If NBT contains a string value
			if(stack.func_77978_p().func_150297_b("SkullOwner", 8))
				return stack.func_77978_p().func_74779_i("SkullOwner");
			// If NBT contains a compound tag
			else if(stack.func_77978_p().func_150297_b("SkullOwner", 10))
			{
				// The compound layout nests the owner under a string "Name". If that key is
				// missing or not a string, control falls through to the null below.
				NBTTagCompound owner = stack.func_77978_p().func_74775_l("SkullOwner");
				// And that compound tag contains a name value
				if(owner.func_150297_b("Name", 8))
					return owner.func_74779_i("Name");
			}
		}
		// Reached for any metadata other than 3, a stack without NBT, or a SkullOwner tag of
		// another type. Because isSameSkull compares owners with Objects.equals, two metadata-3
		// skulls that both land here count as the same skull.
		return null;
	}
	
	/** Simple check to see if two item stacks match initial criteria */
	public static boolean doStacksMatch(ItemStack firstStack, ItemStack secondStack)
	{
		// Requires func_77969_a to hold and the func_77960_j values to be equal. Tag data is left
		// to doStacksMatchNBT.
		return firstStack.func_77969_a(secondStack) && firstStack.func_77960_j() == secondStack.func_77960_j();
	}
	
	/** In addition to doStacksMatch, makes an additional check for items with NBT data: skulls, specifically */
	public static boolean doStacksMatchNBT(ItemStack firstStack, ItemStack secondStack)
	{
		// Tags are compared only after the basic match passes, so stacks with different items or
		// metadata are rejected without reading any NBT.
		if(doStacksMatch(firstStack, secondStack))
		{
			// For skulls, the owner name decides, via isSameSkull, instead of a full tag
			// comparison. Two skulls with the same owner but other differing tags therefore still
			// match.
			if(firstStack.func_77973_b() == Items.field_151144_bL)
				return isSameSkull(firstStack, secondStack);
			else
				return ItemStack.func_77970_a(firstStack, secondStack);
		}
		// Any stack that fails doStacksMatch ends here, whatever its tags.
		return false;
	}
}
