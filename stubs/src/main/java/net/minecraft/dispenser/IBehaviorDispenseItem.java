// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.dispenser;

import net.minecraft.item.ItemStack;

public interface IBehaviorDispenseItem
{
    IBehaviorDispenseItem field_82483_a = new IBehaviorDispenseItem()
    {
        public ItemStack func_82482_a(IBlockSource source, ItemStack stack) { return stack; }
    };

    /** Dispenses the stack; returns what is left in the dispenser's slot. */
    ItemStack func_82482_a(IBlockSource source, ItemStack stack);
}
