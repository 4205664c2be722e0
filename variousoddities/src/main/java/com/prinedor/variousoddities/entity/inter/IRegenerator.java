package com.prinedor.variousoddities.entity.inter;

import java.util.List;

import net.minecraft.util.DamageSource;

/**
 * Damage from the tracked sources delays regeneration, which proceeds at regenRate.
 */
public interface IRegenerator 
{
	/** Returns the rate of regen */
	public float regenRate();
	
	/** Returns a list of damage sources being tracked for regen delay */
	public List<DamageSource> trackFromSources();
	
	/** Performs the regen */
	public void doRegenEffect();
}
