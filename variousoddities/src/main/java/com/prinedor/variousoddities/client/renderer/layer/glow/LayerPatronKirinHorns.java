/*
 * Adds a glowing, scrolling lightning overlay to the Kirin patron's horns as an extra render
 * layer. It binds the lightning texture, shifts the texture matrix by the entity's age so the
 * pattern drifts, and draws a separate horn model with additive blending, lighting off and fixed
 * lightmap coordinates so it looks self-lit. The horn model first copies the main model's state so
 * it moves with the head. Afterwards the texture matrix, lighting, blending and alpha test are put
 * back, and the entity's own lightmap is restored.
 */
package com.prinedor.variousoddities.client.renderer.layer.glow;

import com.prinedor.variousoddities.client.model.entity.patron.ModelPatronKirinHorns;
import com.prinedor.variousoddities.client.renderer.entity.patron.RenderPatronKirin;
import com.prinedor.variousoddities.entity.patron.EntityPatronKirin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.util.ResourceLocation;

public class LayerPatronKirinHorns implements LayerRenderer<EntityPatronKirin>
{
    public static final ResourceLocation LIGHTNING_TEXTURE = new ResourceLocation("varodd:textures/entity/patron_kirin/lightning.png");
    /**
     * Static model shared by all instances; the this.hornModel calls below reach this same object.
     */
    private static final ModelPatronKirinHorns hornModel = new ModelPatronKirinHorns();
    private final RenderPatronKirin theRenderer;
    
    public LayerPatronKirinHorns(RenderPatronKirin rendererIn)
    {
        this.theRenderer = rendererIn;
    }
    
	@Override
	public void func_177141_a(EntityPatronKirin entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		if (entitylivingbaseIn.func_82150_aj()) return;
		
		// Invisible entities have already returned, so this always enables depth writes.
		GlStateManager.func_179132_a(!entitylivingbaseIn.func_82150_aj());
		this.theRenderer.func_110776_a(LIGHTNING_TEXTURE);
		// 5890 is the OpenGL texture matrix, so the translate below scrolls texture coordinates
		// rather than moving the model, by 0.004 per tick on both axes.
		GlStateManager.func_179128_n(5890);
		GlStateManager.func_179096_D();
		float time = entitylivingbaseIn.field_70173_aa + partialTicks;
		float texSpeed = 0.004F;
		GlStateManager.func_179109_b(time * texSpeed, time * texSpeed, 0.0F);
		GlStateManager.func_179128_n(5888);
		GlStateManager.func_179147_l();
		GlStateManager.func_179118_c();
		float brightness = 1.0F;
		GlStateManager.func_179131_c(brightness, brightness, brightness, 1.0F);
		// Fixed lightmap coordinates, so the glow doesn't follow the light level where the entity
		// stands.
		OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 61680.0F, 0.0F);
		GlStateManager.func_179140_f();
		// Additive blending: dark texels add little and bright ones brighten what lies behind
		// them.
		GlStateManager.func_187401_a(GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE);
		// Copies the main model's state so the horns follow its animation.
		this.hornModel.func_178686_a(this.theRenderer.func_177087_b());
		
		Minecraft.func_71410_x().field_71460_t.func_191514_d(true);
		this.hornModel.func_78088_a(entitylivingbaseIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		Minecraft.func_71410_x().field_71460_t.func_191514_d(false);
		
		// Puts back the entity's own lightmap in place of the fixed one set above.
		this.theRenderer.func_177105_a(entitylivingbaseIn);
		
		// Resets the texture matrix so later draws aren't scrolled, then turns lighting, blending
		// and the alpha test back to the states they had before this layer.
		GlStateManager.func_179128_n(5890);
		GlStateManager.func_179096_D();
		GlStateManager.func_179128_n(5888);
		GlStateManager.func_179145_e();
		GlStateManager.func_179084_k();
		GlStateManager.func_179141_d();
		GlStateManager.func_179132_a(entitylivingbaseIn.func_82150_aj());
	}
	
	/**
	 * The overlay is drawn separately rather than merged with the entity's damage-tint texture.
	 */
	public boolean func_177142_b(){ return false; }
}
