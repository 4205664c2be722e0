package com.prinedor.variousoddities.magic;

/** Where a cast spell's object appears relative to its caster */
public enum SpawnStyle
{
	HEAD,
	FEET,
	LOOK,
	CUSTOM;
}
