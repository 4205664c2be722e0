/*
 * Base renderer for the mod's mobs. It builds one texture location from a name when constructed
 * and returns it for every entity, so a subclass passes only a model, a shadow size and a name.
 * Subclasses that choose textures themselves can still fall back on this field.
 */
package com.prinedor.variousoddities.client.renderer.entity;

import com.prinedor.variousoddities.entity.EntityOddity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

/** Renders a mod mob with its model and the texture "varodd:textures/entity/<name>.png" */
public class RenderOddity<T extends EntityOddity> extends RenderLiving<T>
{
	protected final ResourceLocation texture;
	
	public RenderOddity(RenderManager managerIn, ModelBase modelIn, float shadowSize, String name)
	{
		super(managerIn, modelIn, shadowSize);
		// "crab" gives "varodd:textures/entity/crab.png", and a name holding a slash points into a
		// subfolder.
		this.texture = new ResourceLocation("varodd:textures/entity/" + name + ".png");
	}
	
	protected ResourceLocation func_110775_a(T entity)
	{
		return this.texture;
	}
}
