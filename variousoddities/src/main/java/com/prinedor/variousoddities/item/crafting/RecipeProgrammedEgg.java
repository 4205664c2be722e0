/*
 * A shapeless recipe whose matching and result share one routine: func_77569_a matches exactly
 * when func_77572_b builds a non-empty stack. The grid must hold exactly one egg that passes
 * ItemEggVO.isItemEgg and names an entity, plus at least one other stack. All the other stacks go
 * to EggInscriptions.getMatching. The result is a PROGRAMMED_EGG that carries a copy of the egg's
 * tag and its entity id, with the matched inscription added.
 */
package com.prinedor.variousoddities.item.crafting;

import com.prinedor.variousoddities.init.VOItems;
import com.prinedor.variousoddities.item.ItemEggVO;
import com.prinedor.variousoddities.item.inscriptions.EggInscription;
import com.prinedor.variousoddities.item.inscriptions.EggInscriptions;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemMonsterPlacer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** One egg holding a creature, and the ingredients of an inscription, make a programmed egg with that inscription */
public class RecipeProgrammedEgg extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe
{
	public RecipeProgrammedEgg()
	{
		setRegistryName("varodd", "programmed_egg");
	}
	
	public boolean func_77569_a(InventoryCrafting inv, World worldIn){ return !func_77572_b(inv).func_190926_b(); }
	
	public ItemStack func_77572_b(InventoryCrafting inv)
	{
		ItemStack egg = ItemStack.field_190927_a;
		List<ItemStack> ingredients = new ArrayList<>();
		for(int i = 0; i < inv.func_70302_i_(); i++)
		{
			ItemStack stack = inv.func_70301_a(i);
			if(stack.func_190926_b())
				continue;
			// An egg item with no entity id is treated as an ingredient, not as the egg.
			if(ItemEggVO.isItemEgg(stack.func_77973_b()) && ItemMonsterPlacer.func_190908_h(stack) != null)
			{
				// A second qualifying egg rejects the whole grid.
				if(!egg.func_190926_b())
					return ItemStack.field_190927_a;
				egg = stack;
			}
			else
				ingredients.add(stack);
		}
		// Both a missing egg and an empty ingredient list give null here, so getMatching is not
		// called for them.
		EggInscription inscription = egg.func_190926_b() || ingredients.isEmpty() ? null : EggInscriptions.getMatching(ingredients);
		if(inscription == null)
			return ItemStack.field_190927_a;
		ItemStack result = new ItemStack(VOItems.PROGRAMMED_EGG);
		// Copying the egg's tag first keeps any inscriptions already on it, so addInscription can
		// raise their count or refuse a repeat.
		if(egg.func_77942_o())
			result.func_77982_d(egg.func_77978_p().func_74737_b());
		// The entity id is written after the tag copy, so setting the tag cannot overwrite it.
		ItemMonsterPlacer.func_185078_a(result, ItemMonsterPlacer.func_190908_h(egg));
		// If the inscription is already present and does not stack, addInscription returns false
		// and the recipe does not match.
		return EggInscriptions.addInscription(result, inscription) ? result : ItemStack.field_190927_a;
	}
	
	public boolean func_194133_a(int width, int height){ return width * height >= 2; }
	
	public ItemStack func_77571_b(){ return new ItemStack(VOItems.PROGRAMMED_EGG); }
	
	public boolean func_192399_d(){ return true; }
}
