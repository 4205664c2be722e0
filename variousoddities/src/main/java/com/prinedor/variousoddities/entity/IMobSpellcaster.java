package com.prinedor.variousoddities.entity;

/** A mob that casts spells and resists them */
public interface IMobSpellcaster
{
	public int getCasterLevel();
	
	/** Spells that allow resistance fail unless d20 + caster level reaches this */
	public int getSpellResistance();
}
