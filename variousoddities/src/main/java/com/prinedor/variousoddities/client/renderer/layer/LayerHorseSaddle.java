/*
 * Draws a saddle model with its own texture as an extra layer over horse-type entities. It keeps
 * the horse renderer it was built with. On each layer call, and only when func_110257_ck holds for
 * the entity, it binds the texture through that renderer, hands the saddle model the renderer's
 * model, and then runs the saddle model's two passes.
 */
package com.prinedor.variousoddities.client.renderer.layer;

import com.prinedor.variousoddities.client.model.ModelSaddle;

import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.passive.AbstractHorse;
import net.minecraft.util.ResourceLocation;

public class LayerHorseSaddle implements LayerRenderer<AbstractHorse>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("varodd:textures/entity/horse_saddle.png");
	private final RenderLivingBase<? extends AbstractHorse> horseRenderer;
	private final ModelSaddle saddleModel = new ModelSaddle();
	
	public LayerHorseSaddle(RenderLivingBase<? extends AbstractHorse> horseRendererIn)
	{
		this.horseRenderer = horseRendererIn;
	}

	public void func_177141_a(AbstractHorse entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// When this is false, nothing is bound or drawn.
		if(entitylivingbaseIn.func_110257_ck())
		{
			this.horseRenderer.func_110776_a(TEXTURE);
			// This runs before both model passes, so the saddle model gets the horse renderer's
			// model from func_177087_b first.
			this.saddleModel.func_178686_a(this.horseRenderer.func_177087_b());
			this.saddleModel.func_78086_a(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks);
			this.saddleModel.func_78088_a(entitylivingbaseIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		}
	}

	/**
	 * This always returns false, whatever the entity.
	 */
	public boolean func_177142_b()
	{
		return false;
	}
}
