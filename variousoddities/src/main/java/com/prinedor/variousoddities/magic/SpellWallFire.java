/*
 * Flame spell that works in one of two shapes. The shape is a straight wall centred on the spell
 * entity, or, when the spell is inverted, a ring round it. On the client, each doEffect call
 * scatters flame particles over the sheet and returns. On the server, it finds living creatures
 * near the sheet and burns and damages them. distanceFromSheet gives the ground distance that
 * decides who is hit.
 */
package com.prinedor.variousoddities.magic;

import com.prinedor.variousoddities.entity.EntitySpell;
import com.prinedor.variousoddities.utility.VOHelper;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

/**
 * A sheet of flame 20 ft high, across the caster's facing or, inverted, as a ring round the spot.
 * Whoever stands in it burns and takes 2d6 + caster level (at most 20) fire damage.
 */
public class SpellWallFire extends Spell
{
	/**
	 * LENGTH is the whole wall, so it reaches 6 blocks to each side of the centre. RING is the
	 * radius of the inverted ring.
	 */
	private static final double LENGTH = 12D, RING = 5D, HEIGHT = feetToMetres(20);
	
	public String getSimpleName() { return "wall_of_fire"; }
	
	public int getLevel() { return 4; }
	
	public MagicSchool getSchool() { return MagicSchool.EVOCATION; }
	
	public List<MagicSubType> getDescriptors() { return Arrays.asList(MagicSubType.FIRE); }
	
	public List<EnumSpellProperty> getSpellProperties() { return Arrays.asList(EnumSpellProperty.FIRE, EnumSpellProperty.CREATION, EnumSpellProperty.AREA, EnumSpellProperty.SUSTAIN, EnumSpellProperty.HARM); }
	
	public RangeType getRangeType() { return RangeType.MEDIUM; }
	
	public SpawnStyle getSpawnStyle() { return SpawnStyle.LOOK; }
	
	public boolean allowsSpellResistance() { return true; }
	
	/** One round per caster level */
	public int getDuration() { return 20 * 6 * getCasterLevel(this); }
	
	/** How far the entity stands from the sheet across the ground: from the wall's line, or from the ring */
	public static double distanceFromSheet(EntitySpell spell, Entity entity)
	{
		// Only horizontal offsets from the spell's centre count; height is checked separately in
		// doEffect.
		double dX = entity.field_70165_t - spell.field_70165_t, dZ = entity.field_70161_v - spell.field_70161_v;
		// A ring measures distance from the circle itself, not from the centre. For example, a
		// creature 3 blocks from the centre is 2 from the sheet.
		if(spell.isInverted())
			return Math.abs(Math.sqrt(dX * dX + dZ * dZ) - RING);
		// The wall's direction is taken 90 degrees off the spell's field_70177_z, the same
		// direction the client particles use.
		Vec3d along = VOHelper.getVectorForRotation(spell.field_70177_z - 90F);
		// The dot product gives how far along the wall the creature stands. Past 6 either way it
		// is beyond an end, and MAX_VALUE never passes doEffect's "< 1" test.
		if(Math.abs(dX * along.field_72450_a + dZ * along.field_72449_c) > LENGTH / 2D)
			return Double.MAX_VALUE;
		// The cross product of the offset and the wall direction gives the sideways distance from
		// the wall's line.
		return Math.abs(dX * along.field_72449_c - dZ * along.field_72450_a);
	}
	
	public void doEffect(Entity sourceEntity, int ticksActive, Side onSide)
	{
		// The effect needs the EntitySpell's position, inversion and owner, so other sources do
		// nothing.
		if(!(sourceEntity instanceof EntitySpell))
			return;
		EntitySpell spell = (EntitySpell)sourceEntity;
		World world = spell.func_130014_f_();
		Random rand = world.field_73012_v;
		// The client only draws; damage is dealt only on the server side.
		if(onSide == Side.CLIENT)
		{
			// Flames at random points of the sheet
			Vec3d along = VOHelper.getVectorForRotation(spell.field_70177_z - 90F);
			for(int i=0; i<8; i++)
			{
				// Both values are rolled on every pass: the angle is used for the ring, and the
				// offset (from -6 up to 6) for the wall.
				double angle = rand.nextDouble() * Math.PI * 2D, offset = (rand.nextDouble() - 0.5D) * LENGTH;
				double x = spell.isInverted() ? Math.cos(angle) * RING : along.field_72450_a * offset;
				double z = spell.isInverted() ? Math.sin(angle) * RING : along.field_72449_c * offset;
				// Flames rise from anywhere between the base and HEIGHT.
				world.func_175688_a(EnumParticleTypes.FLAME, spell.field_70165_t + x, spell.field_70163_u + rand.nextDouble() * HEIGHT, spell.field_70161_v + z, 0D, 0.05D, 0D, new int[0]);
			}
			return;
		}
		EntityLivingBase caster = spell.getOwner();
		// A missing owner, or a negative level from the owner, falls back to the spell's own
		// caster level. Either way the level is capped at 20, so an owner at level 25 adds 20.
		int casterLevel = caster == null ? -1 : IMagicEffect.getCasterLevelFromEntity(caster);
		casterLevel = Math.min(20, casterLevel < 0 ? getCasterLevel(this) : casterLevel);
		// The box grows by LENGTH sideways, which covers both the wall and the ring. Each creature
		// then needs its y between 1 below the base and HEIGHT above it, must be within 1 block of
		// the sheet, and must pass canAffectEntity.
		for(EntityLivingBase living : world.func_72872_a(EntityLivingBase.class, spell.func_174813_aQ().func_72314_b(LENGTH, HEIGHT, LENGTH)))
			if(living.field_70163_u > spell.field_70163_u - 1D && living.field_70163_u < spell.field_70163_u + HEIGHT && distanceFromSheet(spell, living) < 1D && canAffectEntity(spell, living))
			{
				living.func_70015_d(5);
				// This runs on every server tick that the creature stays in the sheet. For
				// example, rolls of 3 and 4 at level 8 deal 15.
				living.func_70097_a(DamageSource.field_76370_b, rollDice(2, 6, rand) + casterLevel);
			}
	}
}
