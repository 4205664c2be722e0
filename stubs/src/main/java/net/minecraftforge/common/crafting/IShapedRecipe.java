// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.common.crafting;

import net.minecraft.item.crafting.IRecipe;

/** A recipe with a shape: its ingredients are width x height cells, row-major. */
public interface IShapedRecipe extends IRecipe
{
    int getRecipeWidth();
    int getRecipeHeight();
}
