package com.prinedor.variousoddities.client.gui;

import com.prinedor.variousoddities.network.PacketHandler;
import com.prinedor.variousoddities.network.PacketTileSettings;
import com.prinedor.variousoddities.tileentity.TileEntityClock;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;

/** Clock settings: period in ticks (steps of 20, or 1000 with shift), precise, ignores power; sent to the server on close */
public class GuiClock extends GuiScreen
{
	private final TileEntityClock tile;
	private GuiButton preciseButton, powerButton;
	
	public GuiClock(TileEntityClock tileIn)
	{
		this.tile = tileIn;
	}
	
	public void func_73866_w_()
	{
		this.field_146292_n.clear();
		int x = this.field_146294_l / 2, y = this.field_146295_m / 2;
		this.field_146292_n.add(new GuiButton(0, x - 75, y - 30, 20, 20, "-"));
		this.field_146292_n.add(new GuiButton(1, x + 55, y - 30, 20, 20, "+"));
		this.field_146292_n.add(preciseButton = new GuiButton(2, x - 75, y - 5, 150, 20, ""));
		this.field_146292_n.add(powerButton = new GuiButton(3, x - 75, y + 20, 150, 20, ""));
		this.field_146292_n.add(new GuiButton(4, x - 75, y + 50, 150, 20, I18n.func_135052_a("gui.done")));
		updateLabels();
	}
	
	private void updateLabels()
	{
		preciseButton.field_146126_j = I18n.func_135052_a("gui.varodd:clock.precise") + ": " + I18n.func_135052_a(tile.isPrecise() ? "options.on" : "options.off");
		powerButton.field_146126_j = I18n.func_135052_a("gui.varodd:clock.ignore_power") + ": " + I18n.func_135052_a(tile.ignoresPower() ? "options.on" : "options.off");
	}
	
	protected void func_146284_a(GuiButton button) throws IOException
	{
		switch(button.field_146127_k)
		{
			case 0:	tile.setPeriod(tile.getPeriod() - (func_146272_n() ? 1000 : 20)); break;
			case 1:	tile.setPeriod(tile.getPeriod() + (func_146272_n() ? 1000 : 20)); break;
			case 2:	tile.setPrecise(!tile.isPrecise()); break;
			case 3:	tile.setIgnoresPower(!tile.ignoresPower()); break;
			case 4:	this.field_146297_k.func_147108_a(null); return;
		}
		updateLabels();
	}
	
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		this.func_73732_a(this.field_146289_q, I18n.func_135052_a("gui.varodd:clock.period", tile.getPeriod()), this.field_146294_l / 2, this.field_146295_m / 2 - 24, 16777215);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
	
	public void func_146281_b()
	{
		PacketHandler.sendToServer(new PacketTileSettings(tile));
	}
	
	public boolean func_73868_f() { return false; }
}
