/*
 * Draws the raven's glow only for magical ravens, using one fixed texture passed to the parent
 * glow layer. The engine's layer call casts the entity to EntityOddity and hands it to
 * doRenderLayer. That method checks isMagical before deferring to the parent's render, and its
 * cast to EntityRaven throws ClassCastException for any other entity.
 */
package com.prinedor.variousoddities.client.renderer.layer.glow;

import com.prinedor.variousoddities.client.renderer.entity.RenderOddity;
import com.prinedor.variousoddities.entity.EntityOddity;
import com.prinedor.variousoddities.entity.passive.EntityRaven;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;

public class LayerGlowRaven extends LayerOddityGlow
{
	private static final String resourceBase = "varodd:textures/entity/raven/raven_";
	
	public LayerGlowRaven(RenderOddity renderManagerIn)
	{
		// A single fixed texture, used for magical ravens only.
		super(renderManagerIn, new ResourceLocation(resourceBase + "mystic.png"));
	}
	
	/**
	 * Casting to EntityOddity selects the overload below instead of calling this method again.
	 */
	public void func_177141_a(EntityLiving oddityIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		doRenderLayer((EntityOddity)oddityIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
	}
	
	public void doRenderLayer(EntityOddity oddityIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Non-magical ravens draw no glow.
		if(((EntityRaven)oddityIn).isMagical())
			super.func_177141_a(oddityIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
	}
}
