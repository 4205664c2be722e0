/*
 * A display-only variant of the mixer whose tick only advances the brew counter and which always
 * reports itself as working. It exposes no slots to any side, refuses extraction, and opens a
 * ContainerMixerDecorative for players.
 */
package com.prinedor.variousoddities.tileentity;

import com.prinedor.variousoddities.inventory.container.ContainerMixerDecorative;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;

public class TileEntityMixerDecorative extends TileEntityMixer
{
    public String func_70005_c_()
    {
        return "varodd:mixer_decorative";
    }
	
	public boolean func_70300_a(EntityPlayer player)
    {
		// Needs two things: func_184812_l_ must hold for the player, and the value func_70092_e
		// gives for the block centre (each coordinate plus 0.5) must be at most 64.
		return player.func_184812_l_() && player.func_70092_e(
				(double)this.field_174879_c.func_177958_n() + 0.5D, 
				(double)this.field_174879_c.func_177956_o() + 0.5D, 
				(double)this.field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
    }

	public void func_73660_a()
	{
		// Runs every tick with no other checks, so the counter grows for as long as the tile is
		// loaded.
		setBrewTime(this.getBrewTime()+1);
	}
	
	public boolean isWorking()
	{
		return true;
	}

	public int[] func_180463_a(EnumFacing side)
	{
		return new int[0];
	}
	
	public boolean func_94041_b(int index, ItemStack stack)
    {
		// Only the slot's current stack is checked: it must pass func_190926_b and have a count
		// below func_70297_j_. The offered stack is never looked at.
		if(func_70301_a(index).func_190926_b() && func_70301_a(index).func_190916_E() < this.func_70297_j_())
			return true;
    	return false;
    }
	
	public boolean func_180461_b(int index, ItemStack stack, EnumFacing direction)
    {
        return false;
    }
	
	public Container getContainer(InventoryPlayer playerInv)
    {
        return new ContainerMixerDecorative(playerInv, this);
    }
}
