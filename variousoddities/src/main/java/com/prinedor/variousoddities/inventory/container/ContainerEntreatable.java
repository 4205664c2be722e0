/*
 * Base container for trading with a living entity. onEntreat uses up one item from inventory slot
 * 0 and places one of the player's broken items, picked at random and enchanted with FEYTOUCHED
 * level 1, in slot 1. canEntreat checks the conditions this needs.
 */
package com.prinedor.variousoddities.inventory.container;

import com.prinedor.variousoddities.capabilities.player.VOPlayerData;
import com.prinedor.variousoddities.init.VOEnchantments;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class ContainerEntreatable extends Container
{
	protected final World world;
	protected final EntityLiving entreater;
	protected final IInventory entreaterInventory;
	
	protected ContainerEntreatable(EntityLiving merchantIn, IInventory merchantInventoryIn, World worldIn)
	{
		this.entreater = merchantIn;
		this.entreaterInventory = merchantInventoryIn;
		this.world = worldIn;
	}
	
	/**
	 * Called when the container is closed.
	 */
	public void func_75134_a(EntityPlayer playerIn)
	{
		super.func_75134_a(playerIn);
		// Only on the server are the entity inventory's remaining contents handed back to the
		// player on close.
		if(!this.world.field_72995_K)
			this.func_193327_a(playerIn, world, entreaterInventory);
	}
	
	public void onEntreat(EntityPlayer playerIn)
	{
		this.entreaterInventory.func_70298_a(0, 1);
		VOPlayerData data = VOPlayerData.getPlayerData(playerIn);
		ItemStack reward = data.getRandomBrokenItem(this.entreater.func_70681_au(), 0);
		reward.func_77966_a(VOEnchantments.FEYTOUCHED, 1);
		entreaterInventory.func_70299_a(1, reward);
		// Signals the inventory change so that the new reward is sent out.
		this.func_75130_a(this.entreaterInventory);
	}
	
	public boolean canEntreat(EntityPlayer par1Player)
	{
		// True only when slot 0 holds an offering, slot 1 is empty and the player has at least one
		// broken item to pick from.
		return !this.entreaterInventory.func_70301_a(0).func_190926_b() && entreaterInventory.func_70301_a(1).func_190926_b() && VOPlayerData.getPlayerData(par1Player).hasBrokenItems();
	}
}
