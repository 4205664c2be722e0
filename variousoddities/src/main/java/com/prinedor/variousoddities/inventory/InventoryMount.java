package com.prinedor.variousoddities.inventory;

import com.prinedor.variousoddities.entity.AbstractMount;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryBasic;

/** A mount's saddle slot and chest, which tells the mount of each change */
public class InventoryMount extends InventoryBasic
{
	private final AbstractMount theMount;
	
	public InventoryMount(String title, int slotCount, AbstractMount mountIn)
	{
		super(title, false, slotCount);
		this.theMount = mountIn;
		func_110134_a(mountIn);
	}
	
	public boolean func_70300_a(EntityPlayer player)
	{
		return theMount.func_70089_S() && player.func_70068_e(theMount) < 64D;
	}
}
