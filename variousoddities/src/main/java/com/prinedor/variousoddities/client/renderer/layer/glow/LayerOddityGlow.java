/*
 * Redraws an entity's model a second time with a glow texture, added on top by ONE/ONE blending
 * under a fixed light value, and then restores the entity's own light. Subclasses change the
 * texture by overriding getTexture, or limit when the pass runs by wrapping func_177141_a.
 */
package com.prinedor.variousoddities.client.renderer.layer.glow;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;

public class LayerOddityGlow implements LayerRenderer<EntityLiving>
{
	private final ResourceLocation theTexture;
    private final RenderLiving theRenderer;
    
    public LayerOddityGlow(RenderLiving renderManagerIn, ResourceLocation textureIn)
    {
        theRenderer = renderManagerIn;
        theTexture = textureIn;
    }
    
    public ResourceLocation getTexture(EntityLiving oddityIn)
    {
    	return theTexture;
    }
    
	@Override
	public void func_177141_a(EntityLiving oddityIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		theRenderer.func_110776_a(getTexture(oddityIn));
		
		// General prep
		GlStateManager.func_179147_l();
		GlStateManager.func_179118_c();
		GlStateManager.func_187401_a(GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE);
		if(oddityIn.func_82150_aj())
			GlStateManager.func_179132_a(false);
		else
			GlStateManager.func_179132_a(true);
		// This call and the second func_179094_E below are each undone by one of the two
		// func_179121_F calls at the end, so the counts must stay equal.
		GlStateManager.func_179094_E();
		
		// Rerender the model at full brightness
		int lightBase = 61680;
		int lightX = lightBase % 65536;
		// 61680 % 65536 is 61680 and 61680 / 65536 is 0.
		int lightY = lightBase / 65536;
		OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, (float)lightX, (float)lightY);
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		Minecraft.func_71410_x().field_71460_t.func_191514_d(true);
		double rescale = 1.001D;
		// Enlarges everything drawn after it by one part in a thousand, so the glow copy is drawn
		// slightly larger than the model underneath.
		GlStateManager.func_179139_a(rescale, rescale, rescale);
		GlStateManager.func_179094_E();
		theRenderer.func_177087_b().func_78088_a(oddityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		Minecraft.func_71410_x().field_71460_t.func_191514_d(false);
		lightBase = oddityIn.func_70070_b();
		lightX = lightBase % 65536;
		// Splits the entity's own value the same way: 15728880 gives 240 for lightX and 240 for
		// lightY.
		lightY = lightBase / 65536;
		OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, (float)lightX, (float)lightY);
		
		// Reset model
		theRenderer.func_177105_a(oddityIn);
		GlStateManager.func_179121_F();
		GlStateManager.func_179121_F();
		GlStateManager.func_179084_k();
		GlStateManager.func_179141_d();
	}
	
	public boolean func_177142_b()
    {
        return false;
    }
}
