/*
 * Draws the Kirin with the winged horse model, a 0.75 shadow and one fixed texture. It adds a
 * layer for its horns.
 */
package com.prinedor.variousoddities.client.renderer.entity.patron;

import com.prinedor.variousoddities.client.model.ModelPegasus;
import com.prinedor.variousoddities.client.renderer.layer.glow.LayerPatronKirinHorns;
import com.prinedor.variousoddities.entity.patron.EntityPatronKirin;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

/** The Kirin: a horse-like body with glowing horns */
public class RenderPatronKirin extends RenderLiving<EntityPatronKirin>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("varodd:textures/entity/patron_kirin/patron_kirin.png");
	
	public RenderPatronKirin(RenderManager managerIn)
	{
		super(managerIn, new ModelPegasus(), 0.75F);
		// ModelPatronKirinHorns shares the pegasus head's pivot and rotation formulas, which keeps
		// the horns on the head.
		this.func_177094_a(new LayerPatronKirinHorns(this));
	}
	
	protected ResourceLocation func_110775_a(EntityPatronKirin entity)
	{
		return TEXTURE;
	}
}
