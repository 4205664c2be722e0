/*
 * Extends the flying-mount contract with a settable horn flag and a check for whether mating is
 * allowed.
 */
package com.prinedor.variousoddities.entity;

public interface IFlyingHorse extends IFlyingMount
{
	public abstract boolean getHorn();

	public abstract void setHorn(boolean ish);
	
	public abstract boolean canMate();
}
