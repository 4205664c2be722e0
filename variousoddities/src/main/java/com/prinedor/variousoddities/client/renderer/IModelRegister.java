package com.prinedor.variousoddities.client.renderer;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** An item or block that registers its own item models on the client */
public interface IModelRegister
{
	@SideOnly(Side.CLIENT)
	public void registerModels();
}
