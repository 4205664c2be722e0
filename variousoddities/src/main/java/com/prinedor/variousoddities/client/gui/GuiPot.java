/*
 * Shows the pot's container over its background texture. The pot's name is written at the top
 * left, and the inventory's name above the player's slots.
 */
package com.prinedor.variousoddities.client.gui;

import com.prinedor.variousoddities.inventory.container.ContainerPot;
import com.prinedor.variousoddities.tileentity.TileEntityPot;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

/** The pot's 18 slots (three rows of six) above the player's inventory */
public class GuiPot extends GuiContainer
{
	private static final ResourceLocation POT_GUI_TEXTURE = new ResourceLocation("varodd:textures/gui/container/pot.png");
	private final InventoryPlayer playerInventory;
	private final TileEntityPot pot;
	
	public GuiPot(InventoryPlayer playerInventoryIn, TileEntityPot potIn)
	{
		// The container is built here from the player's inventory and the pot.
		super(new ContainerPot(playerInventoryIn, potIn));
		this.playerInventory = playerInventoryIn;
		this.pot = potIn;
	}
	
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		super.func_73863_a(mouseX, mouseY, partialTicks);
		this.func_191948_b(mouseX, mouseY);
	}
	
	protected void func_146979_b(int mouseX, int mouseY)
	{
		this.field_146289_q.func_78276_b(this.pot.func_145748_c_().func_150260_c(), 8, 6, 4210752);
		// Drawn 96 pixels up from the panel's bottom, plus 2, which places it just above the
		// player's slot rows.
		this.field_146289_q.func_78276_b(this.playerInventory.func_145748_c_().func_150260_c(), 8, this.field_147000_g - 96 + 2, 4210752);
	}
	
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(POT_GUI_TEXTURE);
		// Copies a panel-sized rectangle from the texture's top-left corner.
		this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
	}
}
