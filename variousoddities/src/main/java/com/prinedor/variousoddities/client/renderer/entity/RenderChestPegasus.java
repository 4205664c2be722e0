/*
 * Draws the chest-carrying pegasus with the winged horse model and a 0.75 shadow. It adds a saddle
 * layer and uses one fixed texture for every entity of this kind.
 */
package com.prinedor.variousoddities.client.renderer.entity;

import com.prinedor.variousoddities.client.model.ModelPegasus;
import com.prinedor.variousoddities.client.renderer.layer.LayerHorseSaddle;
import com.prinedor.variousoddities.entity.EntityChestPegasus;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderChestPegasus extends RenderLiving<EntityChestPegasus>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("varodd:textures/entity/pegasus_chest.png");
	
	public RenderChestPegasus(RenderManager managerIn)
	{
		super(managerIn, new ModelPegasus(), 0.75F);
		// The saddle layer is drawn over the body after the model.
		this.func_177094_a(new LayerHorseSaddle(this));
	}
	
	protected ResourceLocation func_110775_a(EntityChestPegasus entity)
	{
		// No variation by entity state: every chest pegasus gets this texture.
		return TEXTURE;
	}
}
