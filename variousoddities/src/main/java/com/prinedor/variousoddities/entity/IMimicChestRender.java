/*
 * Read-only values for rendering a mimic chest: current and previous lid angle, plus an obvious
 * flag.
 */
package com.prinedor.variousoddities.entity;

public interface IMimicChestRender
{
	public float getLidAngle();

	public float getLidAnglePrev();

	public boolean getObvious();
}
