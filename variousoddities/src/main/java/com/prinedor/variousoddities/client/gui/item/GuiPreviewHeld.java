package com.prinedor.variousoddities.client.gui.item;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/** Shows the mob of the egg in the player's hand (main hand first) in a corner of the screen */
public class GuiPreviewHeld
{
	/** Static but set only by the constructor, so an instance must exist before the overlay draws */
	private static EntityPreviewItem preview;
	
	public GuiPreviewHeld() { preview = new EntityPreviewItem(); }
	
	@SubscribeEvent
	public static void onRenderGameOverlayPostEvent(RenderGameOverlayEvent.Post event)
	{
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		if(preview == null || player == null || event.getType() != RenderGameOverlayEvent.ElementType.HOTBAR)
			return;
		
		ItemStack held = player.func_184614_ca();
		preview.setEntityWithItem(held);
		if(!preview.hasEntity())
			preview.setEntityWithItem(player.func_184592_cb());
		if(player.field_70173_aa % 4 == 0)
			preview.tickEntity();
		preview.renderEntityOnScreen(event.getResolution(), player.field_70173_aa);
	}
}
