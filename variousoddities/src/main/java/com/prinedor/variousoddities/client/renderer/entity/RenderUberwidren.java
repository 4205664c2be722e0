/*
 * Draws the uberwidren as a plain biped model through the shared oddity renderer, with no added
 * layers.
 */
package com.prinedor.variousoddities.client.renderer.entity;

import com.prinedor.variousoddities.entity.EntityUberwidren;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderManager;

public class RenderUberwidren extends RenderOddity<EntityUberwidren>
{
	public RenderUberwidren(RenderManager managerIn)
	{
		super(managerIn, new ModelBiped(), 1.0F, "uberwidren");
	}
}
