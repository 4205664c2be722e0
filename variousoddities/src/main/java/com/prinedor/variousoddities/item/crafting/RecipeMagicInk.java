/*
 * A shapeless recipe, with one instance per dye colour, each under a registry name given by the
 * caller. func_77569_a accepts at most one of each of the three ingredients and fails on any extra
 * or foreign stack. The dye counts only if EnumDyeColor.func_176766_a maps its meta to this
 * recipe's colour. The ink it makes carries that colour's ordinal as its meta.
 */
package com.prinedor.variousoddities.item.crafting;

import com.prinedor.variousoddities.init.VOItems;

import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** A glass bottle, redstone and a dye of this recipe's colour, in any order, make magic ink of that colour */
public class RecipeMagicInk extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe
{
	private final EnumDyeColor color;
	
	public RecipeMagicInk(ResourceLocation nameIn, EnumDyeColor colorIn)
	{
		setRegistryName(nameIn);
		color = colorIn;
	}
	
	public boolean func_77569_a(InventoryCrafting inv, World worldIn)
	{
		// Each flag also works as a guard: a second bottle, redstone or matching dye finds its
		// flag already set and falls through to the rejecting branch.
		boolean bottle = false, redstone = false, dye = false;
		for(int i = 0; i < inv.func_70302_i_(); i++)
		{
			ItemStack stack = inv.func_70301_a(i);
			// item is read before the emptiness check, but for an empty slot it goes unused
			// because the loop continues.
			Item item = stack.func_77973_b();
			if(stack.func_190926_b())
				continue;
			else if(item == Items.field_151069_bo && !bottle)
				bottle = true;
			else if(item == Items.field_151137_ax && !redstone)
				redstone = true;
			else if(item == Items.field_151100_aR && EnumDyeColor.func_176766_a(stack.func_77960_j()) == color && !dye)
				dye = true;
			else
				return false;
		}
		return bottle && redstone && dye;
	}
	
	public ItemStack func_77572_b(InventoryCrafting inv){ return func_77571_b(); }
	
	/**
	 * Three slots are needed for the three ingredients.
	 */
	public boolean func_194133_a(int width, int height){ return width * height >= 3; }
	
	/**
	 * The ink's meta is the colour's ordinal, so each colour recipe yields a distinct meta.
	 */
	public ItemStack func_77571_b(){ return new ItemStack(VOItems.MAGIC_INK, 1, color.ordinal()); }
	
	public boolean func_192399_d(){ return true; }
}
