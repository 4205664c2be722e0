/*
 * Draws the monkey with the plain biped model, a 0.3 shadow and the texture
 * "varodd:textures/entity/monkey.png".
 */
package com.prinedor.variousoddities.client.renderer.entity;

import com.prinedor.variousoddities.entity.EntityMonkey;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderManager;

public class RenderMonkey extends RenderOddity<EntityMonkey>
{
	public RenderMonkey(RenderManager managerIn)
	{
		super(managerIn, new ModelBiped(), 0.3F, "monkey");
	}
}
