/*
 * Shows a configurable mob's container under its name, with a button that replaces this screen by
 * the mob's settings screen. The constructor keeps the player, mob and container so that the
 * button handler can pass the same three on to GuiConfigurableMobSettings. The background is drawn
 * centred on the panel.
 */
package com.prinedor.variousoddities.client.gui;

import com.prinedor.variousoddities.inventory.container.ContainerConfigurableMobBase;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

/**
 * Screen over a configurable mob's slots and the player's inventory. The background is TEXTURE,
 * texSizeX by texSizeY pixels, centred on the panel; pages set their own.
 */
public class GuiConfigurableMobBase extends GuiContainer
{
	protected ResourceLocation TEXTURE = new ResourceLocation("varodd:textures/gui/container/config_mob.png");
	protected int texSizeX = 256, texSizeY = 256;
	public GuiButton toSetButton;
	
	private final EntityPlayer player;
	private final Entity mob;
	private final ContainerConfigurableMobBase container;
	
	public GuiConfigurableMobBase(EntityPlayer playerIn, Entity mobIn, ContainerConfigurableMobBase containerIn)
	{
		super(containerIn);
		this.player = playerIn;
		this.mob = mobIn;
		this.container = containerIn;
	}
	
	public void func_73866_w_()
	{
		super.func_73866_w_();
		// The button is 60 wide, so it ends at the panel's right edge. It sits 24 pixels above the
		// panel's top, so its 20-pixel height leaves a 4-pixel gap.
		this.toSetButton = this.func_189646_b(new GuiButton(0, this.field_147003_i + this.field_146999_f - 60, this.field_147009_r - 24, 60, 20, I18n.func_135052_a("gui.varodd:config_mob.settings")));
	}
	
	protected void func_146284_a(GuiButton button) throws IOException
	{
		if(button == this.toSetButton)
			this.field_146297_k.func_147108_a(new GuiConfigurableMobSettings(player, mob, container));
	}
	
	protected void func_146979_b(int mouseX, int mouseY)
	{
		// The y of -18 is relative to the panel's top, so the name is drawn above the panel rather
		// than inside it.
		this.field_146289_q.func_78276_b(this.mob.func_145748_c_().func_150260_c(), 8, -18, 4210752);
	}
	
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);
		// The offsets centre a texture that differs in size from the panel. With a 256-wide
		// texture and a 176-wide panel, drawing starts (256 - 176) / 2 = 40 pixels left of the
		// panel.
		func_146110_a(this.field_147003_i - (texSizeX - this.field_146999_f) / 2, this.field_147009_r - (texSizeY - this.field_147000_g) / 2, 0, 0, texSizeX, texSizeY, texSizeX, texSizeY);
	}
}
