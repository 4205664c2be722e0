package com.prinedor.variousoddities.entity;

import com.prinedor.variousoddities.entity.ai.boss.BossAttackHandler;

/** A mob whose attacks are chosen and run by a BossAttackHandler */
public interface IBossAttacker
{
	public BossAttackHandler getAttackHandler();
	
	/** Builds the mob's handler with its attacks, keeps it and returns it */
	public BossAttackHandler createNewHandler();
}
