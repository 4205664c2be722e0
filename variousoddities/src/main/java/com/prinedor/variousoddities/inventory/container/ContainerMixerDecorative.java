/*
 * Gives a decorative mixer the same slot layout and shift-click routing as the mixer container,
 * except that its four mixer slots are plain slots with no item filter. Container indices are 0-3
 * for the mixer row, 4-30 for the player's main grid and 31-39 for the hotbar. The merge helpers
 * rely on those bounds.
 */
package com.prinedor.variousoddities.inventory.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerMixerDecorative extends Container
{
	/**
	 * Horizontal pitch of the mixer row, giving slot x positions of 26, 62, 98 and 134.
	 */
	protected static int SLOT_SIZE = 18;
    private final IInventory mixerTile;

    public ContainerMixerDecorative(InventoryPlayer playerIn, IInventory tileIn)
    {
        this.mixerTile = tileIn;
        
        for(int i=0; i<4; ++i)
        {
        	// With no isItemValid override, these slots accept whatever the base Slot class
        	// allows.
        	Slot inkSlot = new Slot(this.mixerTile, i, 8 + SLOT_SIZE + (i * SLOT_SIZE * 2), 35);
        	this.func_75146_a(inkSlot);
        }
        
        // Inventory indices 9-35 form the main grid, 27 slots at y 84, 102 and 120; the hotbar
        // below uses indices 0-8 at y 142.
        for (int i = 0; i < 3; ++i)
            for (int j = 0; j < 9; ++j)
                this.func_75146_a(new Slot(playerIn, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));

        for (int k = 0; k < 9; ++k)
            this.func_75146_a(new Slot(playerIn, k, 8 + k * 18, 142));
    }

    /**
     * Determines whether supplied player can use this container
     */
    public boolean func_75145_c(EntityPlayer playerIn)
    {
        return this.mixerTile.func_70300_a(playerIn);
    }

    /**
     * Take a stack from the specified inventory slot.
     */
    public ItemStack func_82846_b(EntityPlayer playerIn, int index)
    {
        ItemStack outputStack = ItemStack.field_190927_a;
        // A mixer slot sends its stack into the player slots. A player slot first tries the mixer
        // row, then moves between the main grid and the hotbar.
        Slot slot = (Slot)this.field_75151_b.get(index);

        if (slot != null && slot.func_75216_d())
        {
            ItemStack stackInSlot = slot.func_75211_c();
            outputStack = stackInSlot.func_77946_l();

            if (index >= 4 && index <= 40)
            {
                // The mixer row is tested only through slot 0; the other three mixer slots are
                // built the same way.
                if (this.func_75139_a(0).func_75214_a(stackInSlot))
                {
                    // The end bound 4 is exclusive, so slots 0-3 are tried. A false result means
                    // nothing moved, and the empty return tells the caller to stop.
                    if(!func_75135_a(stackInSlot, 0, 4, false))
                        return ItemStack.field_190927_a;
                }
                else if (index <= 30)
                {
                    if (!mergeToPlayerHotbar(stackInSlot, false))
                        return ItemStack.field_190927_a;
                }
                else if (index >= 31 && !mergeToMainPlayerInventory(stackInSlot, false))
                    return ItemStack.field_190927_a;
            }
            else if (!mergeToFullPlayerInventory(stackInSlot, false))
                return ItemStack.field_190927_a;

            // The slot is reset to empty when everything moved, and only marked changed when part
            // of the stack remains.
            if (stackInSlot.func_190926_b())
                slot.func_75215_d(ItemStack.field_190927_a);
            else
                slot.func_75218_e();
        }
        return outputStack;
    }
    
    /**
     * Places stack in full player inventory. This includes the main section and the player hot bar.
     */
    private boolean mergeToFullPlayerInventory(ItemStack stackInSlot, boolean reverseDirection)
    {
        return func_75135_a(stackInSlot, 4, 40, reverseDirection);
    }
    
    /**
     * Places stack into the main section of the player inventory (these are the 3x9 inventory slots that render above the hotbar).
     */
    private boolean mergeToMainPlayerInventory(ItemStack stackInSlot, boolean reverseDirection)
    {
        // End bound 31 is exclusive, covering container slots 4-30.
        return func_75135_a(stackInSlot, 4, 31, reverseDirection);
    }

    /**
     * Places stack into player hotbar.
     */
    private boolean mergeToPlayerHotbar(ItemStack stackInSlot, boolean reverseDirection)
    {
        // Covers container slots 31-39, the hotbar.
        return func_75135_a(stackInSlot, 31, 40, reverseDirection);
    }
}
