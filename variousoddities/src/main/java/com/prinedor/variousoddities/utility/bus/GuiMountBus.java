/*
 * Client-side handler that swaps the player's inventory screen for a server request whenever the
 * player rides a tamed AbstractMount.
 */
package com.prinedor.variousoddities.utility.bus;

import com.prinedor.variousoddities.entity.AbstractMount;
import com.prinedor.variousoddities.network.PacketHandler;
import com.prinedor.variousoddities.network.PacketMountGui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** Opening the inventory while riding a mount opens the mount's inventory instead, as with horses */
@SideOnly(Side.CLIENT)
public class GuiMountBus
{
	/**
	 * The method is static, so Forge calls it only if the class itself is registered to the event
	 * bus.
	 */
	@SubscribeEvent
	public static void onGuiOpen(GuiOpenEvent event)
	{
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		// Any other screen, or riding an untamed or non-mount entity, leaves the normal inventory
		// alone.
		if(event.getGui() instanceof GuiInventory && player != null && player.func_184187_bx() instanceof AbstractMount && ((AbstractMount)player.func_184187_bx()).isTame())
		{
			// Cancelling keeps the player inventory from opening; a PacketMountGui for the player
			// goes to the server in its place.
			event.setCanceled(true);
			PacketHandler.sendToServer(new PacketMountGui(player));
		}
	}
}
