package com.prinedor.variousoddities.potion;

import net.minecraft.potion.Potion;

/** Base of the mod's potion effects, named "varodd:<name>" with an icon from the mod's sheet */
public class PotionVO extends Potion
{
	public PotionVO(String nameIn, boolean isBadIn, int colourIn, int iconIndexIn)
	{
		super(isBadIn, colourIn);
		setRegistryName("varodd", nameIn);
		func_76390_b("effect.varodd:"+nameIn);
		func_76399_b(iconIndexIn % 8, iconIndexIn / 8);
	}
}
