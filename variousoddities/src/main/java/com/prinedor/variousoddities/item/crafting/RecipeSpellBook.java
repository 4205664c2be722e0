/*
 * Matches a grid with exactly one field_151122_aG stack and one VOItems.MAGIC_INK stack, and
 * returns a fresh SPELL_BOOK. The ink's meta is never checked, so every colour works. Nothing from
 * the grid, including the ink's colour, carries into the result.
 */
package com.prinedor.variousoddities.item.crafting;

import com.prinedor.variousoddities.init.VOItems;

import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** A book and magic ink of any colour, in any order, make a blank spell book */
public class RecipeSpellBook extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe
{
	public RecipeSpellBook()
	{
		setRegistryName("varodd", "spell_book");
	}
	
	public boolean func_77569_a(InventoryCrafting inv, World worldIn)
	{
		// As in the other shapeless recipes, a set flag sends a duplicate book or ink to the
		// rejecting branch.
		boolean book = false, ink = false;
		for(int i = 0; i < inv.func_70302_i_(); i++)
		{
			ItemStack stack = inv.func_70301_a(i);
			if(stack.func_190926_b())
				continue;
			else if(stack.func_77973_b() == Items.field_151122_aG && !book)
				book = true;
			else if(stack.func_77973_b() == VOItems.MAGIC_INK && !ink)
				ink = true;
			else
				return false;
		}
		return book && ink;
	}
	
	public ItemStack func_77572_b(InventoryCrafting inv){ return func_77571_b(); }
	
	/**
	 * Two slots is the least that holds both ingredients.
	 */
	public boolean func_194133_a(int width, int height){ return width * height >= 2; }
	
	public ItemStack func_77571_b(){ return new ItemStack(VOItems.SPELL_BOOK); }
	
	public boolean func_192399_d(){ return true; }
}
