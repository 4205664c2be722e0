/*
 * Draws a dyed witch hat on the Witch patron through the default armor layer, only for the human
 * appearance. Before each draw it works out a colour and writes it onto the single shared hat
 * stack, which the base layer then draws. The colour is light blue, or a rainbow fade for an
 * entity named jeb_.
 */
package com.prinedor.variousoddities.client.renderer.layer.armor;

import com.prinedor.variousoddities.client.renderer.entity.patron.RenderPatronWitch;
import com.prinedor.variousoddities.init.VOItems;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

public class LayerPatronWitchHat extends LayerArmorDefault
{
	/**
	 * Shared by all instances and recoloured in place before each draw.
	 */
	private static final ItemStack witchHat = new ItemStack(VOItems.WITCH_HAT);
	
	public LayerPatronWitchHat(RenderPatronWitch rendererIn)
	{
		super(rendererIn, null, null, null, witchHat);
	}

	@Override
	public void func_177141_a(EntityLivingBase entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Only render the witch hat for the human appearances of the Witch patron
		if(RenderPatronWitch.getCurrentAppearance() == RenderPatronWitch.EnumAppearance.HUMAN)
		{
			// Packed RGB value of light blue dye, kept unless the jeb_ branch below replaces it.
			int hatColor = EnumDyeColor.LIGHT_BLUE.func_193350_e();
			
			// Cycle the hat through all dye colours when named jeb_
			if (entitylivingbaseIn.func_145818_k_() && "jeb_".equals(entitylivingbaseIn.func_95999_t()))
			{
				int ticks = entitylivingbaseIn.field_70173_aa;
				// Each colour lasts 25 ticks, and adding the entity id puts different entities out
				// of step; tick 60 with id 3 gives index 2 + 3 = 5, so with 16 dye colours it
				// fades from colour 5 toward colour 6.
				int colorIndex = ticks / 25 + entitylivingbaseIn.func_145782_y();
				int colorCount = EnumDyeColor.values().length;
				int currentColor = colorIndex % colorCount;
				int nextColor = (colorIndex + 1) % colorCount;
				// Fraction of the way through the current 25-tick step, in the range 0 up to just
				// under 1; tick 60 with partialTicks 0.5 gives (10 + 0.5) / 25 = 0.42.
				float progress = ((float)(ticks % 25) + partialTicks) / 25.0F;
				float[] currentVal = EntitySheep.func_175513_a(EnumDyeColor.func_176764_b(currentColor));
				float[] nextVal = EntitySheep.func_175513_a(EnumDyeColor.func_176764_b(nextColor));
				// Linear blend of the two sheep fleece colours per channel, scaled from 0..1 up to
				// 0..255.
				int r = (int) ((currentVal[0] * (1.0F - progress) + nextVal[0] * progress) * 255.0F);
				int g = (int) ((currentVal[1] * (1.0F - progress) + nextVal[1] * progress) * 255.0F);
				int b = (int) ((currentVal[2] * (1.0F - progress) + nextVal[2] * progress) * 255.0F);
				// Packs the three channels as 0xRRGGBB.
				hatColor = r << 16 | g << 8 | b;
			}
			
			// The stack is only written to when the colour differs from the one it already holds.
			if(hatColor != ((ItemArmor)witchHat.func_77973_b()).func_82814_b(witchHat))
				((ItemArmor)witchHat.func_77973_b()).func_82813_b(witchHat, hatColor);
			
			super.func_177141_a(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
		}
	}
}
