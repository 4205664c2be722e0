/*
 * Opens a mimic's chest inventory beside the player's inventory, laying the chest out nine slots
 * per row and shifting the player's slots by the row count. Shift-clicking moves stacks between
 * the chest rows and the player's slots. When the screen is built from an EntityMimic, the entity
 * id is kept, and the screen stays usable only while that entity exists, is alive and is within 8
 * blocks.
 */
package com.prinedor.variousoddities.inventory.container;

import com.prinedor.variousoddities.entity.EntityMimic;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerMimicChest extends Container
{
	private final IInventory mimicInventory;
	private final IInventory playerInventory;
	private final int rowCount;
	/**
	 * -1 means no entity is tracked, and the inventory itself decides usability.
	 */
	private int mimicID = -1;
	
	public ContainerMimicChest(EntityPlayer player, EntityMimic mimic)
	{ this(player, mimic.getChestInventory()); mimicID = mimic.func_145782_y(); }
	
	public ContainerMimicChest(EntityPlayer player, IInventory mimic)
	{
		mimicInventory = mimic;
		playerInventory = player.field_71071_by;
		// Counts whole rows of nine; a 27-slot inventory gives 3 rows.
		rowCount = (int)Math.floor(mimicInventory.func_70302_i_() / 9);
		mimicInventory.func_174889_b(player);
		for(int index=0; index<mimicInventory.func_70302_i_(); ++index)
		{
			int xPos = Math.floorDiv(index, 9);
			int yPos = (index % 9);
			this.func_75146_a(new Slot(mimicInventory, index, 8 + yPos * 18, 18 + xPos * 18));
		}
		// Player slots move 18 pixels per row of difference from four rows; with 3 rows they shift
		// up by 18.
		addPlayerSlots((rowCount-4) * 18);
	}
	
	public ItemStack func_82846_b(EntityPlayer playerIn, int index)
    {
        ItemStack theStack = ItemStack.field_190927_a;
        Slot slot = (Slot)this.field_75151_b.get(index);
        
        if(slot != null && slot.func_75216_d())
        {
            ItemStack stackInSlot = slot.func_75211_c();
            theStack = stackInSlot.func_77946_l();
            
            // Slots below rowCount times nine are chest slots and go to the player slots, filling
            // from the end; all others go into the chest.
            if(index < rowCount * 9)
            {
                if(!this.func_75135_a(stackInSlot, rowCount * 9, this.field_75151_b.size(), true))
                    return ItemStack.field_190927_a;
            }
            else if(!this.func_75135_a(stackInSlot, 0, rowCount * 9, false))
                return ItemStack.field_190927_a;
            
            if(stackInSlot.func_190926_b())
                slot.func_75215_d(ItemStack.field_190927_a);
            else
                slot.func_75218_e();
        }
        return theStack;
    }
	
    public boolean func_75145_c(EntityPlayer playerIn)
    {
        if(mimicID < 0)
            return mimicInventory.func_70300_a(playerIn);
        Entity mimic = playerIn.field_70170_p.func_73045_a(mimicID);
        // The id is looked up in the player's world, so the check fails once no entity with that
        // id is found there.
        return mimic instanceof EntityMimic && mimic.func_70089_S() && playerIn.func_70068_e(mimic) <= 64.0D;
    }
    
    @Override
    public void func_75134_a(EntityPlayer playerIn)
    {
        super.func_75134_a(playerIn);
        // Closing tells the mimic inventory the player stopped viewing it, pairing with the open
        // call in the constructor.
        mimicInventory.func_174886_c(playerIn);
    }
    
    public void addPlayerSlots(int slotOffset)
    {
    	for(int xPos = 0; xPos < 3; ++xPos)
            for(int yPos = 0; yPos < 9; ++yPos)
                this.func_75146_a(new Slot(playerInventory, yPos + xPos * 9 + 9, 8 + yPos * 18, 103 + xPos * 18 + slotOffset));
        for(int index = 0; index < 9; ++index)
            this.func_75146_a(new Slot(playerInventory, index, 8 + index * 18, 161 + slotOffset));
    }
    
    public IInventory getUpperChestInventory() { return this.playerInventory; }
    
    public IInventory getLowerChestInventory() { return this.mimicInventory; }
    
    public int getMimicID()
    { return mimicID; }
}
