package com.prinedor.variousoddities.block;

/** The tiers of conveyor, each with the speed it moves things at */
public enum EnumConveyor
{
	SIMPLE(0.15D),
	AVERAGE(0.25D),
	SUPERIOR(0.4D);
	
	private final double speedLimit;
	
	private EnumConveyor(double speedIn)
	{
		speedLimit = speedIn;
	}
	
	public double getSpeedLimit(){ return speedLimit; }
}
