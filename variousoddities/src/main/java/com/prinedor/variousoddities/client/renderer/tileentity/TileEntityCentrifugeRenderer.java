/*
 * Renders a centrifuge's moving parts: a baked mixer-arms model and up to four held item stacks
 * set in a ring. While the tile reports it is working, both turn about the vertical axis by the
 * same yaw, taken from the tile's brew time, so the items travel with the arms. The items also
 * tilt as the spin starts. The arms are drawn first and then renderContainedItems runs, each
 * inside balanced matrix push/pop pairs so no transform leaks out.
 */
package com.prinedor.variousoddities.client.renderer.tileentity;

import com.prinedor.variousoddities.tileentity.TileEntityCentrifuge;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;

public class TileEntityCentrifugeRenderer extends TileEntitySpecialRenderer<TileEntityCentrifuge>
{
	/**
	 * The baked model is looked up by this location through the model manager on every frame.
	 */
	private final ModelResourceLocation mixerModelLocation = new ModelResourceLocation("varodd:mixer_arms", "normal");
	/**
	 * Yaw in degrees over which the item tilt ramps up to its full angle.
	 */
	private static final float SPIN_LENGTH = 180.0F;
	
	@Override
	public void func_192841_a(TileEntityCentrifuge theTile, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
	{
		GlStateManager.func_179094_E();
			GlStateManager.func_179137_b(x+0.5D, y+0.5D, z+0.5D);
			GlStateManager.func_179094_E();
				// Binds the block atlas, which the baked model's quads sample from.
				Minecraft.func_71410_x().func_175598_ae().field_78724_e.func_110577_a(TextureMap.field_110575_b);
				BlockRendererDispatcher blockRenderer = Minecraft.func_71410_x().func_175602_ab();
				ModelManager modelManager = blockRenderer.func_175023_a().func_178126_b();
				IBakedModel mixerModel = modelManager.func_174953_a(this.mixerModelLocation);
				// Render spinning mixer arms
				GlStateManager.func_179094_E();
					if(theTile.isWorking())
						GlStateManager.func_179114_b(getCurrentYaw(theTile, partialTicks), 0F, 1F, 0F);
					// Moves the model's corner to the pivot so it turns about the block's centre,
					// and leaves its base 0.075 above the block's bottom (0.5 - 0.425).
					GlStateManager.func_179137_b(-0.5D, -0.425D, -0.5D);
					blockRenderer.func_175019_b().func_178262_a(mixerModel, 1.0F, 1.0F, 1.0F, 1.0F);
				GlStateManager.func_179121_F();
			GlStateManager.func_179121_F();
		GlStateManager.func_179121_F();
		
		this.renderContainedItems(theTile, x, y, z, partialTicks);
	}

	/**
	 * Yaw grows 40 degrees per tick of brew time, smoothed by partialTicks; brew time 2 at
	 * partialTicks 0.5 gives 2.5 * 40 = 100 degrees.
	 */
	private float getCurrentYaw(TileEntityCentrifuge theTile, float partialTicks)
	{
		float time = theTile.getBrewTime()+partialTicks;
		return time * 40F;
	}
	
	public void renderContainedItems(TileEntityCentrifuge theTile, double x, double y, double z, float partialTicks)
    {
        RenderItem renderItem = Minecraft.func_71410_x().func_175599_af();
        GlStateManager.func_179094_E();
		// Ring centre sits 0.6 above the block's bottom, at its horizontal middle.
		GlStateManager.func_179137_b(x+0.5D, y+0.6D, z+0.5D);
		float vialRot = 0F;
		
		// Rotate with the mixing arms
    	if(theTile.isWorking())
    	{
    		float yaw = getCurrentYaw(theTile, partialTicks);
			GlStateManager.func_179114_b(yaw, 0F, 1F, 0F);
			// Tilt ramps from 0 to 75 degrees over the first 180 degrees of yaw, then holds at 75;
			// a yaw of 90 gives 90 / 180 * 75 = 37.5.
			vialRot = Math.min(SPIN_LENGTH, yaw) / SPIN_LENGTH * 75F;
    	}
    	
    	// Render itemstacks
    	float scale = 0.4F;
        GlStateManager.func_179152_a(scale, scale, scale);
        // Four slots, each a quarter turn further round the ring; empty slots are skipped.
        for (int slot = 0; slot < 4; ++slot)
        {
            ItemStack stackInSlot = theTile.func_70301_a(slot);

            if (!stackInSlot.func_190926_b())
            {
                GlStateManager.func_179094_E();

                GlStateManager.func_179114_b(90.0F * slot, 0.0F, 1.0F, 0.0F);
                // Scaled by 0.4 above, so 0.9 here puts each item 0.36 blocks from the centre.
                GlStateManager.func_179137_b(0.9D, 0.0D, 0.0D);
                GlStateManager.func_179094_E();

                // Tilts about the local z axis, which after the slot's turn and shift runs across
                // the line from the ring centre.
                if(theTile.isWorking())
                	GlStateManager.func_179114_b(vialRot, 0F, 0F, 1F);
                renderItem.func_181564_a(stackInSlot, ItemCameraTransforms.TransformType.FIXED);

                GlStateManager.func_179121_F();
                GlStateManager.func_179121_F();
            }
		}
		GlStateManager.func_179121_F();
    }
}
