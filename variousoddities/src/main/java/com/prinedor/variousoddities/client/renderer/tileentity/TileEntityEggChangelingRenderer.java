/*
 * Draws a changeling egg as a baked block model that sways gently in place. Each axis moves on its
 * own sine wave driven by tick counters stored on the tile entity. The egg faces one of four
 * directions picked by a random generator seeded from its block position, so the facing stays the
 * same from frame to frame. Lighting is fixed and the block atlas is bound before the model is
 * drawn.
 */
package com.prinedor.variousoddities.client.renderer.tileentity;

import com.prinedor.variousoddities.tileentity.hive.TileEntityEggChangeling;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.math.BlockPos;

public class TileEntityEggChangelingRenderer extends TileEntitySpecialRenderer<TileEntityEggChangeling>{
	private final ModelResourceLocation eggModelLocation = new ModelResourceLocation("varodd:changeling_egg", "normal");
	
	@Override
	public void func_192841_a(TileEntityEggChangeling te, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
	{
		// Per-axis tick counters from the tile, advanced by partialTicks so the motion is smooth
		// between ticks.
		float xFloat = te.tickCountX + partialTicks,
		yFloat = te.tickCountY + partialTicks,
		zFloat = te.tickCountZ + partialTicks;
		BlockPos tePos = te.func_174877_v();
		// Position-seeded facing so each egg keeps a stable rotation
		float yaw = 90F*(new Random(tePos.func_177958_n()*tePos.func_177956_o()*tePos.func_177952_p())).nextInt(4);
		// Fixed lightmap coordinates, so the egg's brightness doesn't depend on the light around
		// it.
		OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0F, 240.0F);
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		GlStateManager.func_179094_E();
			GlStateManager.func_179137_b(x+0.5D, y+0.5D, z+0.5D);
			GlStateManager.func_179094_E();
				Minecraft.func_71410_x().func_175598_ae().field_78724_e.func_110577_a(TextureMap.field_110575_b);
				BlockRendererDispatcher blockRenderer = Minecraft.func_71410_x().func_175602_ab();
				ModelManager modelManager = blockRenderer.func_175023_a().func_178126_b();
				IBakedModel eggModel = modelManager.func_174953_a(this.eggModelLocation);
				GlStateManager.func_179114_b(yaw+0F, 0F, 1F, 0F);
				// Moves the model's corner back so the rotation above turns it about the block's
				// centre.
				GlStateManager.func_179137_b(-0.5D, -0.5D, -0.5D);
				// Each sine has a period of about 126 ticks (2π / 0.05), swaying up to 0.025
				// blocks sideways and 0.0125 vertically; it comes after the rotation, so the
				// sideways axes turn with the egg's facing.
				GlStateManager.func_179137_b(Math.sin(xFloat*0.05F)*0.025D, Math.sin(yFloat*0.05F)*0.0125D, Math.sin(zFloat*0.05F)*0.025D);
				GlStateManager.func_179094_E();
					blockRenderer.func_175019_b().func_178262_a(eggModel, 1.0F, 1.0F, 1.0F, 1.0F);
				GlStateManager.func_179121_F();
			GlStateManager.func_179121_F();
		GlStateManager.func_179121_F();
	}
	
}
