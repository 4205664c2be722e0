/*
 * Connects the world guard's range to the shared value buttons, with a step of 1, or 8 with shift.
 * Toggle 0 is mapped to inverted and toggle 1 to locked.
 */
package com.prinedor.variousoddities.client.gui;

import com.prinedor.variousoddities.tileentity.TileEntityWorldGuard;

import net.minecraft.entity.player.EntityPlayer;

/** World guard settings: range (0-64), inverted, locked; sent to the server on close */
public class GuiWorldGuard extends GuiTileSettings
{
	private final TileEntityWorldGuard tile;
	
	public GuiWorldGuard(EntityPlayer playerIn, TileEntityWorldGuard tileIn)
	{
		super(tileIn, "gui.varodd:world_guard.range", "gui.varodd:world_guard.inverted", "gui.varodd:world_guard.locked");
		this.tile = tileIn;
	}
	
	protected int getValue() { return tile.getRange(); }
	
	protected void setValue(int value) { tile.setRange(value); }
	
	protected int getStep(boolean shift) { return shift ? 8 : 1; }
	
	protected boolean getToggle(int index)
	{
		// Any index other than 0 reads locked. The base class only asks for 0 and 1, since two
		// toggle keys are passed.
		return index == 0 ? tile.isInverted() : tile.isLocked();
	}
	
	protected void flipToggle(int index)
	{
		// Indexes other than 0 and 1 change nothing.
		switch(index)
		{
			case 0:	tile.setInverted(!tile.isInverted()); break;
			case 1:	tile.setLocked(!tile.isLocked()); break;
		}
	}
}
