/*
 * Draws each item a slime holds, read from EntitySlimeData, as a small item model placed around
 * the slime. func_177141_a skips slimes with no data or no held items. Otherwise it seeds one
 * Random per slime and passes it to renderItem for every stack, so every placement draw comes from
 * one shared sequence.
 */
package com.prinedor.variousoddities.client.renderer.layer;

import com.prinedor.variousoddities.capabilities.slime.EntitySlimeData;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntitySlime;
import net.minecraft.item.ItemStack;

public class LayerSlimeItems implements LayerRenderer<EntitySlime>
{	
	@Override
	@SuppressWarnings("deprecation")
	public void func_177141_a(EntitySlime slimeIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		EntitySlimeData slimeData = EntitySlimeData.getSlimeData(slimeIn);
        if(slimeData != null && slimeData.hasHeldItems())
        {
        	// A fixed per-entity seed yields the same draws each frame, so items hold still;
        	// adding or removing a held item shifts the draws for the items after it.
        	Random rand = new Random(slimeIn.func_110124_au().getLeastSignificantBits());
        	GlStateManager.func_179094_E();
        	for(ItemStack item : slimeData.getHeldItems())
        		renderItem(slimeIn, item, rand);
            GlStateManager.func_179121_F();
        }
	}
	
	private void renderItem(EntityLivingBase entityLivingBaseIn, ItemStack itemstack, Random rand)
	{
		if (!itemstack.func_190926_b())
        {
            GlStateManager.func_179094_E();
            
            // Rotate to the correct orientation
            GlStateManager.func_179114_b(180F, 0F, 1F, 0F);
            // Draw order is yaw, x, z, y; reordering these draws changes every slime's layout.
            GlStateManager.func_179114_b(rand.nextFloat() * 360F, 0F, 1F, 0F);
            // Translate up out of the middle of the slime
            GlStateManager.func_179137_b(0D, 1.5D, 0D);
            // Shrink the item to be in proportion with the slime
            GlStateManager.func_179139_a(-0.25D, -0.25D, 0.25D);
            // Move out toward one of the edges
        	double scaleXZ = entityLivingBaseIn.field_70130_N * 0.7D;
        	double minXZ = entityLivingBaseIn.field_70130_N * 0.5D;
        	double scaleY = entityLivingBaseIn.field_70131_O * 0.7D;
        	double posX = (rand.nextDouble() - 0.5D) * scaleXZ;
        	// |posX| stays under 0.35 of field_70130_N, below minXZ at 0.5, so for a non-negative
        	// field_70130_N only the sign is random: 2.0 with a draw of 0.8 gives 0.42, then 1.0.
        	posX = Math.max(minXZ, Math.abs(posX)) * Math.signum(posX);
        	double posZ = (rand.nextDouble() - 0.5D) * scaleXZ;
        	posZ = Math.max(minXZ, Math.abs(posZ)) * Math.signum(posZ);
        	double posY = (double)(rand.nextDouble() * scaleY);
        	// This offset is applied after the shrink step, so it is scaled by that step's
        	// factors.
        	GlStateManager.func_179137_b(posX, posY, posZ);
            Minecraft.func_71410_x().func_175597_ag().func_178099_a(entityLivingBaseIn, itemstack, ItemCameraTransforms.TransformType.GROUND);
            
            GlStateManager.func_179121_F();
        }
	}

	public boolean func_177142_b()
    {
        return false;
    }
}
