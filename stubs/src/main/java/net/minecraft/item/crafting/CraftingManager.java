// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.item.crafting;

import javax.annotation.Nullable;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;

/** All crafting recipes by name (Forge's recipe registry mirrors into it). */
public class CraftingManager
{
    /**
     * Starts empty and nothing here fills it, while the game registers its built-in JSON recipes
     * at startup.
     */
    public static final RegistryNamespaced<ResourceLocation, IRecipe> field_193380_a = new RegistryNamespaced<ResourceLocation, IRecipe>();

    @Nullable
    public static IRecipe func_193373_a(ResourceLocation name) { return field_193380_a.func_82594_a(name); }

    public static int func_193375_a(IRecipe recipe) { return field_193380_a.func_148757_b(recipe); }

    @Nullable
    public static IRecipe func_193374_a(int id) { return field_193380_a.func_148754_a(id); }

    @Nullable
    public static IRecipe func_192413_b(InventoryCrafting grid, World worldIn)
    {
        for (IRecipe recipe : field_193380_a)
            if (recipe.func_77569_a(grid, worldIn)) return recipe;
        return null;
    }

    /** The result of the first recipe the grid matches, or EMPTY. */
    public static ItemStack func_82787_a(InventoryCrafting grid, World worldIn)
    {
        IRecipe recipe = func_192413_b(grid, worldIn);
        return recipe == null ? ItemStack.field_190927_a : recipe.func_77572_b(grid);
    }

    public static NonNullList<ItemStack> func_180303_b(InventoryCrafting grid, World worldIn)
    {
        IRecipe recipe = func_192413_b(grid, worldIn);
        if (recipe != null) return recipe.func_179532_b(grid);
        NonNullList<ItemStack> left = NonNullList.<ItemStack>func_191197_a(grid.func_70302_i_(), ItemStack.field_190927_a);
        for (int i = 0; i < left.size(); ++i)
            left.set(i, grid.func_70301_a(i));
        return left;
    }
}
