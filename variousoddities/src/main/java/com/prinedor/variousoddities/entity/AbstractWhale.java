/*
 * Gives large sea mobs their shared size, health, knockback resistance, speed and wandering AI. It
 * also turns off the parent's default look and movement tasks, so the whale wander task alone
 * steers them.
 */
package com.prinedor.variousoddities.entity;

import com.prinedor.variousoddities.entity.ai.passive.EntityAIWhaleWander;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

/** A whale-sized swimmer that wanders the sea */
public abstract class AbstractWhale extends EntityWaterOddity
{
	public AbstractWhale(World worldIn)
	{
		super(worldIn);
		func_70105_a(8F, 7.5F);
	}
	
	public void initBaseAI()
	{
		// Added only when the base AI config option is on, since the parent calls initBaseAI under
		// that check.
		this.field_70714_bg.func_75776_a(0, new EntityAIWhaleWander(this, 1D));
	}
	
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(120D);
		this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(1D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5D);
	}
	
	/** Each kind of whale registers its own values */
	public abstract void initDataWatcherValues();
	
	public boolean shouldUseDefaultLook(){ return false; }
	
	public boolean shouldUseDefaultMoveAI(){ return false; }
}
