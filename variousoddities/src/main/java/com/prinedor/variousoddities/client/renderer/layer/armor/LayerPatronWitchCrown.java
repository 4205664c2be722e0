/*
 * Draws the fey crown on the Witch patron through the default armor layer, but only while the
 * renderer's current appearance is the elf one. The base layer gets just this stack, with the
 * three other stack arguments null, and any other appearance skips the draw.
 */
package com.prinedor.variousoddities.client.renderer.layer.armor;

import com.prinedor.variousoddities.client.renderer.entity.patron.RenderPatronWitch;
import com.prinedor.variousoddities.init.VOItems;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public class LayerPatronWitchCrown extends LayerArmorDefault
{
	/**
	 * Static, so one crown stack is built when the class loads and shared by every instance of
	 * this layer.
	 */
	private static final ItemStack witchHat = new ItemStack(VOItems.CROWN_FEY);
	
	public LayerPatronWitchCrown(RenderPatronWitch rendererIn)
	{
		super(rendererIn, null, null, null, witchHat);
	}

	@Override
	public void func_177141_a(EntityLivingBase entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Only render the crown for the elven appearance of the Witch patron
		if(RenderPatronWitch.getCurrentAppearance() == RenderPatronWitch.EnumAppearance.ELF)
			super.func_177141_a(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
	}
}
