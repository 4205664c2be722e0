package com.prinedor.variousoddities.magic;

import net.minecraft.util.text.translation.I18n;

/** Why a spell can or cannot be cast right now */
public enum EnumCastingError
{
	CASTABLE,
	NO_TARGET;
	
	public String getTranslated() { return I18n.func_74838_a("enum.varodd:casting_error." + name().toLowerCase()); }
}
