package com.prinedor.variousoddities.tileentity;

import com.prinedor.variousoddities.init.VOPotions;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.AxisAlignedBB;

/** A lantern whose beam reveals every living thing in it for two seconds at a time */
public class TileEntityLanternRevealing extends TileEntityLantern
{
	public void func_73660_a()
	{
		super.func_73660_a();
		if(func_145831_w().field_72995_K || lightPos == null || func_145831_w().func_82737_E() % 20 != 0)
			return;
		AxisAlignedBB beam = new AxisAlignedBB(field_174879_c, lightPos).func_186662_g(1D);
		for(EntityLivingBase entity : func_145831_w().func_72872_a(EntityLivingBase.class, beam))
			entity.func_70690_d(new PotionEffect(VOPotions.REVEALED, 40, 0, true, false));
	}
}
