/*
 * Draws the gryphon with the winged horse model, a 0.75 shadow and the texture
 * "varodd:textures/entity/gryphon.png", with no extra layers.
 */
package com.prinedor.variousoddities.client.renderer.entity;

import com.prinedor.variousoddities.client.model.ModelPegasus;
import com.prinedor.variousoddities.entity.EntityGryphon;

import net.minecraft.client.renderer.entity.RenderManager;

public class RenderGryphon extends RenderOddity<EntityGryphon>
{
	public RenderGryphon(RenderManager managerIn)
	{
		super(managerIn, new ModelPegasus(), 0.75F, "gryphon");
	}
}
