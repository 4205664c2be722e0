/*
 * Draws 16x16 status icons from the mod's icon sheet over the hotbar and offhand slots, after the
 * hotbar overlay has been rendered. For each of the nine hotbar stacks, and then the offhand
 * stack, it asks ItemSpellContainer for the stack's spell. It marks spells that cannot be cast or
 * that have an alternate fire mode. Icons are chosen by tile coordinates, which the short
 * drawTexturedModalRect overload scales by 16 before the full overload draws one alpha-blended
 * quad.
 */
package com.prinedor.variousoddities.client.gui;

import com.prinedor.variousoddities.item.ItemSpellContainer;
import com.prinedor.variousoddities.magic.IMagicEffect;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class GuiSpellCasting
{
	private static final ResourceLocation ICONS_GUI_TEXTURE	= new ResourceLocation("varodd:textures/gui/icons.png");
	private static final Minecraft mc                 		= Minecraft.func_71410_x();
	private static final float zLevel						= -85F;

	@SubscribeEvent
	public static void onRenderHotbarEvent(RenderGameOverlayEvent.Post event)
	{
		// Runs only for the Post event of the HOTBAR element and only when the two client and
		// player checks pass, so icons land on top of the finished hotbar.
		if(event.getType() == RenderGameOverlayEvent.ElementType.HOTBAR && mc.field_71415_G && !mc.field_71439_g.func_175149_v())
		{
			final ScaledResolution resolution	= event.getResolution();			
			InventoryPlayer playerInv			= mc.field_71439_g.field_71071_by;
			int xPos, yPos;
			// midX halves the first dimension, but midY keeps the second one undivided, so yPos
			// below is that value minus 19; for example 480 gives 461.
			int midX							= resolution.func_78326_a() / 2;
			int midY							= resolution.func_78328_b();
			for(int q=0; q < 9; q++)
			{
				ItemStack stack	= playerInv.func_70301_a(q);
				if(!stack.func_190926_b())
				{
					boolean ownerFlag	= true;
					IMagicEffect spell	= ItemSpellContainer.getSpell(stack);
					// Each slot sits 20 pixels after the previous one, starting 88 left of centre:
					// with midX 160, slot 0 gets x 72 and slot 8 gets x 232.
					xPos				= midX - 90 + q * 20 + 2;
					yPos				= midY - 16 - 3;
					// Tile (0,0) marks a spell that canCast rejects for this player and stack; a
					// stack without a spell gets no icon here.
					if(!ownerFlag || spell != null && !spell.canCast(mc.field_71439_g, stack))
						drawTexturedModalRect(xPos, yPos, 0, 0);
					// An alt-fire spell gets tile (0,1), or (1,1) when isInverted is true, drawn
					// at the same spot as any icon above.
					if(spell != null && spell.hasAltFire())
						drawTexturedModalRect(xPos, yPos, ItemSpellContainer.isInverted(stack) ? 1 : 0, 1);
				}
			}
			ItemStack stack	= mc.field_71439_g.func_184592_cb();
			if(!stack.func_190926_b())
			{
				IMagicEffect spell	= ItemSpellContainer.getSpell(stack);
				if(spell != null)
				{
					// The offhand icon goes 117 left of centre, at x 43 when midX is 160.
					xPos	= midX - 91 - 26;
					yPos	= midY - 16 - 3;
					if(!spell.canCast(mc.field_71439_g, stack))
						drawTexturedModalRect(xPos, yPos, 0, 0);
					if(spell.hasAltFire())
						drawTexturedModalRect(xPos, yPos, ItemSpellContainer.isInverted(stack) ? 1 : 0, 1);
				}
			}
		}
	}
	
	public static void drawTexturedModalRect(int x, int y, int textureX, int textureY)
	{
		// Converts tile coordinates to pixels: tile (1,1) starts at pixel (16,16) and covers
		// 16x16.
		drawTexturedModalRect(x, y, textureX * 16, textureY * 16, 16, 16);
	}
	
	public static void drawTexturedModalRect(int x, int y, int textureX, int textureY, int width, int height)
	{
		GlStateManager.func_179091_B();
		GlStateManager.func_179147_l();
		GlStateManager.func_187428_a(
				GlStateManager.SourceFactor.SRC_ALPHA, 
				GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, 
				GlStateManager.SourceFactor.ONE, 
				GlStateManager.DestFactor.ZERO);
		GlStateManager.func_179094_E();
		mc.func_110434_K().func_110577_a(ICONS_GUI_TEXTURE);
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        // Each pixel is 1/128 of the UV range, so the sheet is read as 128 pixels across: a
        // 16-wide tile at pixel 16 spans U 0.125 to 0.25.
        float texScale	= 0.0078125F;
        Tessellator tessellator		= Tessellator.func_178181_a();
        BufferBuilder bufferbuilder	= tessellator.func_178180_c();
        double minU	= textureX * texScale;
        double maxU	= (textureX + width) * texScale;
        double minV	= textureY * texScale;
        double maxV	= (textureY + height) * texScale;
        // Mode 7 is GL_QUADS, so the four position-and-texture vertices below form one quad in the
        // order bottom-left, bottom-right, top-right, top-left.
        bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        bufferbuilder.func_181662_b(x + 0, y + height, zLevel).func_187315_a(minU, maxV).func_181675_d();
        bufferbuilder.func_181662_b(x + width, y + height, zLevel).func_187315_a(maxU, maxV).func_181675_d();
        bufferbuilder.func_181662_b(x + width, y + 0, zLevel).func_187315_a(maxU, minV).func_181675_d();
        bufferbuilder.func_181662_b(x + 0, y + 0, zLevel).func_187315_a(minU, minV).func_181675_d();
        tessellator.func_78381_a();        
		GlStateManager.func_179121_F();
		GlStateManager.func_179101_C();
		GlStateManager.func_179084_k();
	}
}
