/*
 * Server-side state machine that runs a boss's attacks, moving INACTIVE to CASTING to ACTIVE and
 * back on each onUpdate. ATTACKS maps each attack to its remaining cooldown, and every update
 * counts these down to zero. When INACTIVE and the global cooldown has run out, getNewAttack picks
 * the valid, cooled attack with the highest priority. Ending an attack restarts both its own
 * cooldown and the global one. During CASTING and ACTIVE, a PacketBossAttack is sent to nearby
 * clients on every update. onDamage can cancel a cast.
 */
package com.prinedor.variousoddities.entity.ai.boss;

import com.prinedor.variousoddities.config.ConfigVO;
import com.prinedor.variousoddities.network.PacketHandler;
import com.prinedor.variousoddities.network.boss.PacketBossAttack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.util.DamageSource;

public class BossAttackHandler {
	
	private static final UUID MOVEMENT_MODIFIER_UUID = UUID.fromString(ConfigVO.General.uuids.attackMovementUUID);
	/**
	 * enableMovement removes any modifier with this UUID from the boss's movement speed attribute.
	 */
	public static final AttributeModifier MOVEMENT_MODIFIER = (new AttributeModifier(MOVEMENT_MODIFIER_UUID, "boss_attack", -1D, 2)).func_111168_a(true);
	/**
	 * Remaining cooldown per attack; an attack is usable only when its value is exactly 0.
	 */
	private final Map<IBossAttack, Integer> ATTACKS;
	private final int GLOBAL_COOL;
	
	private AttackState currentState;
	private IBossAttack currentAttack;
	private int timeCasting;
	
	private int timeActive;
	private final EntityLiving theBoss;
	private int currentCool;
	
	public BossAttackHandler(EntityLiving bossIn, int minCoolIn)
	{
		this.ATTACKS = new HashMap<>();
		this.currentState = AttackState.INACTIVE;
		this.currentAttack = null;
		// Overwritten with the attack's cast time once an attack is chosen.
		this.timeCasting = Integer.MAX_VALUE;
		this.timeActive = 0;
		this.currentCool = 0;
		this.theBoss = bossIn;
		this.GLOBAL_COOL = minCoolIn;
	}
	
	public void addAttack(IBossAttack attackIn, int coolIn){ ATTACKS.put(attackIn, coolIn); }
	public void addAttack(IBossAttack attackIn){ addAttack(attackIn, 0); }
	
	public void onUpdate()
	{
		// Does nothing unless the boss checks pass, at least one attack is registered and
		// field_72995_K is false.
		if(!(theBoss != null && theBoss.func_70089_S() && !theBoss.func_175446_cd() && !ATTACKS.isEmpty()) || theBoss.func_130014_f_().field_72995_K)
			return;
		for(IBossAttack attack : getAttacks())
			ATTACKS.put(attack, Math.max(0, ATTACKS.get(attack) - 1));
		switch(currentState)
		{
		case INACTIVE:
			// The global cooldown must reach 0 before a new attack is chosen.
			if(currentCool > 0)
				--currentCool;
			else
			{
				currentAttack = getNewAttack();
				if(currentAttack != null)
				{
					setAttackState(AttackState.CASTING);
					// Must come after setAttackState, which resets timeCasting to 0 and would
					// otherwise wipe the cast time.
					timeCasting = currentAttack.getCastTime();
				}
			}
			break;
		case CASTING:
			// Post-decrement: a cast time of 100 gives 101 CASTING updates, counting 100 down to
			// 0. On the last one the state switches to ACTIVE, and cast still runs once with the
			// reset counter 0.
			if(timeCasting-- <= 0)
				setAttackState(AttackState.ACTIVE);
			if(currentAttack.castingPreventsMovement())
				disableMovement();
			currentAttack.cast(theBoss, timeCasting);
			break;
		case ACTIVE:
			if(currentAttack.usingPreventsMovement())
				disableMovement();
			currentAttack.perform(theBoss, timeActive);
			// An instantaneous attack performs once. Otherwise a duration of D gives D+1 perform
			// calls, at timeActive 0 through D.
			if(currentAttack.isInstantaneous() || ++timeActive > currentAttack.getDuration())
			{
				enableMovement();
				setAttackState(AttackState.INACTIVE);
				putOnCooldown(currentAttack);
				currentCool = GLOBAL_COOL;
				
				// This packet announces the return to INACTIVE, since the
				// per-tick one below skips that state. currentAttack stays set afterwards.
				PacketHandler.sendToNearby(new PacketBossAttack(theBoss, this.currentState, "", 0), theBoss.func_130014_f_(), theBoss);
			}
			break;
		}
		// Sent on every CASTING or ACTIVE update with the state's tick counter, so clients can
		// follow along.
		if(currentAttack != null && currentState != AttackState.INACTIVE && !theBoss.func_130014_f_().field_72995_K)
			PacketHandler.sendToNearby(new PacketBossAttack(theBoss, this.currentState, this.currentAttack.getName(), getTicksInState()), theBoss.func_130014_f_(), theBoss);
	}
	
