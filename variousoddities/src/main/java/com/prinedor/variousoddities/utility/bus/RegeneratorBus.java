/*
 * Two handlers share a countdown kept in each entity's Forge custom data. Damage whose type
 * matches a source the mob tracks resets it to 100 ticks. Each server tick on a living regenerator
 * counts it down, and at zero the mob heals regenRate every 20 ticks while below full health.
 */
package com.prinedor.variousoddities.utility.bus;

import com.prinedor.variousoddities.entity.inter.IRegenerator;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingEvent.LivingUpdateEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/** Heals IRegenerator mobs once a second, unless a tracked damage source hit them in the last 5 seconds */
public class RegeneratorBus
{
	/**
	 * A missing key reads as 0, so a mob that was never hit can regenerate at once.
	 */
	private static final String DELAY = "RegenDelay";
	
	@SubscribeEvent
	public static void onLivingHurt(LivingHurtEvent event)
	{
		if(!(event.getEntityLiving() instanceof IRegenerator))
			return;
		// Sources match by damage type string only, so any source with the same type resets the
		// delay.
		for(DamageSource source : ((IRegenerator)event.getEntityLiving()).trackFromSources())
			if(source.func_76355_l().equals(event.getSource().func_76355_l()))
				event.getEntityLiving().getEntityData().func_74768_a(DELAY, 100);
	}
	
	@SubscribeEvent
	public static void onLivingUpdate(LivingUpdateEvent event)
	{
		EntityLivingBase entity = event.getEntityLiving();
		if(!(entity instanceof IRegenerator) || entity.field_70170_p.field_72995_K || !entity.func_70089_S())
			return;
		NBTTagCompound data = entity.getEntityData();
		int delay = data.func_74762_e(DELAY);
		// Counting down while above zero blocks healing; after a hit at tick 0, ticks 1 to 100
		// count down, and healing resumes on the next tick that is a multiple of 20.
		if(delay > 0)
			data.func_74768_a(DELAY, delay - 1);
		else if(entity.field_70173_aa % 20 == 0 && entity.func_110143_aJ() < entity.func_110138_aP())
		{
			entity.func_70691_i(((IRegenerator)entity).regenRate());
			((IRegenerator)entity).doRegenEffect();
		}
	}
}
