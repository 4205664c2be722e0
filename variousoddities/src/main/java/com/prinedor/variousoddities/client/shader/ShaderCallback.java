/*
 * Abstract callback with one method that receives an int program value.
 */
package com.prinedor.variousoddities.client.shader;

public abstract class ShaderCallback
{
	public abstract void call(int program);
}