	/**
	 * Only an interruptible attack that is still CASTING can be stopped. It goes on its own
	 * cooldown, but currentCool is left as it is.
	 */
	public void onDamage(DamageSource damageIn, float amount)
	{
		if(currentAttack != null && currentAttack.isInterruptible() 
				&& currentState == AttackState.CASTING
				&& currentAttack.shouldInterrupt(theBoss, damageIn, amount))
		{
			putOnCooldown(currentAttack);
			setAttackState(AttackState.INACTIVE);
			PacketHandler.sendToNearby(new PacketBossAttack(theBoss, this.currentState, "", 0), theBoss.func_130014_f_(), theBoss);
		}
	}
	
	/** Returns the currently active attack */
	public IBossAttack getCurrentAttack(){ return currentAttack; }
	public void setCurrentAttack(IBossAttack attack){ this.currentAttack = attack; }
	/**
	 * Case-insensitive match; the first hit in map iteration order wins, and null means no match.
	 */
	public IBossAttack getAttackByName(String name)
	{
		for(IBossAttack attack : ATTACKS.keySet())
			if(attack.getName().equalsIgnoreCase(name))
				return attack;
		return null;
	}
	
	/** Gets the next available attack based on priority and validity */
	public IBossAttack getNewAttack()
	{
		IBossAttack attack = null;
		// Starting at -1 means an attack with negative priority is never chosen. Ties keep the
		// first one seen, because the test is strict.
		int highestPriority = -1;
		for(IBossAttack option : getCooledAttacks())
		{
			if(option.isValid(theBoss) && option.getPriority() > highestPriority)
			{
				highestPriority = option.getPriority();
				attack = option;
			}
		}
		return attack;
	}
	
	/** Gets a set of every attack assigned to the handler */
	public Set<IBossAttack> getAttacks(){ return ATTACKS.keySet(); }
	
	/** Gets a list of available attacks */
	public List<IBossAttack> getCooledAttacks() 
	{ 
		List<IBossAttack> attacks = new ArrayList<>();
		for(IBossAttack attack : getAttacks())
			if(ATTACKS.get(attack) == 0)
				attacks.add(attack);
		return attacks;
	}
	
	/** Returns the current cooldown for the provided attack */
	public int getAttackCooldown(IBossAttack attack)
	{
		// Returns -1 for an attack that was never added.
		if(ATTACKS.containsKey(attack))
			return ATTACKS.get(attack);
		return -1;
	}
	
	/** Sets a new cooldown on the provided attack (if it can be found) */
	public void setAttackCooldown(IBossAttack attack, int cool)
	{
		// Unknown attacks are ignored rather than added.
		if(ATTACKS.containsKey(attack))
			ATTACKS.put(attack, cool);
	}
	
	/** Sets the cooldown on the provided attack to its default value */
	public void putOnCooldown(IBossAttack attack)
	{
		if(ATTACKS.containsKey(attack))
			ATTACKS.put(attack, attack.getCooldown());
	}
	
	/** Sets the current casting state */
	public void setAttackState(AttackState stateIn)
	{
		// Both counters reset on every change, so callers set any new count afterwards.
		currentState = stateIn;
		timeActive = 0;
		timeCasting = 0;
	}
	
	/** Returns the current casting state */
	public AttackState getCurrentState(){ return currentState; }
	
	/** Returns the tick counter of the current state */
	public int getTicksInState(){ return currentState == AttackState.CASTING ? timeCasting : timeActive; }
	
	/** Sets ticksInState value based on current state */
	public void setTicksInState(int ticksInState)
	{
		// Writes timeCasting only in CASTING; in any other state it writes timeActive.
		if(currentState == AttackState.CASTING)
			this.timeCasting = ticksInState;
		else
			this.timeActive = ticksInState;
	}
	
	public void disableMovement()
	{
		// Calls func_75499_g on the boss's func_70661_as() and sets the move helper's action to
		// WAIT. This is repeated on each update for attacks that block movement.
		theBoss.func_70661_as().func_75499_g();
		theBoss.func_70605_aq().field_188491_h = EntityMoveHelper.Action.WAIT;
	}
	
	public void enableMovement()
	{
		// Does nothing when the attribute or the modifier is absent.
		IAttributeInstance moveSpeed = theBoss.func_110148_a(SharedMonsterAttributes.field_111263_d);
		if(moveSpeed != null && moveSpeed.func_111127_a(MOVEMENT_MODIFIER_UUID) != null)
			moveSpeed.func_188479_b(MOVEMENT_MODIFIER_UUID);
	}
	
	/**
	 * INACTIVE chooses an attack, CASTING calls cast each update, and ACTIVE calls perform each
	 * update.
	 */
	public enum AttackState{ CASTING, ACTIVE, INACTIVE }
}
