/*
 * Shows a mimic's inventory as a chest with as many rows as its container holds. The row count is
 * taken once from the container's slot list. It sets the panel height and how much of the chest
 * texture is drawn, so the mimic's part grows with the rows while the player's part stays fixed.
 */
package com.prinedor.variousoddities.client.gui;

import com.prinedor.variousoddities.entity.EntityMimic;
import com.prinedor.variousoddities.inventory.container.ContainerMimicChest;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.util.ResourceLocation;

/** Chest view of a mimic's inventory: its rows of nine above the player's slots */
public class GuiMimic extends GuiContainer
{
	private static final ResourceLocation CHEST_GUI_TEXTURE = new ResourceLocation("textures/gui/container/generic_54.png");
	private final int inventoryRows;
	
	public GuiMimic(EntityPlayer playerIn, EntityMimic mimicIn)
	{
		this(new ContainerMimicChest(playerIn, mimicIn));
	}
	
	public GuiMimic(Container containerIn)
	{
		super(containerIn);
		// Every slot past the player's 36 belongs to the mimic
		this.inventoryRows = (containerIn.field_75151_b.size() - 36) / 9;
		// Example: 63 slots give (63 - 36) / 9 = 3 rows and a height of 114 + 54 = 168. Integer
		// division drops any slots beyond the last full row.
		this.field_147000_g = 114 + this.inventoryRows * 18;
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
		this.field_146289_q.func_78276_b(I18n.func_135052_a("container.chest"), 8, 6, 4210752);
		// The inventory label follows the panel height, so it moves down as rows are added. At a
		// height of 168 it is drawn at y 74.
		this.field_146289_q.func_78276_b(I18n.func_135052_a("container.inventory"), 8, this.field_147000_g - 96 + 2, 4210752);
	}
	
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(CHEST_GUI_TEXTURE);
		// Top edge and mimic rows, then the player's part from the bottom of the texture
		this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.inventoryRows * 18 + 17);
		// The player's part is copied from texture row 126 and drawn directly below the mimic
		// rows. For 3 rows, the first piece is 3 * 18 + 17 = 71 high, so the second starts at y
		// 71.
		this.func_73729_b(this.field_147003_i, this.field_147009_r + this.inventoryRows * 18 + 17, 0, 126, this.field_146999_f, 96);
	}
}
