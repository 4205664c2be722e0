/*
 * Reuses the vanilla horse renderer for EntityHorse but swaps in the winged model and one fixed
 * texture. It adds saddle and horse armour layers after any the parent set up.
 */
package com.prinedor.variousoddities.client.renderer.entity;

import com.prinedor.variousoddities.client.model.ModelPegasus;
import com.prinedor.variousoddities.client.renderer.layer.LayerHorseArmor;
import com.prinedor.variousoddities.client.renderer.layer.LayerHorseSaddle;

import net.minecraft.client.renderer.entity.RenderHorse;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.util.ResourceLocation;

/** A horse renderer with the winged model, its own texture, saddle and horse armour */
public class RenderPegasus extends RenderHorse
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("varodd:textures/entity/pegasus.png");
	
	public RenderPegasus(RenderManager managerIn)
	{
		super(managerIn);
		// Replaces the model the parent constructor chose, so this renderer draws the winged
		// shape.
		this.field_77045_g = new ModelPegasus();
		this.func_177094_a(new LayerHorseSaddle(this));
		this.func_177094_a(new LayerHorseArmor(this));
	}
	
	protected ResourceLocation func_110775_a(EntityHorse entity)
	{
		// The same texture for every horse this draws, whatever its variant.
		return TEXTURE;
	}
}
