/*
 * Draws a floating heart model that grows with the tile's health and that pulses, turns and bobs.
 * All of the motion comes from counters on the tile that are read each frame. The nested push/pop
 * layout and sine bobbing match the gem renderer.
 */
package com.prinedor.variousoddities.client.renderer.tileentity;

import com.prinedor.variousoddities.tileentity.TileEntityHeart;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.math.MathHelper;

public class TileEntityHeartRenderer extends TileEntitySpecialRenderer<TileEntityHeart>
{
	private final ModelResourceLocation mixerModelLocation = new ModelResourceLocation("varodd:disembodied_heart", "normal");
	
	public TileEntityHeartRenderer(){};

	public void func_192841_a(TileEntityHeart theTile, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
	{
		GlStateManager.func_179094_E();
			GlStateManager.func_179137_b(x + 0.5D, y + 0.5D, z + 0.5D);
			GlStateManager.func_179094_E();
		        Minecraft.func_71410_x().func_175598_ae().field_78724_e.func_110577_a(TextureMap.field_110575_b);
		        BlockRendererDispatcher blockRenderer = Minecraft.func_71410_x().func_175602_ab();
		        ModelManager modelManager = blockRenderer.func_175023_a().func_178126_b();
		        IBakedModel mixerModel = modelManager.func_174953_a(this.mixerModelLocation);
		        
				GlStateManager.func_179094_E();
			        // Health sets the base size, and a sine pulse adds up to 0.1. The negative
			        // half of the sine is clamped to 0, so the pulse only enlarges the heart. At
			        // health 0.5 and the sine's peak, the scale is 0.1 + 0.2 + 0.1 = 0.4.
			        float scale = 0.1F + (theTile.getHealth() * 0.4F) + Math.max(0F, MathHelper.func_76126_a(theTile.tickCountSize * 0.5F) * 0.1F);
		            GlStateManager.func_179152_a(scale, scale, scale);
		            // Yaw in degrees follows tickCountYaw, smoothed by partialTicks.
		            GlStateManager.func_179114_b(theTile.tickCountYaw + partialTicks, 0F, 1F, 0F);
			        // Recentring after the scale and the yaw makes the model turn and grow about
			        // its own centre.
			        GlStateManager.func_179137_b(-0.5D, -0.5D, -0.5D);
			        
			        // Sine bobbing of at most 0.05, 0.1 and 0.05. It is applied after the scale,
			        // so it shrinks and grows with the heart.
			        float xFloat = theTile.tickCountX + partialTicks;
			        float yFloat = theTile.tickCountY + partialTicks;
			        float zFloat = theTile.tickCountZ + partialTicks;
			        GlStateManager.func_179137_b(
			        		(double)MathHelper.func_76126_a(xFloat * 0.065F) * 0.05D,
			        		(double)MathHelper.func_76126_a(yFloat * 0.05F) * 0.1D,
			        		(double)MathHelper.func_76126_a(zFloat * 0.075F) * 0.05D);
		        	GlStateManager.func_179094_E();
			        	blockRenderer.func_175019_b().func_178262_a(mixerModel, 1.0F, 1.0F, 1.0F, 1.0F);
		        	GlStateManager.func_179121_F();
	        	GlStateManager.func_179121_F();
        	GlStateManager.func_179121_F();
    	GlStateManager.func_179121_F();
	}
}
