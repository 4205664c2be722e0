/*
 * Draws a preview of the entity stored in an egg while the mouse hovers over it in any container
 * screen, using the tooltip post-text render event. The preview and the spin counter are static,
 * so every event shares them. Each event advances the counter and sometimes ticks the entity. It
 * then refreshes the entity from the hovered slot, converts the mouse position to scaled screen
 * coordinates, and passes the position and container size to the preview before rendering.
 */
package com.prinedor.variousoddities.client.gui.item;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.GuiContainerEvent;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.input.Mouse;

public class GuiPreviewItem extends Gui
{
	private static EntityPreviewItem preview;
	/**
	 * -1 means not yet seeded: the first event copies the player's tick count, and each later
	 * event adds one, so the spin advances once per rendered tooltip.
	 */
	private static int storedTicks = -1;
	
	public GuiPreviewItem() { preview = new EntityPreviewItem(); }

	@SubscribeEvent(priority = EventPriority.NORMAL)
    public static void onDrawScreenPostEvent(GuiContainerEvent.DrawForeground event)
	{
	}
	
    @SubscribeEvent(priority = EventPriority.NORMAL)
    public static void onRenderGameOverlayPostEvent(RenderTooltipEvent.PostText event)
    {
    	Minecraft mc = Minecraft.func_71410_x();
        // Cancelled tooltips and screens that are not containers get no preview.
        if(event.isCanceled() || !(mc.field_71462_r instanceof GuiContainer))
        	return;
        
    	EntityPlayer thePlayer = mc.field_71439_g;
    	if(thePlayer == null) return;
    	
    	if(storedTicks == -1)
    		storedTicks = thePlayer.field_70173_aa;
    	else
    		storedTicks++;
    	
    	// This runs once per render rather than once per tick, so the entity ticks on every frame
    	// drawn while the player's tick count is a multiple of 4, for example at counts 0 and 4
    	// but not 1 to 3.
    	if(thePlayer.field_70173_aa % 4 == 0)
    		preview.tickEntity();
    	
    	GuiContainer container = (GuiContainer)mc.field_71462_r;
    	
    	preview.setEntityWithItem(getHoveredItem(container));
    	
        ScaledResolution scaledresolution = new ScaledResolution(mc);
        int i1 = scaledresolution.func_78326_a();
        int j1 = scaledresolution.func_78328_b();
        
        // Convert raw mouse coordinates into scaled screen coordinates
        int mouseX = Mouse.getX() * i1 / mc.field_71443_c;
        int mouseY = j1 - Mouse.getY() * j1 / mc.field_71440_d - 1;
        preview.setMouse(mouseX, mouseY);
        preview.setResolution(container.getXSize(), container.getYSize());
        // No resolution is passed; the preview uses the mouse position and container size set just
        // above.
        preview.renderEntityOnScreen(null, storedTicks);
    }
    
    /**
     * Gives the empty stack when no slot is under the mouse, which clears the preview entity.
     */
    private static ItemStack getHoveredItem(GuiContainer container)
    {
		if(container.getSlotUnderMouse() != null)
			return container.getSlotUnderMouse().func_75211_c();
		return ItemStack.field_190927_a;
    }
}
