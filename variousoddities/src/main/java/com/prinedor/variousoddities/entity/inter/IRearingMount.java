/*
 * Declares a rearing flag and a client-only rearing amount taking partial ticks.
 */
package com.prinedor.variousoddities.entity.inter;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public interface IRearingMount
{
	public boolean isRearing();
	
	@SideOnly(Side.CLIENT)
	public float getRearingAmount(float partialTicks);
}
