/*
 * A resistance effect, registered with the "resist_" prefix, that scales matching damage down
 * according to the effect's level.
 */
package com.prinedor.variousoddities.potion;

import com.google.common.base.Predicate;

import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingDamageEvent;

/** Takes 20% off matching damage per level, down to none at level 5 */
public class PotionDamageResist extends PotionResister
{
	public PotionDamageResist(String nameIn, int colourIn, int iconIndexIn, Predicate<DamageSource> filterIn)
	{
		super("resist_"+nameIn, colourIn, iconIndexIn, filterIn);
	}
	
	public void applyResistance(LivingDamageEvent event, PotionEffect effect)
	{
		// The level is the amplifier plus one, and a null effect counts as level 1. Amplifier 1
		// gives level 2 and a factor of 0.6, so 10 damage becomes 6. Level 5 or higher is clamped
		// to 0.
		int level = effect == null ? 1 : effect.func_76458_c() + 1;
		event.setAmount(event.getAmount() * Math.max(0F, 1F - 0.2F * level));
	}
}
