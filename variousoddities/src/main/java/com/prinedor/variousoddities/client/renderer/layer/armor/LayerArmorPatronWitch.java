/*
 * Picks a hat colour for a patron witch and runs the LayerArmorDefault pass only while
 * RenderPatronWitch reports the HUMAN appearance. The colour is LIGHT_BLUE's func_193350_e value,
 * or a fade between successive dye colours when func_145818_k_ is true and func_95999_t is "jeb_".
 * It is passed to func_82813_b on the shared stack only when func_82814_b returns a different
 * value.
 */
package com.prinedor.variousoddities.client.renderer.layer.armor;

import com.prinedor.variousoddities.client.renderer.entity.patron.RenderPatronWitch;
import com.prinedor.variousoddities.init.VOItems;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

public class LayerArmorPatronWitch extends LayerArmorDefault
{
	/**
	 * This stack is also the instance given to the superclass constructor. Being static, it is
	 * shared by every instance, so the last colour set stays until a later render changes it.
	 */
	private static final ItemStack witchHat = new ItemStack(VOItems.WITCH_HAT);
	
	public LayerArmorPatronWitch(RenderPatronWitch rendererIn)
    {
        super(rendererIn, null, null, null, witchHat);
    }

	@Override
	@SuppressWarnings("deprecation")
	public void func_177141_a(EntityLivingBase entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		if(RenderPatronWitch.getCurrentAppearance() == RenderPatronWitch.EnumAppearance.HUMAN)
		{
			int hatColor = EnumDyeColor.LIGHT_BLUE.func_193350_e();
			if(entitylivingbaseIn.func_145818_k_() && "jeb_".equals(entitylivingbaseIn.func_95999_t()))
			{
				int ticks = entitylivingbaseIn.field_70173_aa;
				// Steps one dye every 25 ticks, offset by func_145782_y: with 60 ticks and an
				// offset of 3 the index is 5, and with partialTicks 0.5 the progress is (10 + 0.5)
				// / 25 = 0.42.
				int colorIndex = ticks / 25 + entitylivingbaseIn.func_145782_y();
				int currentColor = colorIndex % EnumDyeColor.values().length;
				int nextColor = (colorIndex + 1) % EnumDyeColor.values().length;
				float progress = ((ticks % 25) + partialTicks) / 25.0F;
				float[] currentVal = EntitySheep.func_175513_a(EnumDyeColor.func_176764_b(currentColor));
				float[] nextVal = EntitySheep.func_175513_a(EnumDyeColor.func_176764_b(nextColor));
	            int r = (int)((currentVal[0] * (1.0F - progress) + nextVal[0] * progress) * 255.0F);
	            int g = (int)((currentVal[1] * (1.0F - progress) + nextVal[1] * progress) * 255.0F);
	            int b = (int)((currentVal[2] * (1.0F - progress) + nextVal[2] * progress) * 255.0F);
				// Packs channels in the range 0 to 255 into one int: r 255, g 128, b 0 gives
				// 16744448.
				hatColor = r << 16 | g << 8 | b;
			}
			if(hatColor != ((ItemArmor)witchHat.func_77973_b()).func_82814_b(witchHat))
				((ItemArmor)witchHat.func_77973_b()).func_82813_b(witchHat, hatColor);
			
			super.func_177141_a(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
		}
    }
}
