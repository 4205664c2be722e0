/*
 * Read-only accessors for current and previous lid angle and an obvious flag.
 */
package com.prinedor.variousoddities.entity.inter;

public interface IMimicChestRender 
{
	public float getLidAngle();
	
	public float getLidAnglePrev();
	
	public boolean getObvious();
}
