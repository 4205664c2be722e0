/*
 * Adds a boolean horn flag and a mating check to IFlyingMount.
 */
package com.prinedor.variousoddities.entity.inter;

public interface IFlyingHorse extends IFlyingMount
{
	public boolean getHorn();
	
	public void setHorn(boolean flag);
	
	public boolean canMate();
}
