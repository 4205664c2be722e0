// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public interface IRecipe extends IForgeRegistryEntry<IRecipe>
{
    boolean func_77569_a(InventoryCrafting inv, World worldIn);

    ItemStack func_77572_b(InventoryCrafting inv);

    /** Whether the recipe fits a grid of that size. */
    boolean func_194133_a(int width, int height);

    ItemStack func_77571_b();

    /** What stays in the grid after crafting (container items are not modelled: nothing stays). */
    default NonNullList<ItemStack> func_179532_b(InventoryCrafting inv)
    {
        return NonNullList.<ItemStack>func_191197_a(inv.func_70302_i_(), ItemStack.field_190927_a);
    }

    default NonNullList<Ingredient> func_192400_c() { return NonNullList.<Ingredient>func_191196_a(); }

    default boolean func_192399_d() { return false; }

    default String func_193358_e() { return ""; }
}
