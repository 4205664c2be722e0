/*
 * Builds on the arch fey's optional tasks and attack handler: it adds swimming and flitting tasks
 * and appends the decor attack to the attacks the parent handler already holds.
 */
package com.prinedor.variousoddities.entity.patron;

import com.prinedor.variousoddities.entity.ai.boss.AttackPatronWitchDecor;
import com.prinedor.variousoddities.entity.ai.boss.BossAttackHandler;
import com.prinedor.variousoddities.entity.ai.patron.EntityAIWitchFlit;

import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.world.World;

/**
 * An arch fey witch that flits about by teleporting and decorates her surroundings.
 */
public class EntityPatronWitch extends EntityArchFey
{
	public EntityPatronWitch(World worldIn)
	{
		super(worldIn);
		func_70105_a(0.6F, 1.95F);
	}
	
	// Flitting replaces the default wander.
	public boolean shouldUseDefaultMoveAI(){ return false; }
	
	@Override
	public void initOptionalAI()
	{
		super.initOptionalAI();
		// Priority 0 lets swimming run ahead of every other task, while flitting at 6 gives way to
		// higher-priority ones.
		field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
		field_70714_bg.func_75776_a(6, new EntityAIWitchFlit(this, 1.0D));
	}
	
	@Override
	public BossAttackHandler createNewHandler()
	{
		BossAttackHandler handler = super.createNewHandler();
		handler.addAttack(new AttackPatronWitchDecor());
		return handler;
	}
}
