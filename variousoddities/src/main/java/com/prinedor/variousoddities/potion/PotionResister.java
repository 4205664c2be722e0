/*
 * Base for effects that change damage. applies() tests a damage source against the filter given at
 * construction, and each subclass's applyResistance sets the new amount on the damage event. These
 * effects are passed to PotionVO as not harmful.
 */
package com.prinedor.variousoddities.potion;

import com.google.common.base.Predicate;

import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingDamageEvent;

/** A potion effect that changes the damage of the sources its filter matches */
public abstract class PotionResister extends PotionVO
{
	private final Predicate<DamageSource> filter;
	
	public PotionResister(String nameIn, int colourIn, int iconIndexIn, Predicate<DamageSource> filterIn)
	{
		super(nameIn, false, colourIn, iconIndexIn);
		func_188413_j();
		filter = filterIn;
	}
	
	public Predicate<DamageSource> getFilter(){ return filter; }
	
	public boolean applies(DamageSource source){ return filter.apply(source); }
	
	public abstract void applyResistance(LivingDamageEvent event, PotionEffect effect);
}
