// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.util.NonNullList;

/** The output slot of a crafting grid: taking the result uses up one of each input. */
public class SlotCrafting extends Slot
{
    private final InventoryCrafting craftMatrix;
    private final EntityPlayer player;

    public SlotCrafting(EntityPlayer player, InventoryCrafting craftingInventory, IInventory inventoryIn, int slotIndex, int xPosition, int yPosition)
    {
        super(inventoryIn, slotIndex, xPosition, yPosition);
        this.player = player;
        this.craftMatrix = craftingInventory;
    }

    public boolean func_75214_a(ItemStack stack) { return false; }

    public ItemStack func_190901_a(EntityPlayer thePlayer, ItemStack stack)
    {
        NonNullList<ItemStack> remaining = CraftingManager.func_180303_b(this.craftMatrix, thePlayer.field_70170_p);
        for (int i = 0; i < remaining.size(); ++i)
        {
            ItemStack input = this.craftMatrix.func_70301_a(i);
            ItemStack left = remaining.get(i);
            if (!input.func_190926_b())
            {
                this.craftMatrix.func_70298_a(i, 1);
                input = this.craftMatrix.func_70301_a(i);
            }
            if (left.func_190926_b()) continue;
            // Minecraft merges a leftover that matches the item still in the slot into that slot;
            // here the leftover goes to the player or is dropped.
            if (input.func_190926_b())
                this.craftMatrix.func_70299_a(i, left);
            else if (!this.player.func_191521_c(left))
                this.player.func_71019_a(left, false);
        }
        return stack;
    }
}
