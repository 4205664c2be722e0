// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import net.minecraftforge.common.crafting.IShapedRecipe;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * A shaped recipe whose cells may name ore dictionary entries. Built like Forge's: rows of characters, then
 * character / ingredient pairs (ItemStack, Item, Block or ore name). Matches mirrored too.
 */
public class ShapedOreRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IShapedRecipe
{
    private final ItemStack output;
    private final String group;
    private final int width;
    private final int height;
    /** Row-major; each cell null (empty), an ItemStack or a List<ItemStack> of ore stacks. */
    private final Object[] inputs;

    public ShapedOreRecipe(@Nullable ResourceLocation group, Block result, Object... recipe)
    {
        this(group, new ItemStack(result), recipe);
    }

    public ShapedOreRecipe(@Nullable ResourceLocation group, Item result, Object... recipe)
    {
        this(group, new ItemStack(result), recipe);
    }

    public ShapedOreRecipe(@Nullable ResourceLocation group, ItemStack result, Object... recipe)
    {
        this.output = result.func_77946_l();
        this.group = group == null ? "" : group.toString();
        int idx = 0;
        if (recipe.length > 0 && recipe[0] instanceof Boolean)
            idx++; // mirrored flag; this stand-in always also tries the mirror image
        List<String> rows = new ArrayList<String>();
        if (recipe[idx] instanceof String[])
        {
            for (String r : (String[]) recipe[idx++])
                rows.add(r);
        }
        else
            while (idx < recipe.length && recipe[idx] instanceof String)
                rows.add((String) recipe[idx++]);
        Map<Character, Object> keys = new HashMap<Character, Object>();
        for (; idx + 1 < recipe.length; idx += 2)
            keys.put((Character) recipe[idx], toInput(recipe[idx + 1]));
        this.height = rows.size();
        int w = 0;
        for (String r : rows)
            w = Math.max(w, r.length());
        this.width = w;
        this.inputs = new Object[width * height];
        for (int y = 0; y < height; y++)
            for (int x = 0; x < rows.get(y).length(); x++)
            {
                char c = rows.get(y).charAt(x);
                if (c == ' ')
                    continue;
                if (!keys.containsKey(c))
                    throw new IllegalArgumentException("Recipe " + this.group + " has no ingredient for '" + c + "'");
                inputs[y * width + x] = keys.get(c);
            }
    }

    /** An ingredient argument as a recipe input: an ItemStack, or the live ore list for an ore name. */
    static Object toInput(Object in)
    {
        if (in instanceof ItemStack)
            return ((ItemStack) in).func_77946_l();
        if (in instanceof Item)
            return new ItemStack((Item) in, 1, OreDictionary.WILDCARD_VALUE);
        if (in instanceof Block)
            return new ItemStack((Block) in, 1, OreDictionary.WILDCARD_VALUE);
        if (in instanceof String)
            return OreDictionary.getOres((String) in);
        throw new IllegalArgumentException("Invalid recipe ingredient: " + in);
    }

    /** A recipe input as an Ingredient: empty for an empty cell, else the stack or the ore list's stacks. */
    @SuppressWarnings("unchecked")
    static Ingredient toIngredient(@Nullable Object input)
    {
        if (input == null) return Ingredient.field_193370_a;
        if (input instanceof ItemStack) return Ingredient.func_193369_a((ItemStack) input);
        // The ore list is copied as it stands at this call, so stacks registered later are
        // missing; Forge's ore ingredient follows the list.
        return Ingredient.func_193369_a(((List<ItemStack>) input).toArray(new ItemStack[0]));
    }

    /** Whether a stack in the grid satisfies one recipe input (null input = empty cell). */
    @SuppressWarnings("unchecked")
    static boolean inputMatches(@Nullable Object input, ItemStack stack)
    {
        if (input == null)
            return stack.func_190926_b();
        if (stack.func_190926_b())
            return false;
        if (input instanceof ItemStack)
            return OreDictionary.itemMatches((ItemStack) input, stack, false);
        for (ItemStack ore : (List<ItemStack>) input)
            if (OreDictionary.itemMatches(ore, stack, false))
                return true;
        return false;
    }

    public boolean func_77569_a(InventoryCrafting inv, World world)
    {
        for (int x = 0; x <= inv.func_174922_i() - width; x++)
            for (int y = 0; y <= inv.func_174923_h() - height; y++)
                if (matchesAt(inv, x, y, false) || matchesAt(inv, x, y, true))
                    return true;
        return false;
    }

    private boolean matchesAt(InventoryCrafting inv, int startX, int startY, boolean mirror)
    {
        for (int x = 0; x < inv.func_174922_i(); x++)
            for (int y = 0; y < inv.func_174923_h(); y++)
            {
                int rx = x - startX, ry = y - startY;
                Object input = null;
                if (rx >= 0 && ry >= 0 && rx < width && ry < height)
                    input = inputs[ry * width + (mirror ? width - 1 - rx : rx)];
                if (!inputMatches(input, inv.func_70463_b(x, y)))
                    return false;
            }
        return true;
    }

    public ItemStack func_77572_b(InventoryCrafting inv)
    {
        return output.func_77946_l();
    }

    public boolean func_194133_a(int w, int h)
    {
        return w >= width && h >= height;
    }

    public ItemStack func_77571_b()
    {
        return output;
    }

    public NonNullList<Ingredient> func_192400_c()
    {
        NonNullList<Ingredient> list = NonNullList.<Ingredient>func_191196_a();
        for (Object input : inputs) list.add(toIngredient(input));
        return list;
    }

    public int getRecipeWidth() { return width; }
    public int getRecipeHeight() { return height; }

    public String func_193358_e()
    {
        return group;
    }
}
