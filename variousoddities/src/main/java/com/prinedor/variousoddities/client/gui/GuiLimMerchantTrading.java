/*
 * Opens a ContainerCoinage for the player's inventory and the merchant, then draws it over a
 * single background texture. Each frame draws the background, the container and the tooltip for
 * the hovered slot, in that order. The foreground writes the merchant's name centred at the top
 * and the inventory's name above the player's slots.
 */
package com.prinedor.variousoddities.client.gui;

import com.prinedor.variousoddities.entity.passive.EntityLimMerchant;
import com.prinedor.variousoddities.inventory.container.ContainerCoinage;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/** The Lim merchant's coin exchange: a coin in the middle, nine of the tier below on the left, one of the tier above on the right */
public class GuiLimMerchantTrading extends GuiContainer
{
	private static final ResourceLocation MERCHANT_GUI_TEXTURE = new ResourceLocation("varodd:textures/gui/container/coinage.png");
	private final EntityLimMerchant merchant;
	private final InventoryPlayer playerInventory;
	
	public GuiLimMerchantTrading(InventoryPlayer playerInventoryIn, EntityLimMerchant merchantIn, World worldIn)
	{
		super(new ContainerCoinage(playerInventoryIn, merchantIn, worldIn));
		this.merchant = merchantIn;
		this.playerInventory = playerInventoryIn;
	}
	
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		super.func_73863_a(mouseX, mouseY, partialTicks);
		this.func_191948_b(mouseX, mouseY);
	}
	
	protected void func_146979_b(int mouseX, int mouseY)
	{
		String title = this.merchant.func_145748_c_().func_150260_c();
		// The title is centred by halving both the panel width and the text width. For example, a
		// 176-wide panel and a 60-pixel title put x at 88 - 30 = 58.
		this.field_146289_q.func_78276_b(title, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(title) / 2, 6, 4210752);
		// The label sits 96 pixels up from the panel's bottom, plus 2, which puts it just above
		// the player's slot rows. With a 166-high panel that is y 72.
		this.field_146289_q.func_78276_b(this.playerInventory.func_145748_c_().func_150260_c(), 8, this.field_147000_g - 96 + 2, 4210752);
	}
	
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(MERCHANT_GUI_TEXTURE);
		// Copies a panel-sized rectangle from the texture's top-left corner onto the panel.
		this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
	}
}
