/*
 * Server-side proxy: renderer registration does nothing, and each lifecycle phase only calls
 * CommonProxy.
 */
package com.prinedor.variousoddities.proxy;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class ServerProxy extends CommonProxy
{
	@Override
	public void registerRenderers() { }
	
	@Override
	public void preInit(FMLPreInitializationEvent par1Event)
	{
		super.preInit(par1Event);
	}
	
	@Override
	public void init(FMLInitializationEvent par1Event)
	{
		super.init(par1Event);
	}
	
	@Override
	public void postInit(FMLPostInitializationEvent par1Event)
	{
		super.postInit(par1Event);
	}
}
