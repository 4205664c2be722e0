// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public interface IItemHandler
{
    int getSlots();

    ItemStack getStackInSlot(int slot);

    /** Inserts into the slot; returns what did not fit. With simulate the handler is not changed. */
    ItemStack insertItem(int slot, ItemStack stack, boolean simulate);

    /** Takes up to amount from the slot; with simulate the handler is not changed. */
    ItemStack extractItem(int slot, int amount, boolean simulate);

    int getSlotLimit(int slot);
}
