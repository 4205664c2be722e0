/*
 * Screen over ContainerCR, built from the player's own inventory and the BaublesApi handler for
 * that player. It draws the cr.png texture as its background and two labels on top.
 */
package com.prinedor.variousoddities.client.gui;

import com.prinedor.variousoddities.inventory.container.ContainerCR;

import baubles.api.BaublesApi;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

/** Read-only view of a player's baubles, armour and held items */
public class GuiCR extends GuiContainer
{
	private static final ResourceLocation CR_GUI_TEXTURE = new ResourceLocation("varodd:textures/gui/container/cr.png");
	private final EntityPlayer player;
	
	public GuiCR(EntityPlayer playerIn)
	{
		super(new ContainerCR(playerIn, playerIn.field_71071_by, BaublesApi.getBaublesHandler(playerIn)));
		this.player = playerIn;
	}
	
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		super.func_73863_a(mouseX, mouseY, partialTicks);
		this.func_191948_b(mouseX, mouseY);
	}
	
	protected void func_146979_b(int mouseX, int mouseY)
	{
		// Both labels use the colour 4210752. The inventory title sits at field_147000_g - 96 + 2,
		// so a field_147000_g of 166 puts it at y 72, while the player's name stays at 8, 6.
		this.field_146289_q.func_78276_b(this.player.func_145748_c_().func_150260_c(), 8, 6, 4210752);
		this.field_146289_q.func_78276_b(I18n.func_135052_a("container.inventory"), 8, this.field_147000_g - 96 + 2, 4210752);
	}
	
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		// The colour is set to 1.0F on all four channels before the texture is bound and drawn at
		// field_147003_i, field_147009_r.
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(CR_GUI_TEXTURE);
		this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
	}
}
