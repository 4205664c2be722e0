// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.stats;

import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.ResourceLocation;

public class RecipeBookServer extends RecipeBook
{
    /**
     * Unlike the real server book, this sends the player no packet and fires no unlock trigger, so
     * the player argument goes unused.
     */
    public void func_193835_a(List<IRecipe> recipesIn, EntityPlayerMP player)
    {
        for (IRecipe r : recipesIn)
            if (!this.recipes.contains(r) && !r.func_192399_d())
            {
                this.func_194073_a(r);
                this.func_193825_e(r);
            }
    }

    public void func_193834_b(List<IRecipe> recipesIn, EntityPlayerMP player)
    {
        for (IRecipe r : recipesIn) this.func_193831_b(r);
    }

    public NBTTagCompound func_192824_e()
    {
        NBTTagCompound c = new NBTTagCompound();
        NBTTagList known = new NBTTagList();
        for (IRecipe r : this.recipes) if (r.getRegistryName() != null) known.func_74742_a(new NBTTagString(r.getRegistryName().toString()));
        c.func_74782_a("recipes", known);
        NBTTagList fresh = new NBTTagList();
        for (IRecipe r : this.newRecipes) if (r.getRegistryName() != null) fresh.func_74742_a(new NBTTagString(r.getRegistryName().toString()));
        c.func_74782_a("toBeDisplayed", fresh);
        return c;
    }

    public void func_192825_a(NBTTagCompound c)
    {
        NBTTagList known = c.func_150295_c("recipes", 8);
        for (int i = 0; i < known.func_74745_c(); ++i)
        {
            IRecipe r = CraftingManager.func_193373_a(new ResourceLocation(known.func_150307_f(i)));
            // Unknown recipe names are skipped silently, whereas the real book logs them.
            if (r != null) this.func_194073_a(r);
        }
        NBTTagList fresh = c.func_150295_c("toBeDisplayed", 8);
        for (int i = 0; i < fresh.func_74745_c(); ++i)
        {
            IRecipe r = CraftingManager.func_193373_a(new ResourceLocation(fresh.func_150307_f(i)));
            if (r != null) this.func_193825_e(r);
        }
    }
}
