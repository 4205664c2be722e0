package com.prinedor.variousoddities.api.entity;

/** A mob that lends magical power to a nearby ink table */
public interface IMysticMob
{
	public boolean canProvidePower();
	
	public int getTotalPower();
	
	/** Spends the given power, e.g. by starting a recharge */
	public void usePower(int amount);
}
