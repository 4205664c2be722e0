/*
 * Side-specific hooks for registering renderers and for the init phase.
 */
package com.prinedor.variousoddities.proxy;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;

public interface IProxy
{
	public void registerRenderers();
	
	public void init(FMLInitializationEvent event);
}
