/*
 * Abstract boss entity that owns a BossAttackHandler holding a heal and two spell attacks, and
 * reports caster level 30 and spell resistance 35. The handler is built by initOptionalAI or
 * lazily by getAttackHandler. It is advanced once per func_70619_bc call, after the superclass
 * step, and is told of each hit the superclass accepts.
 */
package com.prinedor.variousoddities.entity.patron;

import com.prinedor.variousoddities.entity.EntityOddity;
import com.prinedor.variousoddities.entity.IBossAttacker;
import com.prinedor.variousoddities.entity.IMobSpellcaster;
import com.prinedor.variousoddities.entity.ai.boss.AttackArchFeyHeal;
import com.prinedor.variousoddities.entity.ai.boss.AttackCastSpellMagicMissile;
import com.prinedor.variousoddities.entity.ai.boss.AttackCastSpellWallFire;
import com.prinedor.variousoddities.entity.ai.boss.BossAttackHandler;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public abstract class EntityArchFey extends EntityOddity implements IMobSpellcaster, IBossAttacker
{
	protected BossAttackHandler attackHandler;
	
	public EntityArchFey(World worldIn){ super(worldIn); }
	
	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		// Both attributes get fixed base values, 300 and 20, after the superclass has set its own,
		// so these values take precedence.
		func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(300D);
		func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(20D);
	}
	
	@Override
	public boolean func_104002_bU(){ return true; }
	
	/** A patron stays when no player is near */
	@Override
	public boolean func_70692_ba(){ return false; }
	
	@Override
	public void initOptionalAI(){ attackHandler = createNewHandler(); }
	
	/** The boss attacks run with the AI each server tick */
	@Override
	protected void func_70619_bc()
	{
		super.func_70619_bc();
		getAttackHandler().onUpdate();
	}
	
	/** A hit may interrupt the attack being cast */
	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		boolean hurt = super.func_70097_a(source, amount);
		// The handler hears of damage only when the superclass call returned true, so hits it
		// rejects never reach the attacks.
		if(hurt)
			getAttackHandler().onDamage(source, amount);
		return hurt;
	}
	
	@Override
	public int getCasterLevel(){ return 30; }
	
	@Override
	public int getSpellResistance(){ return 35; }
	
	@Override
	public BossAttackHandler getAttackHandler()
	{
		// createNewHandler stores the new handler in the field itself, so its return value does
		// not need to be assigned here.
		if(attackHandler == null)
			createNewHandler();
		return attackHandler;
	}
	
	@Override
	public BossAttackHandler createNewHandler()
	{
		// Each call builds a fresh handler and overwrites the field, so all three attacks are
		// registered anew and the previous handler is dropped.
		attackHandler = new BossAttackHandler(this, 100);
		attackHandler.addAttack(new AttackArchFeyHeal());
		attackHandler.addAttack(new AttackCastSpellMagicMissile().setNoComponents());
		attackHandler.addAttack(new AttackCastSpellWallFire().setNoComponents().setNoDuplicates());
		return attackHandler;
	}
}
