/*
 * Lays out an 18-slot pot inventory as a grid 3 wide and 6 high above the player's inventory, and
 * moves stacks between the two on shift-click. Container slots 0-17 are the pot, 18-44 the
 * player's main grid and 45-53 the hotbar. Use is never refused.
 */
package com.prinedor.variousoddities.inventory.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerPot extends Container
{
    private final IInventory potInventory;
    private final IInventory playerInventory;

    public ContainerPot(InventoryPlayer player, IInventory pot)
    {
        this.potInventory = pot;
        this.playerInventory = player;

        // Pot slots are added in reverse order, bottom row first
        int slot = 18;
        for(int y=0; y<6; ++y)
        {
        	for(int x=0; x<3; ++x)
        		this.func_75146_a(new Slot(this.potInventory, --slot, 62 + (x * 18), 94 - (y * 18)));
        }
        
        // The offset of 22 moves the player rows down below the taller pot grid.
        addPlayerSlots(22);
    }

    /**
     * Take a stack from the specified inventory slot.
     */
    public ItemStack func_82846_b(EntityPlayer playerIn, int index)
    {
        ItemStack stackCopy = ItemStack.field_190927_a;
        Slot slot = (Slot)this.field_75151_b.get(index);

        if (slot != null && slot.func_75216_d())
        {
            ItemStack stackInSlot = slot.func_75211_c();
            stackCopy = stackInSlot.func_77946_l();

            // Pot stacks go to the player slots searching from the end, so the hotbar fills before
            // the main grid. Player stacks fill pot slots 0-17 from the start.
            if (index < 18)
            {
                if (!this.func_75135_a(stackInSlot, 18, this.field_75151_b.size(), true))
                {
                    return ItemStack.field_190927_a;
                }
            }
            else
            {
                if (!this.func_75135_a(stackInSlot, 0, 18, false))
                {
                    return ItemStack.field_190927_a;
                }
            }

            // A fully moved stack empties the slot; otherwise the slot is only marked changed.
            if (stackInSlot.func_190926_b())
            {
                slot.func_75215_d(ItemStack.field_190927_a);
            }
            else
            {
                slot.func_75218_e();
            }
        }

        return stackCopy;
    }

    public boolean func_75145_c(EntityPlayer playerIn)
    {
        // Always true: neither the pot inventory nor the distance is checked.
        return true;
    }

    public void addPlayerSlots(int slotOffset)
    {
        int i;
        int j;

        for (i = 0; i < 3; ++i)
        {
            for (j = 0; j < 9; ++j)
            {
                // With an offset of 22 the rows land at y 125, 143 and 161, and the hotbar at 183.
                this.func_75146_a(new Slot(this.playerInventory, j + i * 9 + 9, 8 + j * 18, 103 + i * 18 + slotOffset));
            }
        }

        for (i = 0; i < 9; ++i)
        {
            this.func_75146_a(new Slot(this.playerInventory, i, 8 + i * 18, 161 + slotOffset));
        }
    }
}
