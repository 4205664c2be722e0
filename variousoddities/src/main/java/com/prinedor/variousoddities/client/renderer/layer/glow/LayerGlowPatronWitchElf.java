/*
 * Runs the LayerOddityGlow pass with the elf texture only while RenderPatronWitch reports the ELF
 * appearance. Around that pass it sets field_78807_k on the model's hair and hair2 parts and
 * clears it afterward, so only the glow pass sees the flag set.
 */
package com.prinedor.variousoddities.client.renderer.layer.glow;

import com.prinedor.variousoddities.client.model.entity.patron.ModelPatronWitchElf;
import com.prinedor.variousoddities.client.renderer.entity.patron.RenderPatronWitch;
import com.prinedor.variousoddities.entity.EntityOddity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;

public class LayerGlowPatronWitchElf extends LayerOddityGlow
{
	private static final ResourceLocation resource = new ResourceLocation("varodd:textures/entity/patron_witch/patron_witch_elf.png");
	private final RenderPatronWitch witchRenderer;
	
	public LayerGlowPatronWitchElf(RenderPatronWitch renderManagerIn)
	{
		super(renderManagerIn, resource);
		witchRenderer = renderManagerIn;
	}

	public void func_177141_a(EntityLiving oddityIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		doRenderLayer((EntityOddity)oddityIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
	}

	/**
	 * Reached from func_177141_a through an EntityOddity cast, which fails for any other entity
	 * type.
	 */
	public void doRenderLayer(EntityOddity oddityIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		if(RenderPatronWitch.getCurrentAppearance() == RenderPatronWitch.EnumAppearance.ELF)
		{
			((ModelPatronWitchElf)witchRenderer.func_177087_b()).hair.field_78807_k = true;
			((ModelPatronWitchElf)witchRenderer.func_177087_b()).hair2.field_78807_k = true;
			super.func_177141_a(oddityIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
			((ModelPatronWitchElf)witchRenderer.func_177087_b()).hair.field_78807_k = false;
			((ModelPatronWitchElf)witchRenderer.func_177087_b()).hair2.field_78807_k = false;
		}
	}
}
