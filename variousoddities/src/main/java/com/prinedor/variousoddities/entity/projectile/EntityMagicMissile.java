/*
 * Until ticks runs out, the missile coasts on its stored motion. After that, each call re-aims it
 * at target's mid-height at 0.8 per call, and once within 1 of the target the server side deals
 * Spell.rollDie(4, ...) + 1 damage credited to caster and removes the missile. The server side
 * also removes it when field_70173_aa passes 200, when target is null or flagged field_70128_L, or
 * when MAGIC_MISSILE's isValidTarget rejects it while caster is set. The client side only adds
 * particles and moves the missile.
 */
package com.prinedor.variousoddities.entity.projectile;

import com.prinedor.variousoddities.magic.MagicEffects;
import com.prinedor.variousoddities.magic.Spell;
import com.prinedor.variousoddities.magic.SpellProjectileForce;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;

/** A dart of force that drifts out from its caster, then seeks its target and strikes for 1d4+1 */
public class EntityMagicMissile extends Entity
{
	/**
	 * The NBT methods save neither of these, so a reloaded missile has no target and is removed on
	 * its next server-side call.
	 */
	private EntityLivingBase target, caster;
	/** Ticks of drifting left before the missile turns to its target */
	private int ticks = 0;
	
	public EntityMagicMissile(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.25F, 0.25F);
	}
	
	public EntityMagicMissile(World worldIn, EntityLivingBase targetIn, EntityLivingBase casterIn)
	{
		this(worldIn);
		this.target = targetIn;
		this.caster = casterIn;
	}
	
	public void setTicks(int ticksIn) { this.ticks = ticksIn; }
	
	protected void func_70088_a() { }
	
	public void func_70071_h_()
	{
		super.func_70071_h_();
		if(this.field_70170_p.field_72995_K)
			this.field_70170_p.func_175688_a(EnumParticleTypes.SPELL_INSTANT, this.field_70165_t, this.field_70163_u, this.field_70161_v, 0D, 0D, 0D, new int[0]);
		else if(this.field_70173_aa > 200 || target == null || target.field_70128_L || caster != null && !((SpellProjectileForce)MagicEffects.MAGIC_MISSILE).isValidTarget(target, caster))
		{
			func_70106_y();
			return;
		}
		
		// ticks keeps falling below zero once steering starts; a copy built with only a World has
		// no target, so it never steers.
		if(--ticks <= 0 && target != null)
		{
			double dX = target.field_70165_t - this.field_70165_t, dY = target.field_70163_u + target.field_70131_O / 2D - this.field_70163_u, dZ = target.field_70161_v - this.field_70161_v;
			double dist = Math.sqrt(dX * dX + dY * dY + dZ * dZ);
			if(dist < 1D)
			{
				if(!this.field_70170_p.field_72995_K)
				{
					target.func_70097_a(DamageSource.func_76354_b(this, caster), Spell.rollDie(4, this.field_70146_Z) + 1);
					func_70106_y();
				}
				return;
			}
			// E.g. dX 3, dY 0, dZ 4 gives dist 5 and motion 0.48, 0, 0.64.
			this.field_70159_w = dX / dist * 0.8D;
			this.field_70181_x = dY / dist * 0.8D;
			this.field_70179_y = dZ / dist * 0.8D;
		}
		func_70107_b(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
	}
	
	protected void func_70037_a(NBTTagCompound compound) { this.ticks = compound.func_74762_e("Ticks"); }
	
	protected void func_70014_b(NBTTagCompound compound) { compound.func_74768_a("Ticks", this.ticks); }
}
