/*
 * Lets an implementer report which EnumOddityInfo options apply, as a list.
 */
package com.prinedor.variousoddities.entity.inter;

import java.util.List;

public interface IOddityInfo
{
	public List<EnumOddityInfo> getOptions();
	
	public enum EnumOddityInfo
	{
		WEAR_ARMOUR,
		HOLD_ITEMS,
		IS_MOUNT,
		IS_BIPED,
		DISPLAY_OPTIONS;
	}
}
