/*
 * Gives a centrifuge the mixer's name, screen container and slot rule; a player may use it within
 * 8 blocks.
 */
package com.prinedor.variousoddities.tileentity;

import com.prinedor.variousoddities.inventory.container.ContainerMixer;
import com.prinedor.variousoddities.item.ItemVialSolution;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

/** The working mixer: a centrifuge that shakes vial solutions, one to a slot */
public class TileEntityMixer extends TileEntityCentrifuge
{
	public String func_70005_c_(){ return "varodd:mixer"; }
	
	public boolean func_70300_a(EntityPlayer player)
	{
		return player.func_174818_b(field_174879_c) <= 64D;
	}
	
	public boolean func_94041_b(int index, ItemStack stack)
	{
		// Accepts only an empty slot and a vial solution that needs shaking with damage below 3; a
		// vial at damage 3 or more is refused.
		return func_70301_a(index).func_190926_b() && stack.func_77973_b() instanceof ItemVialSolution && ((ItemVialSolution)stack.func_77973_b()).needsShaking() && stack.func_77952_i() < 3;
	}
	
	public Container getContainer(InventoryPlayer playerInv){ return new ContainerMixer(playerInv, this); }
}
