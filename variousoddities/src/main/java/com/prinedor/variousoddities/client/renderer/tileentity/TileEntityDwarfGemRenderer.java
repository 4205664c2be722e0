/*
 * Draws a dwarf gem, which can span several blocks, as one floating, bobbing model. A tile with a
 * parent draws nothing while it is connected, since the parent draws the whole gem. A tile with a
 * parent that is not connected draws a 1×1×1 gem at its own position. A tile without a parent
 * draws at the gem core, stretched to the gem size.
 */
package com.prinedor.variousoddities.client.renderer.tileentity;

import com.prinedor.variousoddities.tileentity.dwarf.TileEntityDwarfGem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;

public class TileEntityDwarfGemRenderer extends TileEntitySpecialRenderer<TileEntityDwarfGem>
{
	private final ModelResourceLocation gemModelLocation = new ModelResourceLocation("varodd:dwarf_gem", "normal");
	
	public TileEntityDwarfGemRenderer(){};
	
	public void func_192841_a(TileEntityDwarfGem theTile, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
	{
		BlockPos gemSize = theTile.getGemSize();
		if(theTile.hasParent())
		{
			if(theTile.connectedToParent())
				return;	// Whole gem will be rendered when drawing parent
			// A tile whose parent is not connected falls back to a single-block gem in its own
			// spot.
			gemSize = new BlockPos(1, 1, 1);
		}
		else
		{
			BlockPos gemCore = theTile.getGemCore();
			// Shifts the render origin by the core's offset from this tile. A tile at (10,64,10)
			// with its core at (11,65,10) draws one block further along X and Y.
			x = x + (double)(gemCore.func_177958_n()-theTile.func_174877_v().func_177958_n());
			y = y + (double)(gemCore.func_177956_o()-theTile.func_174877_v().func_177956_o());
			z = z + (double)(gemCore.func_177952_p()-theTile.func_174877_v().func_177952_p());
		}
			
		GlStateManager.func_179094_E();
			GlStateManager.func_179137_b(x + 0.5D, y + 0.5D, z + 0.5D);
			GlStateManager.func_179094_E();
		        Minecraft.func_71410_x().func_175598_ae().field_78724_e.func_110577_a(TextureMap.field_110575_b);
		        BlockRendererDispatcher blockRenderer = Minecraft.func_71410_x().func_175602_ab();
		        ModelManager modelManager = blockRenderer.func_175023_a().func_178126_b();
		        IBakedModel mixerModel = modelManager.func_174953_a(this.gemModelLocation);
		        
				GlStateManager.func_179094_E();
			        // A size of 3×2×3 scales to 2.85, 1.9, 2.85, so the model covers 95% of the
			        // span on each axis.
			        GlStateManager.func_179139_a(gemSize.func_177958_n() * 0.95D, gemSize.func_177956_o() * 0.95D, gemSize.func_177952_p() * 0.95D);
			        // Recentres the unit model on the origin. This comes after the scale, so the
			        // offset is in model units.
			        GlStateManager.func_179137_b(-0.5D, -0.5D, -0.5D);
			        
			        // Adding partialTicks smooths the motion between ticks. The sine offsets
			        // repeat every 2π/rate ticks, about 97 on X, 126 on Y and 84 on Z. Because
			        // they come after the scale, their 0.05 and 0.1 amplitudes grow with the gem
			        // size.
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
