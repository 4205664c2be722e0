/*
 * A small, fast creature immune to fire that attacks only what hurt it, chasing with a quick melee
 * task. Lightning damage becomes healing of the same amount and is reported as not taken, so a
 * strike leaves it healthier instead of hurt.
 */
package com.prinedor.variousoddities.entity.passive;

import com.prinedor.variousoddities.entity.EntityOddity;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/** A little spark-creature born of lightning: it heeds its kirin and bites back when struck */
public class EntityLightling extends EntityOddity
{
	public EntityLightling(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.4F, 0.6F);
		this.field_70178_ae = true;
	}
	
	protected void func_184651_r()
	{
		super.func_184651_r();
		this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.4D, true));
	}
	
	public void initBaseAI()
	{
		this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
	}
	
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(6D);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(2D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.35D);
	}
	
	/** Lightning feeds it rather than hurting it */
	public boolean func_70097_a(DamageSource source, float amount)
	{
		if(source == DamageSource.field_180137_b)
		{
			func_70691_i(amount);
			// Returning here, before the parent's handling, skips all of the normal damage steps.
			return false;
		}
		return super.func_70097_a(source, amount);
	}
}
