/*
 * Defines a close-range ray that leaves blocks alone and gives a struck living target a status
 * effect copied from one shared template.
 */
package com.prinedor.variousoddities.magic;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.Vec3d;

public class SpellRayWeakness extends SpellRay
{
	/**
	 * Template effect with a duration of 1200 ticks; it is never applied directly, only copied
	 * through getStatusEffect.
	 */
	private static final PotionEffect EFFECT = new PotionEffect(MobEffects.field_76437_t, 1200);
	
	public SpellRayWeakness() { }

	@Override
	public String getSimpleName() { return "enfeeblement"; }

	@Override
	public int getLevel() { return 1; }
	
	@Override
	public MagicSchool getSchool() { return MagicSchool.NECROMANCY; }
	
	@Override
	public List<MagicSubType> getDescriptors() { return NO_TYPES; }

	@Override
	public List<EnumSpellProperty> getSpellProperties() { return Arrays.asList(new EnumSpellProperty[] {EnumSpellProperty.RAY, EnumSpellProperty.FIRE, EnumSpellProperty.HARM, EnumSpellProperty.EMPOWER, EnumSpellProperty.TARGET}); }
	
	@Override
	public RangeType getRangeType() { return RangeType.CLOSE; }
	
	@Override
	public boolean allowsSpellResistance() { return true; }
	
	/**
	 * Builds a new PotionEffect from the template's three values on every call, so each target
	 * receives its own instance and the shared EFFECT is never handed out.
	 */
	public PotionEffect getStatusEffect() { return new PotionEffect(EFFECT.func_188419_a(), EFFECT.func_76459_b(), EFFECT.func_76458_c()); }
	
	@Override
	public void affectEntity(EntityLivingBase target, EntityLivingBase caster) { target.func_70690_d(getStatusEffect()); }
	
	@Override
	public void affectPosition(Vec3d destination, EnumFacing direction, Entity sourceEntity) { }
}
