/*
 * Base for the raptors: on top of the parent's tasks it adds a fast melee chase, then targets
 * whoever hurt it, calling others of its kind to join, and next the nearest visible player. It
 * counts as a monster.
 */
package com.prinedor.variousoddities.entity.hostile;

import com.prinedor.variousoddities.entity.EntityOddity;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** Swift pack hunters that run down players */
public abstract class AbstractRaptor extends EntityOddity
{
	public AbstractRaptor(World worldIn)
	{
		super(worldIn);
	}
	
	protected void func_184651_r()
	{
		super.func_184651_r();
		// Speed multiplier 1.3 makes this chase quicker than the bulette's 1.2.
		this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.3D, true));
	}
	
	public void initBaseAI()
	{
		this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true));
		this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<>(this, EntityPlayer.class, true));
	}
	
	public EnumCreatureType getCreatureType(){ return EnumCreatureType.MONSTER; }
}
