/*
 * A larger scorpion that keeps the small one's sting, melee and revenge targeting. It adds a hunt
 * for the nearest visible player, counts as a monster, and poisons for 140 ticks instead of 60. It
 * spawns only off peaceful difficulty, where the light check passes, and where the parent allows.
 */
package com.prinedor.variousoddities.entity.hostile;

import com.prinedor.variousoddities.entity.passive.EntityScorpion;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;

/** A scorpion the size of a horse, which hunts players */
public class EntityScorpionGiant extends EntityScorpion
{
	public EntityScorpionGiant(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(1.4F, 0.9F);
	}
	
	public void initBaseAI()
	{
		super.initBaseAI();
		// Priority 2 sits below the inherited revenge task at 1, so a scorpion that was hurt
		// answers its attacker before it hunts players.
		this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<>(this, EntityPlayer.class, true));
	}
	
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(24D);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(5D);
		this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(4D);
	}
	
	public EnumCreatureType getCreatureType(){ return EnumCreatureType.MONSTER; }
	
	protected int getPoisonTime(){ return 140; }
	
	public boolean func_70601_bi()
	{
		return this.field_70170_p.func_175659_aa() != EnumDifficulty.PEACEFUL && this.isValidMobLightLevel() && super.func_70601_bi();
	}
}
