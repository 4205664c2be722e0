package com.prinedor.variousoddities.entity.ai.boss;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** One attack a boss can choose: cast for getCastTime ticks, then performed each tick for getDuration ticks */
public interface IBossAttack
{
	public String getName();
	
	/** The valid cooled attack of highest priority is chosen */
	public int getPriority();
	
	public int getCooldown();
	
	public boolean isValid(EntityLivingBase sourceBoss);
	
	public void perform(EntityLivingBase sourceBoss, int activeTime);
	
	public default boolean shouldShowName() { return true; }
	
	public default int getCastTime() { return 0; }
	
	public default int getDuration() { return 0; }
	
	/** Called each tick while casting, with the ticks left */
	public default void cast(EntityLivingBase sourceBoss, int castTime) { }
	
	public default boolean castingPreventsMovement() { return true; }
	
	public default boolean usingPreventsMovement() { return false; }
	
	public default boolean isInstantaneous() { return getDuration() <= 0; }
	
	public default boolean isInterruptible() { return getCastTime() > 0; }
	
	/** Damage during casting breaks it off if it is at least a tenth of the boss's health */
	public default boolean shouldInterrupt(EntityLivingBase sourceBoss, DamageSource source, float amount) { return amount >= sourceBoss.func_110143_aJ() / 10F; }
	
	@SideOnly(Side.CLIENT)
	public default void doClientVisuals(EntityLivingBase sourceBoss, double x, double y, double z, BossAttackHandler.AttackState stateIn, int ticksInState, Render<?> renderer, float partialTicks) { }
}
