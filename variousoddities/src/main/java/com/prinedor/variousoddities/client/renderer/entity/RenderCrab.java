/*
 * Draws the crab with the plain biped model, a 0.8 shadow and the texture
 * "varodd:textures/entity/crab.png" that RenderOddity builds.
 */
package com.prinedor.variousoddities.client.renderer.entity;

import com.prinedor.variousoddities.entity.EntityCrab;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderManager;

public class RenderCrab extends RenderOddity<EntityCrab>
{
	public RenderCrab(RenderManager managerIn)
	{
		super(managerIn, new ModelBiped(), 0.8F, "crab");
	}
}
