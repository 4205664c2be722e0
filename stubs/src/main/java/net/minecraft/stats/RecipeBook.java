// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.stats;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.item.crafting.IRecipe;

public class RecipeBook
{
    /**
     * Insertion-ordered sets, where the real book keeps bit sets indexed by registry id.
     */
    protected final Set<IRecipe> recipes = new LinkedHashSet<IRecipe>();
    protected final Set<IRecipe> newRecipes = new LinkedHashSet<IRecipe>();

    public void func_194073_a(IRecipe recipe) { if (!recipe.func_192399_d()) this.recipes.add(recipe); }
    public boolean func_193830_f(IRecipe recipe) { return this.recipes.contains(recipe); }
    public void func_193831_b(IRecipe recipe) { this.recipes.remove(recipe); this.newRecipes.remove(recipe); }
    public boolean func_194076_e(IRecipe recipe) { return this.newRecipes.contains(recipe); }
    public void func_194074_f(IRecipe recipe) { this.newRecipes.remove(recipe); }
    public void func_193825_e(IRecipe recipe) { this.newRecipes.add(recipe); }
}
