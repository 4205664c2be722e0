/*
 * Builds the slot layout for a mixer screen and handles shift-clicks on it. It has four mixer
 * slots in one row, then the player's 27 main slots and 9 hotbar slots. The mixer slots only take
 * ItemVialSolution stacks whose needsShaking() is true and whose damage value is below 3.
 * Container indices are therefore 0-3 for the mixer, 4-30 for the main grid and 31-39 for the
 * hotbar. The shift-click method and its three merge helpers all depend on that order.
 */
package com.prinedor.variousoddities.inventory.container;

import com.prinedor.variousoddities.item.ItemVialSolution;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerMixer extends Container
{
	/**
	 * Horizontal pitch of the mixer row; each mixer slot sits two pitches to the right of the
	 * previous one.
	 */
	protected static int SLOT_SIZE = 18;
    private final IInventory mixerTile;

    public ContainerMixer(InventoryPlayer playerIn, IInventory tileIn)
    {
        this.mixerTile = tileIn;
        
        for(int i=0; i<4; ++i)
        {
        	// Worked x positions: 8 + 18 + i*36 gives 26, 62, 98 and 134 for i = 0 to 3, all at y
        	// 35.
        	Slot inkSlot = new Slot(this.mixerTile, i, 8 + SLOT_SIZE + (i * SLOT_SIZE * 2), 35){
        		@Override
        		public boolean func_75214_a(ItemStack stack)
        		{
        			// All four slots share this one filter, which lets the shift-click code test
        			// slot 0 alone.
        			return stack.func_77973_b() instanceof ItemVialSolution && ((ItemVialSolution)stack.func_77973_b()).needsShaking() && stack.func_77952_i() < 3;
        		}
        	};
        	this.func_75146_a(inkSlot);
        }
        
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
        // A mixer slot sends its stack to any player slot. A player slot sends an accepted vial to
        // the mixer row, and otherwise swaps the stack between the main grid and the hotbar.
        Slot slot = (Slot)this.field_75151_b.get(index);

        if (slot != null && slot.func_75216_d())
        {
            ItemStack stackInSlot = slot.func_75211_c();
            // The copy is what gets returned when something moved; an empty return tells the
            // caller that nothing moved.
            outputStack = stackInSlot.func_77946_l();

            if (index >= 4 && index <= 40)
            {
                // Slot 0 stands in for the whole mixer row because the four slots share one
                // filter.
                if (this.func_75139_a(0).func_75214_a(stackInSlot))
                {
                    if(!func_75135_a(stackInSlot, 0, 4, false))
                        return ItemStack.field_190927_a;
                }
                else if (index <= 30)
                {
                    // Main-grid items (4-30) go to the hotbar, and hotbar items (31-39) go back to
                    // the main grid.
                    if (!mergeToPlayerHotbar(stackInSlot, false))
                        return ItemStack.field_190927_a;
                }
                else if (index >= 31 && !mergeToMainPlayerInventory(stackInSlot, false))
                    return ItemStack.field_190927_a;
            }
            else if (!mergeToFullPlayerInventory(stackInSlot, false))
                return ItemStack.field_190927_a;

            // A fully moved stack leaves the slot set to empty; a partly moved one only notifies
            // the slot of its change.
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
        // Bounds are end-exclusive, so this covers container slots 4-39, the main grid followed by
        // the hotbar.
        return func_75135_a(stackInSlot, 4, 40, reverseDirection);
    }
    
    /**
     * Places stack into the main section of the player inventory (these are the 3x9 inventory slots that render above the hotbar).
     */
    private boolean mergeToMainPlayerInventory(ItemStack stackInSlot, boolean reverseDirection)
    {
        return func_75135_a(stackInSlot, 4, 31, reverseDirection);
    }

    /**
     * Places stack into player hotbar.
     */
    private boolean mergeToPlayerHotbar(ItemStack stackInSlot, boolean reverseDirection)
    {
        return func_75135_a(stackInSlot, 31, 40, reverseDirection);
    }
}
