/*
 * Defines a silence area spell, with radius 6.09 passed to SpellZone, that deafens whatever it
 * affects. affectEntity and getParticleColor both read the single shared EFFECTS list, so changing
 * that list changes both the applied effects and the particle tint.
 */
package com.prinedor.variousoddities.magic;

import com.prinedor.variousoddities.init.VOPotions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionUtils;

public class SpellZoneSilence extends SpellZone
{
	/**
	 * Holds template effects, currently one DEAFENED effect of 60 ticks at the default amplifier.
	 */
	private static final Collection<PotionEffect> EFFECTS	= new ArrayList<>();
	static
	{
		EFFECTS.add(new PotionEffect(VOPotions.DEAFENED, 60));
	}
	
	public SpellZoneSilence()
	{
		super(6.09D);
	}
	
	public String getSimpleName() { return "silence"; }
	
	public int getLevel() { return 2; }
	
	public int getCastingTime() { return 20; }
	
	public int getDuration() { return 36000; }

	public boolean isDismissable() { return true; }
	
	public boolean allowsSpellResistance() { return true; }
	
	public SpawnStyle getSpawnStyle() { return SpawnStyle.LOOK; }
	
	public RangeType getRangeType() { return RangeType.LONG; }

	public MagicSchool getSchool() { return MagicSchool.ILLUSION; }
	
	public List<MagicSubType> getDescriptors() { return NO_TYPES; }
	
	public List<EnumSpellProperty> getSpellProperties() { return Arrays.asList(EnumSpellProperty.ABJURE, EnumSpellProperty.SOUND, EnumSpellProperty.SELF, EnumSpellProperty.AIR, EnumSpellProperty.TRICK); }
	
	public void affectEntity(EntityLivingBase entityIn)
	{
		for(PotionEffect effect : EFFECTS)
			entityIn.func_70690_d(new PotionEffect(effect.func_188419_a(), effect.func_76459_b(), effect.func_76458_c(), effect.func_82720_e(), effect.func_188418_e()));
	}

	/**
	 * Mixes the colours of those EFFECTS entries that show particles into one tint.
	 */
	public int getParticleColor() { return PotionUtils.func_185181_a(EFFECTS); }
}
