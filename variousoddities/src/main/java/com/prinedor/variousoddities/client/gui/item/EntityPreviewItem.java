package com.prinedor.variousoddities.client.gui.item;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

/**
 * Draws the previewed mob turning slowly. Without a screen resolution it stands beside the mouse,
 * sized to the panel it is shown over; with one it stands in the screen's bottom-right corner.
 */
public class EntityPreviewItem extends EntityPreview
{
	private int mouseX, mouseY;
	private int width, height;
	
	public void setMouse(int x, int y)
	{
		this.mouseX = x;
		this.mouseY = y;
	}
	
	public void setResolution(int widthIn, int heightIn)
	{
		this.width = widthIn;
		this.height = heightIn;
	}
	
	public void doRender(ScaledResolution res, int spinTicks)
	{
		Entity entity = getEntity();
		if(!(entity instanceof EntityLivingBase))
			return;
		
		int x = res == null ? this.mouseX - 24 : res.func_78326_a() - 30;
		int y = res == null ? this.mouseY + 40 : res.func_78328_b() - 20;
		int area = res == null ? Math.min(this.width, this.height) / 4 : 40;
		// Scaled so the larger of the mob's width and height fills the area
		int scale = (int)(area / Math.max(1F, Math.max(entity.field_70130_N, entity.field_70131_O)));
		entity.field_70177_z = ((EntityLivingBase)entity).field_70761_aq = (spinTicks * 3) % 360;
		GlStateManager.func_179094_E();
		GlStateManager.func_179109_b((float)x, (float)y, 50F);
		GlStateManager.func_179114_b((float)((spinTicks * 3) % 360), 0F, 1F, 0F);
		GlStateManager.func_179109_b((float)-x, (float)-y, -50F);
		GuiInventory.func_147046_a(x, y, scale, 0F, 0F, (EntityLivingBase)entity);
		GlStateManager.func_179121_F();
	}
}
