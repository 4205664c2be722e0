package com.prinedor.variousoddities.client.gui;

import com.prinedor.variousoddities.network.PacketHandler;
import com.prinedor.variousoddities.network.PacketTileSettings;
import com.prinedor.variousoddities.tileentity.TileEntityRegenerator;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;

/** Regenerator settings: the radius (0-32) of the area it restores; sent to the server on close */
public class GuiRegenerator extends GuiScreen
{
	private final TileEntityRegenerator tile;
	
	public GuiRegenerator(EntityPlayer playerIn, TileEntityRegenerator tileIn)
	{
		this.tile = tileIn;
	}
	
	public void func_73866_w_()
	{
		this.field_146292_n.clear();
		int x = this.field_146294_l / 2, y = this.field_146295_m / 2;
		this.field_146292_n.add(new GuiButton(0, x - 75, y - 30, 20, 20, "-"));
		this.field_146292_n.add(new GuiButton(1, x + 55, y - 30, 20, 20, "+"));
		this.field_146292_n.add(new GuiButton(2, x - 75, y + 50, 150, 20, I18n.func_135052_a("gui.done")));
	}
	
	protected void func_146284_a(GuiButton button) throws IOException
	{
		switch(button.field_146127_k)
		{
			case 0:	tile.setRadius(tile.getRadius() - (func_146272_n() ? 8 : 1)); break;
			case 1:	tile.setRadius(tile.getRadius() + (func_146272_n() ? 8 : 1)); break;
			case 2:	this.field_146297_k.func_147108_a(null); break;
		}
	}
	
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		this.func_73732_a(this.field_146289_q, I18n.func_135052_a("gui.varodd:regenerator.radius", tile.getRadius()), this.field_146294_l / 2, this.field_146295_m / 2 - 24, 16777215);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
	
	public void func_146281_b()
	{
		PacketHandler.sendToServer(new PacketTileSettings(tile));
	}
	
	public boolean func_73868_f() { return false; }
}
