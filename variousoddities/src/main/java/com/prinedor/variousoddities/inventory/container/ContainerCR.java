/*
 * Builds a view-only equipment screen for the given player, made of seven bauble slots from the
 * Baubles handler, the four armour slots, the held item and the offhand slot. Every slot it adds
 * refuses both taking and placing, so the container only shows stacks and never moves them. The
 * constructor does all the setup, and nothing later changes the slot list.
 */
package com.prinedor.variousoddities.inventory.container;

import baubles.api.cap.IBaublesItemHandler;
import baubles.api.inv.BaublesInventoryWrapper;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ContainerCR extends Container
{
	/**
	 * The order matters, because pass k of the armour loop takes its empty-slot icon from entry k
	 * here, from head down to feet.
	 */
	private static final EntityEquipmentSlot[] VALID_EQUIPMENT_SLOTS = new EntityEquipmentSlot[] {EntityEquipmentSlot.HEAD, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.FEET};
	private final EntityPlayer player;
	private final IInventory playerInventory;
    private final IInventory playerBaubles;
    
	public ContainerCR(EntityPlayer playerIn, InventoryPlayer playerInventory, IBaublesItemHandler playerBaubles)
	{
		this.player = playerIn;
		this.playerInventory = playerInventory;
		// Slot objects read from an IInventory, so the Baubles item handler is wrapped to back
		// them.
		this.playerBaubles = new BaublesInventoryWrapper(playerBaubles);
		
        for(int i = 0; i < 7; ++i)
        {
        	this.func_75146_a(new Slot(this.playerBaubles, i, 8 + i * 18, 83){ public boolean func_82869_a(EntityPlayer playerIn){ return false; } public boolean func_75214_a(ItemStack stack){ return false; } });
        }
        
		for (int k = 0; k < 4; ++k)
        {
            final EntityEquipmentSlot entityequipmentslot = VALID_EQUIPMENT_SLOTS[k];
            // Inventory indices 36 to 39 hold armour with feet lowest, so 36 + (3 - k) reverses
            // them: k = 0 (HEAD) reads index 39 at y = 8, and k = 3 (FEET) reads index 36 at y =
            // 62.
            this.func_75146_a(new SlotLocked(this.playerInventory, 36 + (3 - k), 8, 8 + k * 18)
            {
                @Nullable
                @SideOnly(Side.CLIENT)
                public String func_178171_c()
                {
                    return ItemArmor.field_94603_a[entityequipmentslot.func_188454_b()];
                }
            });
        }
		
		// The index 0 given to the superclass is never used for display, because SlotHeldItem
		// overrides the getter.
		this.func_75146_a(new SlotHeldItem(player, 77, 62));
        
		this.func_75146_a(new SlotLocked(this.playerInventory, 40, 95, 62)
        {
            /**
             * Background icon shown while the slot is empty.
             */
            @SideOnly(Side.CLIENT)
            @Nullable
            public String func_178171_c()
            {
                return "minecraft:items/empty_armor_slot_shield";
            }
        });
	}

	/**
     * Determines whether supplied player can use this container
     */
    public boolean func_75145_c(EntityPlayer playerIn)
    {
        // Any player is accepted at any time, so this check never closes the container.
        return true;
    }
    
    /** Locked slot showing the item currently held by the player **/
    private static class SlotHeldItem extends SlotLocked
    {
        private final EntityPlayer player;

        public SlotHeldItem(final EntityPlayer playerIn, int posX, int posY)
        {
            super(playerIn.field_71071_by, 0, posX, posY);
            this.player = playerIn;
        }
        
        public ItemStack func_75211_c()
        {
            // The selected hotbar index is read on every call, so the slot follows the player's
            // hotbar selection without being rebuilt.
            return this.field_75224_c.func_70301_a(this.player.field_71071_by.field_70461_c);
        }
    }
    
    /** Slot which cannot be interacted with **/
    private static class SlotLocked extends Slot
    {
		public SlotLocked(IInventory inventoryIn, int index, int xPosition, int yPosition)
		{
			super(inventoryIn, index, xPosition, yPosition);
		}
		
		public boolean func_82869_a(EntityPlayer playerIn){	return false; }
		
		public boolean func_75214_a(ItemStack stack){ return false; }
    }
}
