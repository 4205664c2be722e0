package com.prinedor.variousoddities.client.gui;

import com.prinedor.variousoddities.network.PacketHandler;
import com.prinedor.variousoddities.network.PacketTileSettings;
import com.prinedor.variousoddities.tileentity.TileEntityWorldGuard;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;

/** World guard settings: range (0-64), inverted, locked; sent to the server on close */
public class GuiWorldGuard extends GuiScreen
{
	private final TileEntityWorldGuard tile;
	private GuiButton invertButton, lockButton;
	
	public GuiWorldGuard(EntityPlayer playerIn, TileEntityWorldGuard tileIn)
	{
		this.tile = tileIn;
	}
	
	public void func_73866_w_()
	{
		this.field_146292_n.clear();
		int x = this.field_146294_l / 2, y = this.field_146295_m / 2;
		this.field_146292_n.add(new GuiButton(0, x - 75, y - 30, 20, 20, "-"));
		this.field_146292_n.add(new GuiButton(1, x + 55, y - 30, 20, 20, "+"));
		this.field_146292_n.add(invertButton = new GuiButton(2, x - 75, y - 5, 150, 20, ""));
		this.field_146292_n.add(lockButton = new GuiButton(3, x - 75, y + 20, 150, 20, ""));
		this.field_146292_n.add(new GuiButton(4, x - 75, y + 50, 150, 20, I18n.func_135052_a("gui.done")));
		updateLabels();
	}
	
	private void updateLabels()
	{
		invertButton.field_146126_j = I18n.func_135052_a("gui.varodd:world_guard.inverted") + ": " + I18n.func_135052_a(tile.isInverted() ? "options.on" : "options.off");
		lockButton.field_146126_j = I18n.func_135052_a("gui.varodd:world_guard.locked") + ": " + I18n.func_135052_a(tile.isLocked() ? "options.on" : "options.off");
	}
	
	protected void func_146284_a(GuiButton button) throws IOException
	{
		switch(button.field_146127_k)
		{
			case 0:	tile.setRange(tile.getRange() - (func_146272_n() ? 8 : 1)); break;
			case 1:	tile.setRange(tile.getRange() + (func_146272_n() ? 8 : 1)); break;
			case 2:	tile.setInverted(!tile.isInverted()); break;
			case 3:	tile.setLocked(!tile.isLocked()); break;
			case 4:	this.field_146297_k.func_147108_a(null); return;
		}
		updateLabels();
	}
	
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		this.func_73732_a(this.field_146289_q, I18n.func_135052_a("gui.varodd:world_guard.range", tile.getRange()), this.field_146294_l / 2, this.field_146295_m / 2 - 24, 16777215);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
	
	public void func_146281_b()
	{
		PacketHandler.sendToServer(new PacketTileSettings(tile));
	}
	
	public boolean func_73868_f() { return false; }
}
