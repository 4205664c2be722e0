/*
 * Skull kinds, each recording whether it is drawn with the player model, which only VIEWER and
 * PLAYER are.
 */
package com.prinedor.variousoddities.entity;

public enum EnumSkullType
{
	SKELETON(false), WITHER(false), VIEWER(true), PLAYER(true);
	
	private final boolean playerModel;
	
	private EnumSkullType(boolean skeleton){this.playerModel = skeleton;}
	
	public boolean shouldUsePlayerModel(){return this.playerModel;}
}
