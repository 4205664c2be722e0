package com.prinedor.variousoddities.client.gui;

import com.prinedor.variousoddities.tileentity.TileEntityClock;

/** Clock settings: period in ticks (steps of 20, or 1000 with shift), precise, ignores power; sent to the server on close */
public class GuiClock extends GuiTileSettings
{
	private final TileEntityClock tile;
	
	public GuiClock(TileEntityClock tileIn)
	{
		super(tileIn, "gui.varodd:clock.period", "gui.varodd:clock.precise", "gui.varodd:clock.ignore_power");
		this.tile = tileIn;
	}
	
	protected int getValue() { return tile.getPeriod(); }
	
	protected void setValue(int value) { tile.setPeriod(value); }
	
	protected int getStep(boolean shift) { return shift ? 1000 : 20; }
	
	protected boolean getToggle(int index)
	{
		return index == 0 ? tile.isPrecise() : tile.ignoresPower();
	}
	
	protected void flipToggle(int index)
	{
		switch(index)
		{
			case 0:	tile.setPrecise(!tile.isPrecise()); break;
			case 1:	tile.setIgnoresPower(!tile.ignoresPower()); break;
		}
	}
}
