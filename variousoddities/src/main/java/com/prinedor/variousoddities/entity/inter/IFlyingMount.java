/*
 * Declares a flight-state getter plus paired boolean get/set accessors for flying and wings.
 */
package com.prinedor.variousoddities.entity.inter;

import com.prinedor.variousoddities.utility.EnumFlyingState;

public interface IFlyingMount
{
	public EnumFlyingState getFlyState();

	public boolean getFlying();
	
	public void setFlying(boolean flag);
	
	public boolean getWings();
	
	public void setWings(boolean flag);
}
