/*
 * Contract for mounts that report an EnumFlyingState, with separate get/set pairs for the flying
 * flag and for wing visibility.
 */
package com.prinedor.variousoddities.entity;

import com.prinedor.variousoddities.utility.EnumFlyingState;

public interface IFlyingMount
{
	public abstract EnumFlyingState getFlyState();
	
	public abstract boolean getFlying();

	public abstract void setFlying(boolean flying);

	public abstract boolean getWings();

	public abstract void setWings(boolean showWings);
}
