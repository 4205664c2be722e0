/*
 * Lists the schools of magic, each pairing a packed 0xRRGGBB colour with a chat text colour, and
 * looks up each school's display name by translation key.
 */
package com.prinedor.variousoddities.magic;

import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;

/** The eight schools of magic, each with its marker colour */
public enum MagicSchool
{
	ABJURATION(0x3F6FFF, TextFormatting.BLUE),
	CONJURATION(0xFFD23F, TextFormatting.YELLOW),
	ENCHANTMENT(0xFF6FCF, TextFormatting.LIGHT_PURPLE),
	EVOCATION(0xFF3F3F, TextFormatting.RED),
	ILLUSION(0x9F3FFF, TextFormatting.DARK_PURPLE),
	NECROMANCY(0x3F3F3F, TextFormatting.DARK_GRAY),
	TRANSMUTATION(0x3FFF6F, TextFormatting.GREEN);
	
	/**
	 * Packed as 0xRRGGBB; EVOCATION's 0xFF3F3F is red 255, green 63, blue 63.
	 */
	private final int colour;
	private final TextFormatting textColour;
	
	private MagicSchool(int colourIn, TextFormatting textIn)
	{
		this.colour = colourIn;
		this.textColour = textIn;
	}
	
	public int getColour() { return this.colour; }
	
	public TextFormatting getTextColour() { return this.textColour; }
	
	/**
	 * For EVOCATION the key is enum.varodd:magic_school.evocation.
	 */
	public String translatedName() { return I18n.func_74838_a("enum.varodd:magic_school." + name().toLowerCase()); }
}
