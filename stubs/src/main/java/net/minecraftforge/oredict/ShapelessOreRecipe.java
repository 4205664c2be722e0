// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** A shapeless recipe whose ingredients may be ore names; each grid stack must fill a distinct ingredient. */
public class ShapelessOreRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe
{
    private final ItemStack output;
    private final String group;
    private final List<Object> inputs = new ArrayList<Object>();

    public ShapelessOreRecipe(@Nullable ResourceLocation group, Block result, Object... recipe)
    {
        this(group, new ItemStack(result), recipe);
    }

    public ShapelessOreRecipe(@Nullable ResourceLocation group, Item result, Object... recipe)
    {
        this(group, new ItemStack(result), recipe);
    }

    public ShapelessOreRecipe(@Nullable ResourceLocation group, ItemStack result, Object... recipe)
    {
        this.output = result.func_77946_l();
        this.group = group == null ? "" : group.toString();
        for (Object in : recipe)
            inputs.add(ShapedOreRecipe.toInput(in));
    }

    public boolean func_77569_a(InventoryCrafting inv, World world)
    {
        List<ItemStack> stacks = new ArrayList<ItemStack>();
        for (int i = 0; i < inv.func_70302_i_(); i++)
            if (!inv.func_70301_a(i).func_190926_b())
                stacks.add(inv.func_70301_a(i));
        if (stacks.size() != inputs.size())
            return false;
        return assign(stacks, 0, new boolean[inputs.size()]);
    }

    /** Tries to give each stack its own ingredient (backtracking, so overlapping ore lists are handled). */
    private boolean assign(List<ItemStack> stacks, int index, boolean[] used)
    {
        if (index == stacks.size())
            return true;
        for (int i = 0; i < inputs.size(); i++)
            if (!used[i] && ShapedOreRecipe.inputMatches(inputs.get(i), stacks.get(index)))
            {
                used[i] = true;
                if (assign(stacks, index + 1, used))
                    return true;
                used[i] = false;
            }
        return false;
    }

    public ItemStack func_77572_b(InventoryCrafting inv)
    {
        return output.func_77946_l();
    }

    public boolean func_194133_a(int w, int h)
    {
        return w * h >= inputs.size();
    }

    public ItemStack func_77571_b()
    {
        return output;
    }

    public String func_193358_e()
    {
        return group;
    }

    public NonNullList<Ingredient> func_192400_c()
    {
        NonNullList<Ingredient> list = NonNullList.<Ingredient>func_191196_a();
        // Ore names become fixed copies of their lists here, unlike Forge's ore ingredients, which
        // follow later registrations.
        for (Object input : inputs) list.add(ShapedOreRecipe.toIngredient(input));
        return list;
    }
}
