package com.prinedor.variousoddities.inventory;

import com.prinedor.variousoddities.inventory.container.ContainerInk;

import net.minecraft.inventory.InventoryBasic;

/** Paper (slot 0) and the four inks (slots 1-4) of an inscribing container; any change rebuilds its output */
public class InventoryInk extends InventoryBasic
{
	private final ContainerInk container;
	
	public InventoryInk(ContainerInk containerIn)
	{
		super("ink_supplies", false, 5);
		this.container = containerIn;
	}
	
	public void func_70296_d()
	{
		super.func_70296_d();
		this.container.func_75130_a(this);
	}
}
