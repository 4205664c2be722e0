/*
 * Inverted wall of fire, priority 1 and cooldown 20*60*5 = 6000, with the boss looking at its own
 * feet while casting.
 */
package com.prinedor.variousoddities.entity.ai.boss;

import com.prinedor.variousoddities.magic.MagicEffects;

public class AttackCastSpellWallFire extends AttackCastSpell{
	public AttackCastSpellWallFire(){ super(MagicEffects.WALL_FIRE, AttackCastSpell.FireConditions.HAS_TARGET, AttackCastSpell.TargetStyle.FEET); this.inverted = true; }
	public int getPriority(){ return 1; }
	public int getCooldown(){ return 20*60*5; }
}
