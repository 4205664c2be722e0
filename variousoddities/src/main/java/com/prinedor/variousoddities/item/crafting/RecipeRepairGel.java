/*
 * A shapeless recipe that pairs one damaged item, whose item passes func_77645_m, with one or more
 * field_151123_aH stacks. Matching and output share func_77572_b. The result is a one-item copy of
 * the tool whose damage drops by a quarter of func_77958_k for each gel stack, never going below
 * zero.
 */
package com.prinedor.variousoddities.item.crafting;

import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** A damaged item smeared with slimeballs as repair gel: each ball mends a quarter of its durability */
public class RecipeRepairGel extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe
{
	public RecipeRepairGel()
	{
		setRegistryName("varodd", "repair_gel");
	}
	
	public boolean func_77569_a(InventoryCrafting inv, World worldIn){ return !func_77572_b(inv).func_190926_b(); }
	
	public ItemStack func_77572_b(InventoryCrafting inv)
	{
		ItemStack tool = ItemStack.field_190927_a;
		// Each occupied gel slot counts once, whatever the size of its stack.
		int gel = 0;
		for(int i = 0; i < inv.func_70302_i_(); i++)
		{
			ItemStack stack = inv.func_70301_a(i);
			if(stack.func_190926_b())
				continue;
			else if(stack.func_77973_b() == Items.field_151123_aH)
				gel++;
			else if(tool.func_190926_b() && stack.func_77951_h() && stack.func_77973_b().func_77645_m())
				tool = stack;
			else
				return ItemStack.field_190927_a;
		}
		if(tool.func_190926_b() || gel == 0)
			return ItemStack.field_190927_a;
		ItemStack result = tool.func_77946_l();
		result.func_190920_e(1);
		// Each gel removes max(1, func_77958_k / 4). For example, with a maximum of 250, damage
		// 200 and 2 gels: 200 - 2*62 = 76. With a maximum of 3 the quarter rounds to 0, so the
		// floor of 1 applies. The outer Math.max keeps the result from dropping below zero.
		result.func_77964_b(Math.max(0, tool.func_77952_i() - gel * Math.max(1, tool.func_77958_k() / 4)));
		return result;
	}
	
	public boolean func_194133_a(int width, int height){ return width * height >= 2; }
	
	/**
	 * The plain output is empty because the real result depends on the tool in the grid.
	 */
	public ItemStack func_77571_b(){ return ItemStack.field_190927_a; }
	
	public boolean func_192399_d(){ return true; }
}
