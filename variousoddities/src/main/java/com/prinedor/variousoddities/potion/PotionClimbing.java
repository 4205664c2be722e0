package com.prinedor.variousoddities.potion;

import net.minecraft.entity.EntityLivingBase;

/** Lets the entity climb walls it walks into, like a spider on a ladder */
public class PotionClimbing extends PotionVO
{
	public PotionClimbing(int iconIndexIn)
	{
		super("climbing", false, 8171462, iconIndexIn);
	}
	
	public boolean func_76397_a(int duration, int amplifier){ return true; }
	
	public void func_76394_a(EntityLivingBase entity, int amplifier)
	{
		if(!entity.field_70123_F)
			return;
		entity.field_70181_x = Math.max(entity.field_70181_x, 0.2D);
		entity.field_70143_R = 0F;
	}
}
