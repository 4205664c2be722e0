package com.prinedor.variousoddities.magic;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;

/** A 10 ft sphere round the spot where it is cast in which no spell can be cast or appear (see MagicEffects.isInsideAntiMagic) */
public class SpellZoneAntimagic extends SpellZone
{
	public SpellZoneAntimagic()
	{
		super(feetToMetres(10));
	}
	
	public String getSimpleName() { return "antimagic_field"; }
	
	public int getLevel() { return 6; }
	
	public MagicSchool getSchool() { return MagicSchool.ABJURATION; }
	
	public List<MagicSubType> getDescriptors() { return NO_TYPES; }
	
	public List<EnumSpellProperty> getSpellProperties() { return Arrays.asList(EnumSpellProperty.ABJURE, EnumSpellProperty.PURIFY, EnumSpellProperty.SPACE, EnumSpellProperty.AREA, EnumSpellProperty.SELF); }
	
	public RangeType getRangeType() { return RangeType.PERSONAL; }
	
	public SpawnStyle getSpawnStyle() { return SpawnStyle.FEET; }
	
	/** 10 minutes per caster level */
	public int getDuration() { return 12000 * getCasterLevel(this); }
	
	public boolean isDismissable() { return true; }
	
	public boolean hasAltFire() { return false; }
	
	/** The field works on casting, not on the creatures in it */
	public void affectEntity(EntityLivingBase entityIn) { }
	
	public int getParticleColor() { return 0xC0C0C0; }
}
