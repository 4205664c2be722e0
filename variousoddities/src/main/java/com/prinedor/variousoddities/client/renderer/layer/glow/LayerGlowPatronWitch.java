/*
 * Draws a glowing eye texture over a patron witch's head while RenderPatronWitch reports the HUMAN
 * appearance. func_177141_a casts to EntityOddity and then to EntityPatronWitch, so overload
 * resolution reaches the most specific doRenderLayer; any other entity type fails a cast. The body
 * follows LayerOddityGlow's steps but renders only the part from getHeadForWitch, and leaves out
 * the base class's func_179094_E/func_179121_F pairs.
 */
package com.prinedor.variousoddities.client.renderer.layer.glow;

import com.prinedor.variousoddities.client.model.entity.patron.ModelPatronWitchHuman;
import com.prinedor.variousoddities.client.renderer.entity.patron.RenderPatronWitch;
import com.prinedor.variousoddities.entity.EntityOddity;
import com.prinedor.variousoddities.entity.patron.EntityPatronWitch;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;

public class LayerGlowPatronWitch extends LayerOddityGlow
{
	private static final ResourceLocation resource = new ResourceLocation("varodd:textures/entity/patron_witch/patron_witch_eyes.png");
	/**
	 * Kept here because the base class's renderer field is private, and the model has to be
	 * reached as ModelPatronWitchHuman.
	 */
	private final RenderPatronWitch theRenderer;
	
	public LayerGlowPatronWitch(RenderPatronWitch renderManagerIn)
	{
		super(renderManagerIn, resource);
		theRenderer = renderManagerIn;
	}
	
	public void func_177141_a(EntityLiving oddityIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		doRenderLayer((EntityOddity)oddityIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
	}
	
	public void doRenderLayer(EntityOddity oddityIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		doRenderLayer((EntityPatronWitch)oddityIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
	}
	
	public void doRenderLayer(EntityPatronWitch oddityIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		if(RenderPatronWitch.getCurrentAppearance() == RenderPatronWitch.EnumAppearance.HUMAN)
		{
			// Uses the inherited getTexture, which returns the resource passed to the constructor.
			theRenderer.func_110776_a(getTexture(oddityIn));
			GlStateManager.func_179147_l();
			GlStateManager.func_179118_c();
			// With ONE/ONE factors, the eye texture's colour is added to what is already drawn.
			GlStateManager.func_187401_a(GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE);
			if(oddityIn.func_82150_aj())
				GlStateManager.func_179132_a(false);
			else
				GlStateManager.func_179132_a(true);
			
			int lightBase = 61680;
			int lightX = lightBase % 65536;
			// 61680 % 65536 is 61680 and 61680 / 65536 is 0, so lightX is 61680 and lightY is 0.
			int lightY = lightBase / 65536;
			OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, (float)lightX, (float)lightY);
			GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
			Minecraft.func_71410_x().field_71460_t.func_191514_d(true);
			
			double rescale = 1.001D;
			GlStateManager.func_179139_a(rescale, rescale, rescale);
			((ModelPatronWitchHuman)theRenderer.func_177087_b()).getHeadForWitch(oddityIn).func_78785_a(scale);
			
			Minecraft.func_71410_x().field_71460_t.func_191514_d(false);
			// Splits the entity's own value the same way, so whatever is drawn after this is lit
			// from that value instead of the fixed one.
			lightBase = oddityIn.func_70070_b();
			lightX = lightBase % 65536;
			lightY = lightBase / 65536;
			OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, (float)lightX, (float)lightY);
			
			theRenderer.func_177105_a(oddityIn);
			GlStateManager.func_179084_k();
			GlStateManager.func_179141_d();
		}
	}
}
