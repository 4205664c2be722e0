package com.prinedor.variousoddities.client.gui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;

/** Menu-only screen while the player is turned to stone */
public class GuiPetrified extends GuiInertPlayer
{
	public GuiPetrified(EntityPlayer playerIn)
	{
		super(playerIn);
	}
	
	/** Stone cannot move: slowness of amplifier 6 or more stops a player outright */
	public boolean isPlayerInert(EntityPlayer playerIn)
	{
		PotionEffect slowness = playerIn.func_70660_b(MobEffects.field_76421_d);
		return slowness != null && slowness.func_76458_c() >= 6;
	}
}
