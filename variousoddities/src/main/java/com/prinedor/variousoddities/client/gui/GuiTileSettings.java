/*
 * Base for screens that edit a tile entity in place on the client. The - and + buttons and the
 * toggles call the subclass's accessors, and after each press the labels are rebuilt from the
 * tile's current state. Closing the screen builds a PacketTileSettings from the tile, so edits
 * made here reach the server only then.
 */
package com.prinedor.variousoddities.client.gui;

import com.prinedor.variousoddities.network.PacketHandler;
import com.prinedor.variousoddities.network.PacketTileSettings;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.tileentity.TileEntity;

/** Settings screen for a tile: one value set with - and + (a bigger step with shift), some on/off toggles, done; sent to the server on close */
public abstract class GuiTileSettings extends GuiScreen
{
	private final TileEntity tile;
	private final String valueKey;
	private final String[] toggleKeys;
	private final GuiButton[] toggleButtons;
	
	/** valueKey names the value's line above the buttons; toggleKeys name the toggles, whose buttons have ids 2 onward */
	protected GuiTileSettings(TileEntity tileIn, String valueKey, String... toggleKeys)
	{
		this.tile = tileIn;
		this.valueKey = valueKey;
		this.toggleKeys = toggleKeys;
		// Only the array is created here. The buttons are filled in during setup, because their
		// positions depend on the screen size.
		this.toggleButtons = new GuiButton[toggleKeys.length];
	}
	
	protected abstract int getValue();
	
	protected abstract void setValue(int value);
	
	/** How much - and + change the value by */
	protected abstract int getStep(boolean shift);
	
	protected boolean getToggle(int index) { return false; }
	
	protected void flipToggle(int index) { }
	
	public void func_73866_w_()
	{
		// The list is cleared first because setup can run again, for example on a resize, and old
		// buttons would otherwise remain.
		this.field_146292_n.clear();
		int x = this.field_146294_l / 2, y = this.field_146295_m / 2;
		this.field_146292_n.add(new GuiButton(0, x - 75, y - 30, 20, 20, "-"));
		this.field_146292_n.add(new GuiButton(1, x + 55, y - 30, 20, 20, "+"));
		for(int i = 0; i < toggleButtons.length; i++)
			this.field_146292_n.add(toggleButtons[i] = new GuiButton(2 + i, x - 75, y - 5 + 25 * i, 150, 20, ""));
		// The done button's id comes right after the toggles. With two toggles it is 4, and with
		// none it is 2.
		this.field_146292_n.add(new GuiButton(2 + toggleButtons.length, x - 75, y + 50, 150, 20, I18n.func_135052_a("gui.done")));
		updateLabels();
	}
	
	private void updateLabels()
	{
		for(int i = 0; i < toggleButtons.length; i++)
			toggleButtons[i].field_146126_j = I18n.func_135052_a(toggleKeys[i]) + ": " + I18n.func_135052_a(getToggle(i) ? "options.on" : "options.off");
	}
	
	protected void func_146284_a(GuiButton button) throws IOException
	{
		int id = button.field_146127_k;
		// No range is enforced here. Any limit on the value is left to the subclass's setValue.
		if(id == 0)
			setValue(getValue() - getStep(func_146272_n()));
		else if(id == 1)
			setValue(getValue() + getStep(func_146272_n()));
		else if(id >= 2 && id - 2 < toggleButtons.length)
			flipToggle(id - 2);
		else if(id - 2 == toggleButtons.length)
		{
			this.field_146297_k.func_147108_a(null);
			return;
		}
		// Runs after every press except done, which returns early because the screen is closing.
		updateLabels();
	}
	
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		// The current value is passed as a format argument to valueKey's translation.
		this.func_73732_a(this.field_146289_q, I18n.func_135052_a(valueKey, getValue()), this.field_146294_l / 2, this.field_146295_m / 2 - 24, 16777215);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
	
	public void func_146281_b()
	{
		// Runs whenever the screen closes, whether by the done button or another way, so each
		// close sends the tile's current state.
		PacketHandler.sendToServer(new PacketTileSettings(tile));
	}
	
	public boolean func_73868_f() { return false; }
}
