/*
 * func_77572_b scans for one field_151122_aG stack and one stack that MobTokens maps to a mob
 * class. It turns that class into a key with MobTypes.getEntityKey and writes it as the "Mob"
 * string in a fresh tag on a TYPE_BOOK. func_77569_a matches whenever that result is non-empty,
 * and func_77571_b gives the book with no tag.
 */
package com.prinedor.variousoddities.item.crafting;

import com.prinedor.variousoddities.config.MobTypes;
import com.prinedor.variousoddities.init.VOItems;

import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** A book and one mob token make a type book about that kind of mob (its registry id in NBT "Mob") */
public class RecipeTypeBook extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe
{
	public RecipeTypeBook()
	{
		setRegistryName("varodd", "type_book");
	}
	
	public boolean func_77569_a(InventoryCrafting inv, World worldIn){ return !func_77572_b(inv).func_190926_b(); }
	
	public ItemStack func_77572_b(InventoryCrafting inv)
	{
		boolean book = false;
		// mob guards against a second token. But if getEntityKey returns null for a token, mob
		// stays null, so a later token can still be taken. The grid fails only if no token yields
		// a key.
		String mob = null;
		for(int i = 0; i < inv.func_70302_i_(); i++)
		{
			ItemStack stack = inv.func_70301_a(i);
			if(stack.func_190926_b())
				continue;
			else if(stack.func_77973_b() == Items.field_151122_aG && !book)
				book = true;
			else if(MobTokens.isValidToken(stack) && mob == null)
				mob = MobTypes.getEntityKey(MobTokens.getMatchingMob(stack));
			else
				return ItemStack.field_190927_a;
		}
		if(!book || mob == null)
			return ItemStack.field_190927_a;
		// The result starts from func_77571_b, so it differs from the plain book only by the tag.
		ItemStack result = func_77571_b();
		NBTTagCompound data = new NBTTagCompound();
		data.func_74778_a("Mob", mob);
		result.func_77982_d(data);
		return result;
	}
	
	public boolean func_194133_a(int width, int height){ return width * height >= 2; }
	
	public ItemStack func_77571_b(){ return new ItemStack(VOItems.TYPE_BOOK); }
	
	public boolean func_192399_d(){ return true; }
}
