/*
 * Shows a mount's container over the horse texture and writes the mount's and the inventory's
 * names. The panel is drawn whole, and then the saddle slot's frame is drawn over it.
 */
package com.prinedor.variousoddities.client.gui;

import com.prinedor.variousoddities.entity.AbstractMount;
import com.prinedor.variousoddities.inventory.container.ContainerMount;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

/** A mount's saddle slot above the player's inventory */
public class GuiMount extends GuiContainer
{
	private static final ResourceLocation HORSE_GUI_TEXTURES = new ResourceLocation("textures/gui/container/horse.png");
	private final InventoryPlayer playerInventory;
	private final AbstractMount mount;
	
	public GuiMount(InventoryPlayer playerInventoryIn, AbstractMount mountIn)
	{
		// ContainerMount is given the player that owns the inventory, not the inventory itself.
		super(new ContainerMount(mountIn, playerInventoryIn.field_70458_d));
		this.playerInventory = playerInventoryIn;
		this.mount = mountIn;
		this.field_146291_p = false;
	}
	
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		super.func_73863_a(mouseX, mouseY, partialTicks);
		this.func_191948_b(mouseX, mouseY);
	}
	
	protected void func_146979_b(int mouseX, int mouseY)
	{
		this.field_146289_q.func_78276_b(this.mount.func_145748_c_().func_150260_c(), 8, 6, 4210752);
		this.field_146289_q.func_78276_b(this.playerInventory.func_145748_c_().func_150260_c(), 8, this.field_147000_g - 96 + 2, 4210752);
	}
	
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(HORSE_GUI_TEXTURES);
		// The frame is copied from below the panel's height in the texture. With a 166-high panel
		// it comes from x 18, y 220.
		this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
		// The saddle slot's frame
		this.func_73729_b(this.field_147003_i + 7, this.field_147009_r + 17, 18, this.field_147000_g + 54, 18, 18);
	}
}
