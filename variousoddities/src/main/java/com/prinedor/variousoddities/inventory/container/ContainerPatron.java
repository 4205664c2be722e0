/*
 * Patron trade screen built on ContainerEntreatable over an InventoryPatron. Slot 0 takes a single
 * offering, slot 1 shows the reward and slot 2 offers the pact item; player slots 3 to 38 follow.
 * Taking the pact item, by click or shift-click, records the player's interaction with an
 * IPactPatron. Closing clears the pact slot and the patron's current interest.
 */
package com.prinedor.variousoddities.inventory.container;

import com.prinedor.variousoddities.capabilities.player.VOPlayerData;
import com.prinedor.variousoddities.entity.patron.IPactPatron;
import com.prinedor.variousoddities.inventory.InventoryPatron;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ContainerPatron extends ContainerEntreatable
{
	/** Instance of Entity Witch. */
	private final EntityLiving theWitch;
	private final InventoryPlayer playerInventory;
	
	public ContainerPatron(InventoryPlayer playerInventoryIn, EntityLiving witchIn, World worldIn)
	{
		// The patron inventory is built for the opening player, so its pact slot reflects that
		// player's timing.
		super(witchIn, new InventoryPatron(witchIn, playerInventoryIn.field_70458_d), worldIn);
		
		this.theWitch = witchIn;
		this.playerInventory = playerInventoryIn;
		
		this.func_75146_a(new Slot(this.entreaterInventory, 0, 30, 29)
		{
			public int func_75219_a()
			{
				return 1;
			}
			
			public boolean func_75214_a(ItemStack stack)
			{
				// Checked on each insertion: the player must have broken items, and the stack must
				// be the item form of that one block.
				return VOPlayerData.getPlayerData(playerInventoryIn.field_70458_d).hasBrokenItems() && stack.func_77973_b() == Item.func_150898_a(Blocks.field_150484_ah);
			}
		});
		
		this.func_75146_a(new Slot(this.entreaterInventory, 1, 55, 29)
		{
			// Output only; nothing can be placed here.
			public boolean func_75214_a(ItemStack stack) { return false; }
			
			public int func_75219_a()
			{
				return 1;
			}
		});
		
		this.func_75146_a(new Slot(this.entreaterInventory, 2, 116, 29)
		{
			public boolean func_75214_a(ItemStack stack) { return false; }
			
			public int func_75219_a()
			{
				return 1;
			}
			
			public ItemStack func_190901_a(EntityPlayer thePlayer, ItemStack stack)
			{
				// Records the interaction that InventoryPatron reads back before offering the pact
				// item again.
				if(witchIn instanceof IPactPatron)
					((IPactPatron)witchIn).setLastInteraction(thePlayer);
				return super.func_190901_a(thePlayer, stack);
			}
		});
		
		for(int i = 0; i < 3; ++i)
			for(int j = 0; j < 9; ++j)
				this.func_75146_a(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
		
		for(int k = 0; k < 9; ++k)
			this.func_75146_a(new Slot(playerInventory, k, 8 + k * 18, 142));
	}
	
	/**
	 * Always usable, whatever the player's position.
	 */
	public boolean func_75145_c(EntityPlayer playerIn)
	{
		return true;
	}
	
	public void func_75134_a(EntityPlayer playerIn)
	{
		// The pact slot is emptied first so that the parent's close doesn't hand the pact item to
		// the player.
		if(!this.world.field_72995_K)
			entreaterInventory.func_70299_a(2, ItemStack.field_190927_a);
		
		super.func_75134_a(playerIn);
		if(this.theWitch instanceof IPactPatron)
			((IPactPatron)this.theWitch).setCurrentInterest((EntityPlayer)null);
		super.func_75134_a(playerIn);
	}
	
	public ItemStack func_82846_b(EntityPlayer playerIn, int index)
	{
		ItemStack outputStack = ItemStack.field_190927_a;
		Slot slot = (Slot)this.field_75151_b.get(index);
		if(slot != null && slot.func_75216_d())
		{
			ItemStack stackInSlot = slot.func_75211_c();
			outputStack = stackInSlot.func_77946_l();
			// The patron slots merge into the player range from 3 onward, filling from the end;
			// player slots merge into slot 0.
			if(index < 3)
			{
				if(!this.func_75135_a(stackInSlot, 3, this.field_75151_b.size(), true))
					return ItemStack.field_190927_a;
				// A shift-click merge bypasses the slot's take hook, so the hook is called here to
				// record the interaction.
				if(index == 2)
					slot.func_190901_a(playerIn, stackInSlot);
			}
			else if(this.func_75139_a(0).func_75214_a(stackInSlot))
				if(!this.func_75135_a(stackInSlot, 0, 1, false))
					return ItemStack.field_190927_a;
		}
		return outputStack;
	}
}
