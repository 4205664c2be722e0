/*
 * Defines a level 9 enchantment power word that only accepts living targets whose func_110143_aJ
 * value is at most 100. Each affected entity is hit once through func_70097_a with
 * Float.MAX_VALUE.
 */
package com.prinedor.variousoddities.magic;

import com.prinedor.variousoddities.entity.EntitySpell;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

public class SpellPowerWordKill extends SpellPowerWord
{
	public String getSimpleName() { return "word_kill"; }

	public int getLevel() { return 9; }
	
	public MagicSchool getSchool() { return MagicSchool.ENCHANTMENT; }

	public List<MagicSubType> getDescriptors() { return Arrays.asList(MagicSubType.DEATH, MagicSubType.MIND_AFFECTING); }
	
	public List<EnumSpellProperty> getSpellProperties() { return Arrays.asList(EnumSpellProperty.SOUND, EnumSpellProperty.TARGET, EnumSpellProperty.CONDEMN, EnumSpellProperty.DEATH, EnumSpellProperty.HARM); }
	
	public boolean allowsSpellResistance() { return true; }
	
	/**
	 * The cut-off is inclusive: a func_110143_aJ value of exactly 100 is valid, while 100.5 is
	 * not.
	 */
	public boolean isValidTarget(EntityLivingBase living) { return living.func_110143_aJ() <= 100F; }
	
	public void affectEntity(EntityLivingBase living, Entity sourceEntity)
	{
		// Only an EntitySpell source yields an owner; any other source leaves the second
		// DamageSource argument null.
		EntityLivingBase trueSource = sourceEntity instanceof EntitySpell ? ((EntitySpell)sourceEntity).getOwner() : null;
		DamageSource damage = DamageSource.func_76354_b(sourceEntity, trueSource);
		living.func_70097_a(damage, Float.MAX_VALUE);
	}
}
