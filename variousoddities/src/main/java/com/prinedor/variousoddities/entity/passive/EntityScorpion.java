/*
 * A small scorpion that fights only what hurt it, counts as an arthropod, and poisons any living
 * thing its melee hit lands on. The poison length comes from an overridable method, so bigger
 * kinds can sting longer and still reuse this attack.
 */
package com.prinedor.variousoddities.entity.passive;

import com.prinedor.variousoddities.entity.EntityOddity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

/** A desert scorpion: it stings what troubles it, and the sting poisons */
public class EntityScorpion extends EntityOddity
{
	public EntityScorpion(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.5F, 0.3F);
	}
	
	protected void func_184651_r()
	{
		super.func_184651_r();
		this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.2D, false));
	}
	
	public void initBaseAI()
	{
		this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
	}
	
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(6D);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(1D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
	}
	
	public EnumCreatureAttribute func_70668_bt(){ return EnumCreatureAttribute.ARTHROPOD; }
	
	/** Ticks of poison a sting gives */
	protected int getPoisonTime(){ return 60; }
	
	public boolean func_70652_k(Entity entityIn)
	{
		// The parent attack runs first, and poison is added only if it reports a hit, so blocked
		// or missed strikes don't poison.
		boolean hit = super.func_70652_k(entityIn);
		if(hit && entityIn instanceof EntityLivingBase)
			((EntityLivingBase)entityIn).func_70690_d(new PotionEffect(MobEffects.field_76436_u, getPoisonTime()));
		return hit;
	}
}
