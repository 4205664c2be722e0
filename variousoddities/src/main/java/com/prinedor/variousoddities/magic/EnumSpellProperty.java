/*
 * Maps each spell aspect to one of four dye colours: white, green, red or blue. The colour is
 * fixed at declaration and read through getColor. These colours are the ones RecipeMagicInk
 * instances are built with, and each of those recipes stores its colour's ordinal as the ink's
 * meta.
 */
package com.prinedor.variousoddities.magic;

import net.minecraft.item.EnumDyeColor;

/** The aspects a spell is inscribed with; each needs one ink of its colour */
public enum EnumSpellProperty
{
	/**
	 * Colours are shared: eight aspects are white, eight green, eight blue and six red. The colour
	 * alone does not tell which aspect is meant.
	 */
	ABJURE(EnumDyeColor.WHITE),
	ACID(EnumDyeColor.GREEN),
	AIR(EnumDyeColor.WHITE),
	AREA(EnumDyeColor.BLUE),
	ARROW(EnumDyeColor.RED),
	CHANGE(EnumDyeColor.GREEN),
	CHAOS(EnumDyeColor.RED),
	CONDEMN(EnumDyeColor.RED),
	CREATION(EnumDyeColor.GREEN),
	DEATH(EnumDyeColor.RED),
	DISTANT(EnumDyeColor.BLUE),
	EMPOWER(EnumDyeColor.GREEN),
	FIRE(EnumDyeColor.RED),
	FORCE(EnumDyeColor.BLUE),
	HARM(EnumDyeColor.RED),
	HOLY(EnumDyeColor.WHITE),
	ICE(EnumDyeColor.BLUE),
	LIGHT(EnumDyeColor.WHITE),
	MOTION(EnumDyeColor.GREEN),
	OBJECT(EnumDyeColor.GREEN),
	PURIFY(EnumDyeColor.WHITE),
	RAY(EnumDyeColor.BLUE),
	SELF(EnumDyeColor.WHITE),
	SOUND(EnumDyeColor.WHITE),
	SPACE(EnumDyeColor.BLUE),
	SUSTAIN(EnumDyeColor.WHITE),
	TARGET(EnumDyeColor.BLUE),
	TRICK(EnumDyeColor.GREEN),
	VAPOR(EnumDyeColor.GREEN),
	WATER(EnumDyeColor.BLUE);
	
	private final EnumDyeColor color;
	
	private EnumSpellProperty(EnumDyeColor colorIn)
	{
		this.color = colorIn;
	}
	
	public EnumDyeColor getColor() { return this.color; }
}
