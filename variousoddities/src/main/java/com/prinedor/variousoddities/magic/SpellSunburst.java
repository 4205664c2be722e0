/*
 * Places its spell entity at the point it aims for. On the first tick the client throws 40 sparks,
 * while the server blinds and damages each living creature within RADIUS that passes spell
 * resistance. Undead take damage that scales with caster level, capped at 25 dice; all other
 * creatures take a flat 6d6.
 */
package com.prinedor.variousoddities.magic;

import com.prinedor.variousoddities.config.MobTypes;
import com.prinedor.variousoddities.entity.EntitySpell;
import com.prinedor.variousoddities.utility.VOHelper;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.relauncher.Side;

/**
 * A globe of searing light bursting where the caster looks: every creature within 80 ft is blinded
 * and takes 6d6 damage, undead 1d6 per caster level (at most 25d6).
 */
public class SpellSunburst extends Spell
{
	/**
	 * 80 feet is 24.384 metres.
	 */
	private static final double RADIUS = feetToMetres(80);
	
	public String getSimpleName() { return "sunburst"; }
	
	public int getLevel() { return 8; }
	
	public MagicSchool getSchool() { return MagicSchool.EVOCATION; }
	
	public List<MagicSubType> getDescriptors() { return NO_TYPES; }
	
	public List<EnumSpellProperty> getSpellProperties() { return Arrays.asList(EnumSpellProperty.LIGHT, EnumSpellProperty.HOLY, EnumSpellProperty.AREA, EnumSpellProperty.DISTANT, EnumSpellProperty.HARM); }
	
	/**
	 * At the minimum caster level of 15 this reaches 120 + 12 × 15 = 300 metres.
	 */
	public RangeType getRangeType() { return RangeType.LONG; }
	
	public boolean allowsSpellResistance() { return true; }
	
	public boolean hasAltFire() { return false; }
	
	/** The light lingers for a second */
	public int getDuration() { return 20; }
	
	public SpawnStyle getSpawnStyle() { return SpawnStyle.CUSTOM; }
	
	/** At a mob's attack target or the creature the caster looks at, else where its look meets a block, else at the end of its range */
	public void setSpawnPosition(EntitySpell spell, EntityLivingBase caster)
	{
		double range = getTargetRange(caster);
		// Only mobs have an attack target; one farther away than the range is dropped in favour of
		// the look target.
		EntityLivingBase target = caster instanceof EntityLiving ? ((EntityLiving)caster).func_70638_az() : null;
		if(target == null || target.func_70032_d(caster) > range)
			target = VOHelper.getEntityLookTarget(caster, range);
		RayTraceResult trace = ForgeHooks.rayTraceEyes(caster, range);
		// Tried in this order: the target's position, then the point the trace hit, then the point
		// at full range along the look.
		Vec3d pos = target != null ? target.func_174791_d() : trace != null ? trace.field_72307_f : caster.func_174824_e(1F).func_178787_e(caster.func_70040_Z().func_186678_a(range));
		spell.func_70107_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
	}
	
	public void doEffect(Entity sourceEntity, int ticksActive, Side onSide)
	{
		// Runs only once, at tick 0.
		if(ticksActive > 0 || !(sourceEntity instanceof EntitySpell))
			return;
		World world = sourceEntity.func_130014_f_();
		Random rand = world.field_73012_v;
		if(onSide == Side.CLIENT)
		{
			// Each spark gets a Gaussian velocity, so the burst spreads in all directions around a
			// point one block up.
			for(int i=0; i<40; i++)
				world.func_175688_a(EnumParticleTypes.FIREWORKS_SPARK, sourceEntity.field_70165_t, sourceEntity.field_70163_u + 1D, sourceEntity.field_70161_v, rand.nextGaussian(), rand.nextGaussian(), rand.nextGaussian(), new int[0]);
			return;
		}
		EntitySpell spell = (EntitySpell)sourceEntity;
		EntityLivingBase caster = spell.getOwner();
		// With no owner or no known level, the spell's minimum of 15 is used.
		int casterLevel = caster == null ? -1 : IMagicEffect.getCasterLevelFromEntity(caster);
		if(casterLevel < 0)
			casterLevel = getCasterLevel(this);
		// The box grown by RADIUS is only a coarse filter; the distance test then keeps a sphere.
		for(EntityLivingBase living : world.func_72872_a(EntityLivingBase.class, sourceEntity.func_174813_aQ().func_186662_g(RADIUS)))
			if(living.func_70032_d(sourceEntity) <= RADIUS && canAffectEntity(spell, living))
			{
				// 1200 ticks is one minute at 20 ticks per second.
				living.func_70690_d(new PotionEffect(MobEffects.field_76440_q, 1200));
				// At caster level 15 an undead takes 15d6, from 15 to 90; at level 30 the cap
				// limits it to 25d6.
				living.func_70097_a(DamageSource.func_76354_b(sourceEntity, caster), MobTypes.isUndead(living) ? rollDice(Math.min(25, casterLevel), 6, rand) : rollDice(6, 6, rand));
			}
	}
}
