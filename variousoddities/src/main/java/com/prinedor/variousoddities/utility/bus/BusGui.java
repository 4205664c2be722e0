package com.prinedor.variousoddities.utility.bus;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** Shared pieces of the mod's screens */
@SideOnly(Side.CLIENT)
public class BusGui
{
	private static final ResourceLocation ICONS = new ResourceLocation("varodd:textures/gui/icons.png");
	
	/** An 18 pixel button showing the 16 pixel icon in the given cell of the icon sheet; the row below holds its hovered look */
	public static GuiButton getImageButton(int id, int x, int y, final int texX, final int texY)
	{
		return new GuiButton(id, x, y, 18, 18, "")
		{
			public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
			{
				if(!this.field_146125_m)
					return;
				this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
				mc.func_110434_K().func_110577_a(ICONS);
				GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
				this.func_73729_b(this.field_146128_h + 1, this.field_146129_i + 1, texX * 16, (texY + (this.field_146123_n ? 1 : 0)) * 16, 16, 16);
			}
		};
	}
}
