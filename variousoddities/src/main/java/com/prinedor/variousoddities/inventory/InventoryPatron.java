/*
 * Three-slot inventory. When it is built for an IPactPatron, slot 2 receives that patron's pact
 * item for the player if the timing check passes.
 */
package com.prinedor.variousoddities.inventory;

import com.prinedor.variousoddities.entity.patron.IPactPatron;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryBasic;

public class InventoryPatron extends InventoryBasic
{
	public InventoryPatron(EntityLiving thePatron, EntityPlayer thePlayer)
	{
		super("patron_kirin", false, 3);
		
		long time = thePatron.func_130014_f_().func_82737_E();
		if(thePatron instanceof IPactPatron)
		{
			IPactPatron patron = (IPactPatron)thePatron; 
			long lastInteract = patron.getLastInteraction(thePlayer);
			// A negative last interaction means the player never interacted; otherwise more than
			// 72000 world ticks must have passed.
			if(lastInteract < 0 || (time - lastInteract) > 72000)
				this.func_70299_a(2, patron.getPactItem(thePlayer));
		}
	}
}
