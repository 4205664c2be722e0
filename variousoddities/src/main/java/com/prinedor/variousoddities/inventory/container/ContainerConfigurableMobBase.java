/*
 * Container whose mob-side slots are chosen by an IConfigurableMob's bitmask. Main hand, off hand
 * and up to four armour slots are added in that order, then any extra slots from
 * addMobInventorySlots, then 27 main and 9 hotbar player slots. Mob slots come first, so each mob
 * inventory index equals its container slot index. endOfMobSlots marks the last mob slot, or -1
 * when there are none. Shift-click sends player stacks toward armour or other mob slots, and mob
 * stacks back to the player range.
 */
package com.prinedor.variousoddities.inventory.container;

import com.prinedor.variousoddities.entity.IConfigurableMob;

import javax.annotation.Nullable;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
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

public class ContainerConfigurableMobBase extends Container
{
	protected final InventoryPlayer playerInventory;
	protected final IInventory mobInventory;
	/**
	 * Bit 1 is main hand, 2 off hand, 4 armour and 8 main inventory; the value is zero for a mob
	 * that is not configurable.
	 */
	private final int bitmask;
	protected final int endOfMobSlots;
	protected final int startOfPlayerSlots;
	protected final Entity configureMob;
	
	public ContainerConfigurableMobBase(InventoryPlayer playerInventoryIn, Entity configureMobIn)
	{
		playerInventory = playerInventoryIn;
		configureMob = configureMobIn;
		if(configureMob instanceof IConfigurableMob)
		{
			IConfigurableMob configurableMob = (IConfigurableMob)configureMob;
			this.mobInventory = configurableMob.getInventory();
			this.bitmask = configurableMob.getInventories();
			
			if(configurableMob.hasInventory())
			{
				// Offsets shared by the fixed slots: main hand at (8, 20), off hand at (-28, 20),
				// and armour in a column at x -10.
				int xPos = -28;
				int yPos = 2;
				int index = 0;
				if(hasMainHandSlot())
					this.func_75146_a(new Slot(mobInventory, index++, xPos + 36, yPos + 18));
				if(hasOffHandSlot())
					this.func_75146_a(new Slot(mobInventory, index++, xPos, yPos + 18)
						{
							@SideOnly(Side.CLIENT)
							@Nullable
							public String func_178171_c()
							{
								return "minecraft:items/empty_armor_slot_shield";
							}
						});
				
				// Add the rows of extra inventory slots, if present
				// AFTER predefined slots such as hand and armour
				
				if(hasArmorSlots())
				{
					EntityEquipmentSlot[] armourSlots = {EntityEquipmentSlot.HEAD, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.FEET};
					// Armour slots run from head to feet and stop early once the mob inventory
					// runs out of indices.
					for (int k = 0; k < 4 && index < mobInventory.func_70302_i_(); ++k)
		            {
		                final EntityEquipmentSlot armorSlot = armourSlots[k];
		                this.func_75146_a(new Slot(mobInventory, index++, xPos + 18, yPos + k * 18)
		                {
		                	// Each armour slot holds one item.
		                	public int func_75219_a()
		                	{
		                		return 1;
		                	}
		                	
		                    public boolean func_75214_a(ItemStack stack)
		                    {
		                        return stack.func_77973_b().isValidArmor(stack, armorSlot, configureMob);
		                    }
		                     
		                    public boolean func_82869_a(EntityPlayer playerIn)
		                    {
		                        ItemStack itemstack = this.func_75211_c();
		                        // A stack with the binding curse can't be taken out, except by a
		                        // player in creative mode.
		                        return !itemstack.func_190926_b() && !playerIn.func_184812_l_() && EnchantmentHelper.func_190938_b(itemstack) ? false : super.func_82869_a(playerIn);
		                    }
		                    
		                    @SideOnly(Side.CLIENT)
		                    @Nullable
		                    public String func_178171_c()
		                    {
		                    	// The background icon is chosen by the slot's equipment index.
		                    	return ItemArmor.field_94603_a[armorSlot.func_188454_b()];
		                    }
		                });
		                if(index > mobInventory.func_70302_i_())
		                	break;
		            }
				}
				
				// The hook returns the next free index, so one less is the last mob slot.
				this.endOfMobSlots = addMobInventorySlots(mobInventory, index) - 1;
			}
			else
				this.endOfMobSlots = -1;
		}
		else
		{
			mobInventory = null;
			bitmask = 0;
			this.endOfMobSlots = -1;
		}
		
		// With no mob slots this is 0, so the player range starts the list.
		this.startOfPlayerSlots = endOfMobSlots + 1;
		
		// Add player inventory
		int i;
		for(i = 0; i < 3; ++i)
			for(int k = 0; k < 9; ++k)
				this.func_75146_a(new Slot(playerInventory, k + i * 9 + 9, 8 + k * 18, 84 + i * 18));
		for(i = 0; i < 9; ++i)
			this.func_75146_a(new Slot(playerInventory, i, 8 + i * 18, 142));
	}
	
	public boolean func_75145_c(EntityPlayer par1EntityPlayer) { return true; }
	
	/*
	 * @return The index where further slots will begin to be added
	 */
	protected int addMobInventorySlots(IInventory mobInventory, int index) { return index; }
	
	public ItemStack func_82846_b(EntityPlayer playerIn, int index)
	{
		ItemStack outputStack = ItemStack.field_190927_a;
		Slot slot = (Slot)this.field_75151_b.get(index);
		if(slot != null && slot.func_75216_d())
		{
			ItemStack stackInSlot = slot.func_75211_c();
			outputStack = stackInSlot.func_77946_l();
			if(index > endOfMobSlots && endOfMobSlots >= 0)
			{
				// Armour follows the hand slots. With both hands and endOfMobSlots 5, armour spans
				// slots 2 to 5; the cap keeps the range from passing the last mob slot.
				int armorSlot0 = (hasMainHandSlot() ? 1 : 0) + (hasOffHandSlot() ? 1 : 0);
				int armorSlot3 = Math.min(endOfMobSlots, armorSlot0 + 3);
				if(!hasArmorSlots())
				{
					if(!this.func_75135_a(stackInSlot, 0, endOfMobSlots + 1, false))
						return ItemStack.field_190927_a;
				}
				else if (this.func_75135_a(stackInSlot, armorSlot0, armorSlot3 + 1, false))
					return ItemStack.field_190927_a;
				else if(!this.func_75135_a(stackInSlot, 0, this.endOfMobSlots + 1, false))
					return ItemStack.field_190927_a;
			}
			else if(!this.func_75135_a(stackInSlot, startOfPlayerSlots, this.field_75151_b.size(), true))
				return ItemStack.field_190927_a;
		}
		return outputStack;
	}
	
	/**
	 * For example, a bitmask of 0b0101 gives a main-hand slot and armour slots.
	 */
	protected boolean hasMainHandSlot() { return (bitmask & 0b0001) > 0; }
	
	protected boolean hasOffHandSlot() { return (bitmask & 0b0010) > 0; }
	
	protected boolean hasArmorSlots() { return (bitmask & 0b0100) > 0; }
	
	public boolean hasMainInvSlots() { return (bitmask & 0b1000) > 0; }
}
