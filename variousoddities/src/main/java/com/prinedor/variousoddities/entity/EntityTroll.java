/*
 * Sets up a melee monster with 40 health, 7 attack damage and 0.25 speed that slowly regenerates,
 * except for a while after fire damage. A fire hit in the damage handler sets a 100-tick timer.
 * The per-tick living update counts that timer down and heals only once it reaches zero. It spawns
 * only outside peaceful difficulty and in valid mob light, and it declares its oddity options and
 * loot table.
 */
package com.prinedor.variousoddities.entity;

import com.prinedor.variousoddities.entity.inter.IOddityInfo;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;

/** A hulking brute that heals its wounds unless they were burned */
public class EntityTroll extends EntityOddity implements IOddityInfo
{
	/** Ticks left before regeneration resumes after a fire wound */
	private int burnTimer = 0;
	
	public EntityTroll(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(1.0F, 2.6F);
	}
	
	protected void func_184651_r()
	{
		super.func_184651_r();
		this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.0D, false));
	}
	
	public void initBaseAI()
	{
		// Retaliation is at priority 1, ahead of hunting players at 2, so any attacker is answered
		// first.
		this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
		this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<>(this, EntityPlayer.class, true));
	}
	
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40D);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(7D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
	}
	
	public EnumCreatureType getCreatureType(){ return EnumCreatureType.MONSTER; }
	
	public boolean func_70097_a(DamageSource source, float amount)
	{
		// Only fire damage resets the timer. The hit is still passed on, so a burn both hurts and
		// pauses healing for 100 ticks, about 5 seconds.
		if(source.func_76347_k())
			burnTimer = 100;
		return super.func_70097_a(source, amount);
	}
	
	public void func_70636_d()
	{
		super.func_70636_d();
		// The countdown runs on both sides, but healing happens only on the server: 1 health every
		// 20 ticks while below maximum. Going from 20 to 40 health takes 20 such steps, about 400
		// ticks after the burn pause ends.
		if(burnTimer > 0)
			burnTimer--;
		else if(!this.field_70170_p.field_72995_K && this.field_70173_aa % 20 == 0 && this.func_110143_aJ() < this.func_110138_aP())
			this.func_70691_i(1.0F);
	}
	
	public boolean func_70601_bi()
	{
		// Peaceful is checked first, so on peaceful the light check and the superclass rules are
		// never consulted.
		return this.field_70170_p.func_175659_aa() != EnumDifficulty.PEACEFUL && this.isValidMobLightLevel() && super.func_70601_bi();
	}
	
	public List<EnumOddityInfo> getOptions(){ return Arrays.asList(EnumOddityInfo.HOLD_ITEMS, EnumOddityInfo.IS_BIPED); }
	
	protected ResourceLocation func_184647_J(){ return LootTableHandler.ENTITIES_TROLL; }
}
