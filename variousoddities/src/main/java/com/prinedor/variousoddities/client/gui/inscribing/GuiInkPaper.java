/*
 * Specializes GuiInk for a ContainerInkPaper, passing the player and container straight to GuiInk
 * and adding nothing else.
 */
package com.prinedor.variousoddities.client.gui.inscribing;

import com.prinedor.variousoddities.inventory.container.ContainerInkPaper;

import net.minecraft.entity.player.EntityPlayer;

public class GuiInkPaper extends GuiInk
{
	public GuiInkPaper(EntityPlayer playerIn, ContainerInkPaper containerIn)
	{
		super(playerIn, containerIn);
	}
}
