/*
 * A shapeless recipe that matches exactly one water-type potion bottle plus exactly one of the
 * four VOItems symbols, with nothing else in the grid. Its result is always one HOLY_WATER.
 * func_179532_b builds the leftovers: empty stacks everywhere except the symbol's slot, which gets
 * a copy of the symbol so it goes back into the grid.
 */
package com.prinedor.variousoddities.item.crafting;

import com.prinedor.variousoddities.init.VOItems;

import net.minecraft.init.Items;
import net.minecraft.init.PotionTypes;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** A water bottle blessed with a holy symbol, in any order, makes holy water; the symbol stays in the grid */
public class RecipeHolyWater extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe
{
	public RecipeHolyWater()
	{
		setRegistryName("varodd", "holy_water");
	}
	
	private static boolean isSymbol(ItemStack stack)
	{
		Item item = stack.func_77973_b();
		return item == VOItems.SYMBOL_WOOD || item == VOItems.SYMBOL_STONE || item == VOItems.SYMBOL_IRON || item == VOItems.SYMBOL_GOLD;
	}
	
	public boolean func_77569_a(InventoryCrafting inv, World worldIn)
	{
		// Counts are used instead of flags so that a second bottle or a second symbol is still
		// seen, and then rejected by the final check.
		int water = 0, symbols = 0;
		for(int i = 0; i < inv.func_70302_i_(); i++)
		{
			ItemStack stack = inv.func_70301_a(i);
			if(stack.func_190926_b())
				continue;
			else if(stack.func_77973_b() == Items.field_151068_bn && PotionUtils.func_185191_c(stack) == PotionTypes.field_185230_b)
				water++;
			else if(isSymbol(stack))
				symbols++;
			else
				return false;
		}
		// For example, one bottle, one symbol and seven empty slots give 1 and 1, which is true.
		// Two bottles and one symbol give water 2, which is false.
		return water == 1 && symbols == 1;
	}
	
	public ItemStack func_77572_b(InventoryCrafting inv){ return func_77571_b(); }
	
	public NonNullList<ItemStack> func_179532_b(InventoryCrafting inv)
	{
		// The list starts with one empty entry per grid slot, so every slot that does not hold a
		// symbol gives nothing back.
		NonNullList<ItemStack> left = NonNullList.<ItemStack>func_191197_a(inv.func_70302_i_(), ItemStack.field_190927_a);
		for(int i = 0; i < left.size(); i++)
			if(isSymbol(inv.func_70301_a(i)))
				left.set(i, inv.func_70301_a(i).func_77946_l());
		return left;
	}
	
	/**
	 * Two slots is the smallest grid that can hold both ingredients.
	 */
	public boolean func_194133_a(int width, int height){ return width * height >= 2; }
	
	public ItemStack func_77571_b(){ return new ItemStack(VOItems.HOLY_WATER); }
	
	public boolean func_192399_d(){ return true; }
}
