package com.prinedor.variousoddities.potion;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;

/** Speeds up movement in water, 20% more per level */
public class PotionSpeedSwim extends PotionVO
{
	public PotionSpeedSwim(int iconIndexIn)
	{
		super("swim_boost", false, 4620980, iconIndexIn);
	}
	
	public boolean func_76397_a(int duration, int amplifier){ return true; }
	
	public void func_76394_a(EntityLivingBase entity, int amplifier)
	{
		if(!entity.func_70090_H())
			return;
		// An extra 20% of this tick's horizontal motion per level, moved once, so the motion itself does not compound
		double boost = 0.2D * (amplifier + 1);
		entity.func_70091_d(MoverType.SELF, entity.field_70159_w * boost, 0D, entity.field_70179_y * boost);
	}
}
