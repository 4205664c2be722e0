/*
 * A centrifuge variant that always reports itself working, but its tick only advances the brew
 * time and never calls onBrewPeriod, so items placed in it never change. No slots are exposed to
 * any side and side extraction is refused. Insertion is allowed only into empty slots.
 */
package com.prinedor.variousoddities.tileentity;

import com.prinedor.variousoddities.inventory.container.ContainerCentrifugeDecorative;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;

public class TileEntityCentrifugeDecorative extends TileEntityCentrifuge
{
	/** Get the formatted Name of this object */
	public String func_70005_c_()
	{
		return "varodd:centrifuge_decorative";
	}
	
	/** Get whether this is usable by a player */
	public boolean func_70300_a(EntityPlayer player)
	{
		// A squared distance of 64 means within 8 blocks of the block's centre.
		return player.func_184812_l_() && player.func_70092_e((double)this.field_174879_c.func_177958_n() + 0.5D, (double)this.field_174879_c.func_177956_o() + 0.5D, (double)this.field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
	}
	
	@Override
	public void func_73660_a()
	{
		// Brew time goes back to 0 when it reaches Integer.MAX_VALUE, through setBrewTime.
		this.setBrewTime(this.getBrewTime() + 1);
	}
	
	public boolean isWorking() { return true; }
	
	public int[] func_180463_a(EnumFacing side) { return new int[0]; }	// Invalid for all sides
	
	/** Accepts items only into empty slots */
	public boolean func_94041_b(int index, ItemStack stack)
	{
		// Stack size is not checked here; func_70299_a trims an inserted stack to one item.
		return this.func_70301_a(index).func_190926_b() && this.func_70301_a(index).func_190916_E() < this.func_70297_j_();
	}
	
	public boolean func_180461_b(int index, ItemStack stack, EnumFacing direction) { return false; }
	
	public Container getContainer(InventoryPlayer playerInv)
	{
		return new ContainerCentrifugeDecorative(playerInv, this);
	}
}
