/*
 * Boss attack with priority 10 and cooldown 100 that calls func_70691_i(150F) on the boss. It is
 * valid only while func_110143_aJ is below func_110138_aP and also under 150 or under half of it.
 */
package com.prinedor.variousoddities.entity.ai.boss;

import net.minecraft.entity.EntityLivingBase;

public class AttackArchFeyHeal implements IBossAttack{
	public String getName(){ return "archfey_heal"; }
	public boolean shouldShowName(){ return false; }
	public int getPriority(){ return 10; }
	public int getCooldown(){ return 100; }
	public boolean isValid(EntityLivingBase sourceBoss){
		return sourceBoss.func_110143_aJ() < sourceBoss.func_110138_aP() && (sourceBoss.func_110143_aJ() < 150F || sourceBoss.func_110143_aJ() < sourceBoss.func_110138_aP()/2F);
	}
	
	public void perform(EntityLivingBase sourceBoss, int activeTime)
	{
		sourceBoss.func_70691_i(150F);
	}
}
