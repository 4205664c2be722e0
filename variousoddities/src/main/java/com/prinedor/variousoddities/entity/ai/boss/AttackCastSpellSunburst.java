/*
 * A boss attack that casts MagicEffects.SUNBURST at the boss's target, with priority 6 and a
 * cooldown of 1200*5 = 6000.
 */
package com.prinedor.variousoddities.entity.ai.boss;

import com.prinedor.variousoddities.magic.MagicEffects;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class AttackCastSpellSunburst extends AttackCastSpell
{
	public AttackCastSpellSunburst()
	{
		super(MagicEffects.SUNBURST, FireConditions.HAS_TARGET, TargetStyle.TARGET);
	}
	
	@Override
	public int getPriority() { return 6; }
	
	@Override
	public int getCooldown() { return 1200*5; }
	
	/** Returns true if this attack can currently be used */
	public boolean isValid(EntityLivingBase sourceBoss)
	{
		EntityLivingBase target = sourceBoss instanceof EntityLiving ? ((EntityLiving)sourceBoss).func_70638_az() : null;
		// Once the parent checks pass, a player source is accepted straight away; any other source
		// needs func_70032_d to the target to be at least 5.0*5.0 = 25.0.
		return super.isValid(sourceBoss) && (sourceBoss instanceof EntityPlayer || (target.func_70032_d(sourceBoss) >= 5.0D*5.0D));
	}
}
