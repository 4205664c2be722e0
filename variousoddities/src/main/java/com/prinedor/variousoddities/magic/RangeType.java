package com.prinedor.variousoddities.magic;

/** Spell range bands, in metres plus metres per caster level */
public enum RangeType
{
	PERSONAL(0D, 0D),
	CLOSE(7.5D, 0.75D),
	MEDIUM(30D, 3D),
	LONG(120D, 12D),
	UNLIMITED(256D, 0D);
	
	private final double base, perLevel;
	
	private RangeType(double baseIn, double perLevelIn)
	{
		this.base = baseIn;
		this.perLevel = perLevelIn;
	}
	
	/** Returns the range in metres at the given caster level */
	public double getRange(int casterLevel) { return base + perLevel * Math.max(0, casterLevel); }
}
