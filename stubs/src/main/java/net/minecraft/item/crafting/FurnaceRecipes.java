// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Smelting: input stack (meta 32767 matches any meta) to result and experience. */
public class FurnaceRecipes
{
    /**
     * Both maps start empty here, while the real class fills them with the vanilla smelting
     * recipes when constructed.
     */
    private static final FurnaceRecipes SMELTING_BASE = new FurnaceRecipes();
    private final Map<ItemStack, ItemStack> smeltingList = new LinkedHashMap<ItemStack, ItemStack>();
    private final Map<ItemStack, Float> experienceList = new LinkedHashMap<ItemStack, Float>();

    public static FurnaceRecipes func_77602_a() { return SMELTING_BASE; }

    public void func_151393_a(Block input, ItemStack stack, float experience) { this.func_151396_a(Item.func_150898_a(input), stack, experience); }

    public void func_151396_a(Item input, ItemStack stack, float experience) { this.func_151394_a(new ItemStack(input, 1, 32767), stack, experience); }

    public void func_151394_a(ItemStack input, ItemStack stack, float experience)
    {
        if (!this.func_151395_a(input).func_190926_b()) return;
        this.smeltingList.put(input, stack);
        this.experienceList.put(stack, experience);
    }

    public ItemStack func_151395_a(ItemStack stack)
    {
        for (Map.Entry<ItemStack, ItemStack> entry : this.smeltingList.entrySet())
            if (this.compareItemStacks(stack, entry.getKey())) return entry.getValue();
        return ItemStack.field_190927_a;
    }

    private boolean compareItemStacks(ItemStack stack, ItemStack key)
    {
        return key.func_77973_b() == stack.func_77973_b() && (key.func_77960_j() == 32767 || key.func_77960_j() == stack.func_77960_j());
    }

    public Map<ItemStack, ItemStack> func_77599_b() { return this.smeltingList; }

    public float func_151398_b(ItemStack stack)
    {
        // Unlike the Forge version, this does not first ask the item for its own smelting
        // experience.
        for (Map.Entry<ItemStack, Float> entry : this.experienceList.entrySet())
            if (this.compareItemStacks(stack, entry.getKey())) return entry.getValue();
        return 0.0F;
    }
}
