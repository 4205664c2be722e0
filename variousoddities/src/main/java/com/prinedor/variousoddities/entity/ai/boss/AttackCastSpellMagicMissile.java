/*
 * Magic missile cast at the boss's target, priority 1 and cooldown 300, firing only when
 * HAS_TARGET passes.
 */
package com.prinedor.variousoddities.entity.ai.boss;

import com.prinedor.variousoddities.magic.MagicEffects;

public class AttackCastSpellMagicMissile extends AttackCastSpell{
	public AttackCastSpellMagicMissile(){ super(MagicEffects.MAGIC_MISSILE, AttackCastSpell.FireConditions.HAS_TARGET, AttackCastSpell.TargetStyle.TARGET); }
	public int getPriority(){ return 1; }
	public int getCooldown(){ return 300; }
}
