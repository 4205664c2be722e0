/*
 * Lays a 45-slot corpse inventory in a 9-wide grid above the player's 27 main slots and 9 hotbar
 * slots, and handles shift-click transfers between them. The constructor adds slots in the order
 * corpse, main, hotbar, and the index ranges in func_82846_b depend on that order. Shift-clicks
 * move corpse stacks into the player inventory. Player stacks go into the corpse first, and any
 * remainder spills into the other player section.
 */
package com.prinedor.variousoddities.inventory.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Tuple;

/**
 * A corpse inventory shown as 5 rows of 9 (indices 0 to 44), above the player inventory.
 */
public class ContainerCorpse extends Container
{
    /**
     * Five rows of nine give the 45 corpse slots. The transfer ranges use 45 directly, so changing
     * this also means changing them.
     */
    private static final int numRows = 5;
    
	public ContainerCorpse(InventoryPlayer playerInventory, IInventory corpseInventory)
	{
		int yBase = 2;
        // Extra vertical gap that pushes the player rows below the corpse grid. The top player row
        // lands at y = 2 + 90 + 18 = 110.
        int i = 18;
		
		for(int j = 0; j < numRows; ++j)
        {
            for(int k = 0; k < 9; ++k)
            {
                this.func_75146_a(new Slot(corpseInventory, k + j * 9, 8 + k * 18, yBase + j * 18));
            }
        }

        for(int l = 0; l < 3; ++l)
        {
        	for(int j1 = 0; j1 < 9; ++j1)
            {
                // Player inventory indices 9 to 35 are the main rows, so the + 9 skips the hotbar
                // at 0 to 8. These become container slots 45 to 71.
                this.func_75146_a(new Slot(playerInventory, j1 + l * 9 + 9, 8 + j1 * 18, yBase + 90 + (l * 18) + i));
            }
        }

        // Hotbar indices 0 to 8 become container slots 72 to 80.
        for(int i1 = 0; i1 < 9; ++i1)
        {
            // Hotbar y = 2 + 144 + 4 + 18 = 168.
            this.func_75146_a(new Slot(playerInventory, i1, 8 + i1 * 18, (yBase + 144 + 4) + i));
        }
	}

	/**
     * Determines whether supplied player can use this container
     */
    public boolean func_75145_c(EntityPlayer playerIn) { return true; }
    
    public ItemStack func_82846_b(EntityPlayer playerIn, int index)
    {
        ItemStack outputStack = ItemStack.field_190927_a;
        Slot slot = (Slot)this.field_75151_b.get(index);
        
        // A missing or empty slot returns the empty stack, so nothing is moved.
        if(slot != null && slot.func_75216_d())
        {
            ItemStack stackInSlot = slot.func_75211_c();
            outputStack = stackInSlot.func_77946_l();

	        // Ranges are [start, end): corpse 0 to 44, player main 45 to 71, hotbar 72 to 80.
	        Tuple<Integer, Integer> satchelSlots = new Tuple<>(0, 45);
	        Tuple<Integer, Integer> playerMainSlots = new Tuple<>(satchelSlots.func_76340_b(), satchelSlots.func_76340_b() + 27);
	        Tuple<Integer, Integer> playerBarSlots = new Tuple<>(playerMainSlots.func_76340_b(), playerMainSlots.func_76340_b() + 9);
	        
            if(index >= satchelSlots.func_76341_a() && index < satchelSlots.func_76340_b())
            {
                // A corpse stack merges into the main inventory and hotbar together, from 45 up to
                // 81 exclusive.
                if(!this.func_75135_a(stackInSlot, playerMainSlots.func_76341_a(), playerBarSlots.func_76340_b(), false))
                    return ItemStack.field_190927_a;
            }
            else if(index >= playerMainSlots.func_76341_a() && index < playerMainSlots.func_76340_b())
            {
            	// If no part of the stack fits into the corpse, the transfer stops here and
            	// returns empty.
            	if(!this.func_75135_a(stackInSlot, 0, satchelSlots.func_76340_b(), false))
	                return ItemStack.field_190927_a;
            	
                // Whatever the corpse could not take goes to the hotbar. For example, 64 items
                // with room for 40 in the corpse leave 24 for the hotbar.
                if(!stackInSlot.func_190926_b() && !this.func_75135_a(stackInSlot, playerBarSlots.func_76341_a(), playerBarSlots.func_76340_b(), false))
                    return ItemStack.field_190927_a;
            }
            else if(index >= playerBarSlots.func_76341_a() && index < playerBarSlots.func_76340_b())
            {
            	if(!this.func_75135_a(stackInSlot, 0, satchelSlots.func_76340_b(), false))
	                return ItemStack.field_190927_a;
            	
                if(!stackInSlot.func_190926_b() && !this.func_75135_a(stackInSlot, playerMainSlots.func_76341_a(), playerMainSlots.func_76340_b(), false))
                    return ItemStack.field_190927_a;
            }

            // The merges shrank the stack in place, so the slot only needs to be marked changed.
            slot.func_75218_e();
        }
        
        // Returns the copy taken before merging, or empty if the slot was empty.
        return outputStack;
    }
}
