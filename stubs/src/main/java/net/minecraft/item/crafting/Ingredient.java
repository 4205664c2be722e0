// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.item.crafting;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

/** What a recipe slot accepts: stacks of the same item (and meta, unless the meta is the wildcard 32767). */
public class Ingredient implements Predicate<ItemStack>
{
    public static final Ingredient field_193370_a = new Ingredient(new ItemStack[0]);
    private final ItemStack[] matchingStacks;

    protected Ingredient(ItemStack... stacks) { this.matchingStacks = stacks; }

    public ItemStack[] func_193365_a() { return this.matchingStacks; }

    public boolean test(@Nullable ItemStack stack)
    {
        if (stack == null) return false;
        if (this.matchingStacks.length == 0) return stack.func_190926_b();
        for (ItemStack s : this.matchingStacks)
            if (s.func_77973_b() == stack.func_77973_b() && (s.func_77960_j() == 32767 || s.func_77960_j() == stack.func_77960_j()))
                return true;
        return false;
    }

    public static Ingredient func_193369_a(ItemStack... stacks)
    {
        for (ItemStack s : stacks)
            if (!s.func_190926_b()) return new Ingredient(stacks);
        return field_193370_a;
    }
}
