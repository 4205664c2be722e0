/*
 * A shapeless recipe that matches when the grid holds exactly one torch-block item and one
 * field_151042_j stack, with nothing else. The output is a fixed stack of two VOBlocks.SCONCE,
 * whatever is in the grid.
 */
package com.prinedor.variousoddities.item.crafting;

import com.prinedor.variousoddities.init.VOBlocks;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** A torch set in an iron ingot, in any order, makes two wall sconces */
public class RecipeSconce extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe
{
	public RecipeSconce()
	{
		setRegistryName("varodd", "sconce");
	}
	
	public boolean func_77569_a(InventoryCrafting inv, World worldIn)
	{
		// The flags record each ingredient and also reject a second one: a repeat finds its flag
		// set and falls through to return false.
		boolean torch = false, iron = false;
		for(int i = 0; i < inv.func_70302_i_(); i++)
		{
			ItemStack stack = inv.func_70301_a(i);
			if(stack.func_190926_b())
				continue;
			else if(stack.func_77973_b() == Item.func_150898_a(Blocks.field_150478_aa) && !torch)
				torch = true;
			else if(stack.func_77973_b() == Items.field_151042_j && !iron)
				iron = true;
			else
				return false;
		}
		// An empty grid leaves both flags false, so it fails.
		return torch && iron;
	}
	
	public ItemStack func_77572_b(InventoryCrafting inv){ return func_77571_b(); }
	
	/**
	 * Two slots is the smallest grid that can hold both ingredients.
	 */
	public boolean func_194133_a(int width, int height){ return width * height >= 2; }
	
	public ItemStack func_77571_b(){ return new ItemStack(VOBlocks.SCONCE, 2); }
	
	public boolean func_192399_d(){ return true; }
}
