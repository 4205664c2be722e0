package com.prinedor.variousoddities.client.gui;

import com.prinedor.variousoddities.tileentity.TileEntityRegenerator;

import net.minecraft.entity.player.EntityPlayer;

/** Regenerator settings: the radius (0-32) of the area it restores; sent to the server on close */
public class GuiRegenerator extends GuiTileSettings
{
	private final TileEntityRegenerator tile;
	
	public GuiRegenerator(EntityPlayer playerIn, TileEntityRegenerator tileIn)
	{
		super(tileIn, "gui.varodd:regenerator.radius");
		this.tile = tileIn;
	}
	
	protected int getValue() { return tile.getRadius(); }
	
	protected void setValue(int value) { tile.setRadius(value); }
	
	protected int getStep(boolean shift) { return shift ? 8 : 1; }
}
