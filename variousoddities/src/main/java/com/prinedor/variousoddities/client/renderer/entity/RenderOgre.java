/*
 * Draws the ogre with the plain biped model, a 0.9 shadow and the texture
 * "varodd:textures/entity/ogre.png".
 */
package com.prinedor.variousoddities.client.renderer.entity;

import com.prinedor.variousoddities.entity.EntityOgre;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderManager;

public class RenderOgre extends RenderOddity<EntityOgre>
{
	public RenderOgre(RenderManager managerIn)
	{
		super(managerIn, new ModelBiped(), 0.9F, "ogre");
	}
}
