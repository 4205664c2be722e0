/*
 * Three movement states, static, hovering and flying, with no behaviour of their own.
 */
package com.prinedor.variousoddities.utility;

public enum EnumFlyingState
{
	STATIC,
	HOVERING,
	FLYING;
}
