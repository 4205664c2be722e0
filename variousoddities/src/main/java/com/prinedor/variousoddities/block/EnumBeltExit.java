package com.prinedor.variousoddities.block;

import net.minecraft.util.EnumFacing;

/** The side a conveyor belt carries things out of */
public enum EnumBeltExit
{
	NORTH(EnumFacing.NORTH),
	EAST(EnumFacing.EAST),
	SOUTH(EnumFacing.SOUTH),
	WEST(EnumFacing.WEST);
	
	private final EnumFacing facing;
	
	private EnumBeltExit(EnumFacing facingIn)
	{
		facing = facingIn;
	}
	
	public EnumFacing getFacing(){ return facing; }
}
