/*
 * A resistance effect, registered with the "immunity_" prefix, that sets matching damage to zero
 * whatever the effect's level, even when the effect passed in is null.
 */
package com.prinedor.variousoddities.potion;

import com.google.common.base.Predicate;

import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingDamageEvent;

/** Cancels matching damage entirely */
public class PotionDamageImmunity extends PotionResister
{
	public PotionDamageImmunity(String nameIn, int colourIn, int iconIndexIn, Predicate<DamageSource> filterIn)
	{
		super("immunity_"+nameIn, colourIn, iconIndexIn, filterIn);
	}
	
	public void applyResistance(LivingDamageEvent event, PotionEffect effect)
	{
		event.setAmount(0F);
	}
}
