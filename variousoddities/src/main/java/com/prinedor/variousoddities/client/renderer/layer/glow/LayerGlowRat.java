/*
 * Adds a glow pass only for rats whose getEyesGlow is true, choosing the texture from the rat's
 * breed.
 */
package com.prinedor.variousoddities.client.renderer.layer.glow;

import com.prinedor.variousoddities.client.renderer.entity.hostile.RenderRat;
import com.prinedor.variousoddities.entity.AbstractRat;
import com.prinedor.variousoddities.entity.EntityOddity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;

public class LayerGlowRat extends LayerOddityGlow
{
	String resourceBase = "varodd:textures/entity/rat/rat_";
	
	public LayerGlowRat(RenderRat rendererIn)
	{
		// A null texture works here because getTexture is overridden, and the base field is read
		// only through getTexture.
		super(rendererIn, null);
	}
	
	public ResourceLocation getTexture(EntityLiving oddityIn)
	{
		// A breed whose getName() returns "grey" maps to
		// varodd:textures/entity/rat/rat_grey_glow.png. A new ResourceLocation is built on every
		// call, and the cast fails for anything that is not an AbstractRat.
		return new ResourceLocation(resourceBase + ((AbstractRat)oddityIn).getRatBreed().getName() + "_glow.png");
	}
	
	public void func_177141_a(EntityLiving oddityIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		doRenderLayer((EntityOddity)oddityIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
	}
	
	public void doRenderLayer(EntityOddity oddityIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		if(((AbstractRat)oddityIn).getEyesGlow())
			super.func_177141_a(oddityIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
	}
}
