/*
 * Contract for mounts that can rear, reporting whether they are rearing and how far.
 */
package com.prinedor.variousoddities.entity;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public interface IRearingMount
{
	public boolean isRearing();
	
	/**
	 * Forge strips this method outside the client, so server-side code must never call it.
	 */
	@SideOnly(Side.CLIENT)
	public float getRearingAmount(float partialTick);
}
