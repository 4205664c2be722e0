/*
 * Keeps a spell entity beside its caster for a duration that grows with caster level. Each time
 * doEffect runs, it looks for other living entities near the caster that are moving closer. The
 * server pushes those entities away through repelEntity, while the client only spawns particles on
 * them; both sides run the same approach test independently. The spell entity also circles the
 * caster, and it calls func_70106_y on itself when it has no owner.
 */
package com.prinedor.variousoddities.magic;

import com.prinedor.variousoddities.entity.EntitySpell;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

/** Pushes back entities around the caster */
public class SpellRepulsion extends Spell
{
	private static final double RADIUS = feetToMetres(139D);
	
	public SpellRepulsion() { }
	
	@Override
	public String getSimpleName() { return "repulsion"; }

	@Override
	public int getLevel() { return 7; }
	
	@Override
	public MagicSchool getSchool() { return MagicSchool.ABJURATION; }
	
	@Override
	public List<MagicSubType> getDescriptors() { return NO_TYPES; }
	
	@Override
	public List<EnumSpellProperty> getSpellProperties() { return Arrays.asList(new EnumSpellProperty[] {EnumSpellProperty.ABJURE, EnumSpellProperty.MOTION, EnumSpellProperty.AREA, EnumSpellProperty.SELF, EnumSpellProperty.PURIFY}); }
	
	@Override
	public List<Components> getCastingComponents() { return Arrays.asList(new Components[] { Components.VERBAL, Components.SOMATIC, Components.FOCUS }); }
	
	@Override
	public ItemStack getFocusItem() { return new ItemStack(Blocks.field_150411_aY); }
	
	/**
	 * The duration in ticks is 120 per caster level; at caster level 13 that is 1560 ticks.
	 */
	@Override
	public int getDuration() { return 20 * 6 * getCasterLevel(this); }
	
	@Override
	public boolean isDismissable() { return true; }
	
	@Override
	public boolean allowsSpellResistance() { return true; }

	@Override
	public void doEffect(Entity sourceEntity, int ticksActive, Side onSide)
	{
		World world = sourceEntity.func_130014_f_();
		// The cast assumes sourceEntity is an EntitySpell. A null owner skips every effect below.
		EntityLivingBase caster = ((EntitySpell)sourceEntity).getOwner();
		
		if(caster != null)
		{
			switch(onSide)
			{
				case CLIENT:
					for(EntityLivingBase entity : world.func_72872_a(EntityLivingBase.class, caster.func_174813_aQ().func_186662_g(RADIUS)))
					{
						if(entity == caster)
							continue;
						Vec3d currentPos = new Vec3d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
						Vec3d nextPos = currentPos.func_72441_c(entity.field_70159_w, entity.field_70181_x, entity.field_70179_y);
						// An entity counts as approaching when adding its motion to its position
						// brings it closer to the caster. One standing still or moving away is
						// left alone.
						if(caster.func_70011_f(currentPos.field_72450_a, currentPos.field_72448_b, currentPos.field_72449_c) > caster.func_70011_f(nextPos.field_72450_a, nextPos.field_72448_b, nextPos.field_72449_c))
						{
							Random rand = entity.func_70681_au();
							// Spawns four particles per approaching entity on each call. Each
							// particle sits at a random height within the entity's height and has
							// each velocity component between -0.5 and 0.5.
							for(int i=4; i>0; i--)
							{
								double velX = rand.nextDouble() - 0.5D;
								double velY = rand.nextDouble() - 0.5D;
								double velZ = rand.nextDouble() - 0.5D;
								world.func_175688_a(EnumParticleTypes.SPELL_WITCH, entity.field_70165_t, entity.field_70163_u + (double)(rand.nextDouble() * (double)entity.field_70131_O), entity.field_70161_v, velX, velY, velZ, new int[0]);
							}
						}
						
					}
					break;
				case SERVER:
					for(EntityLivingBase entity : world.func_72872_a(EntityLivingBase.class, caster.func_174813_aQ().func_186662_g(RADIUS)))
					{
						if(entity == caster)
							continue;
						Vec3d currentPos = new Vec3d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
						Vec3d nextPos = currentPos.func_72441_c(entity.field_70159_w, entity.field_70181_x, entity.field_70179_y);
						if(caster.func_70011_f(currentPos.field_72450_a, currentPos.field_72448_b, currentPos.field_72449_c) > caster.func_70011_f(nextPos.field_72450_a, nextPos.field_72448_b, nextPos.field_72449_c))
							repelEntity(entity, caster, 1.025F, false);
					}
					break;
				default:
					break;
			}
			
			// The direction depends on ticksActive, so the spell entity's angle around the caster
			// changes every tick. The entity is placed 1.5 blocks out from the caster's position,
			// raised by func_70047_e.
			Vec3d rot = Vec3d.func_189986_a(-15F, -(float)ticksActive);
			sourceEntity.func_70107_b(caster.field_70165_t + rot.field_72450_a * 1.5D, caster.field_70163_u + caster.func_70047_e() + rot.field_72448_b * 1.5D, caster.field_70161_v + rot.field_72449_c * 1.5D);
		}
		else
			sourceEntity.func_70106_y();
	}
	
	/**
	 * Pushes along the unit vector from sourceEntity to the target, or the reverse when inverted,
	 * scaled by the target's field_111263_d attribute value times strength. With a value of 0.25
	 * and strength 1.025, a push straight along one axis moves 0.25625.
	 */
	protected void repelEntity(EntityLivingBase targetEntity, Entity sourceEntity, double strength, boolean inverted)
	{
		Vec3d direction = inverted ? sourceEntity.func_174791_d().func_178788_d(targetEntity.func_174791_d()).func_72432_b() : targetEntity.func_174791_d().func_178788_d(sourceEntity.func_174791_d()).func_72432_b();
		double xMotion = direction.field_72450_a * targetEntity.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e() * strength;
		double yMotion = direction.field_72448_b * targetEntity.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e() * strength;
		double zMotion = direction.field_72449_c * targetEntity.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e() * strength;
		// Players have their position set directly to the offset point, while other entities have
		// the offset added to their motion fields instead.
		if(targetEntity instanceof EntityPlayer)
			targetEntity.func_70634_a(targetEntity.field_70165_t + xMotion, targetEntity.field_70163_u + yMotion, targetEntity.field_70161_v + zMotion);
		else
		{
			targetEntity.field_70159_w += xMotion;
			targetEntity.field_70181_x += yMotion;
			targetEntity.field_70179_y += zMotion;
			// On one call in five on average, an EntityLiving target also has func_75499_g called
			// on its func_70661_as result.
			if(targetEntity instanceof EntityLiving && targetEntity.func_130014_f_().field_73012_v.nextInt(5) == 0)
				((EntityLiving)targetEntity).func_70661_as().func_75499_g();
		}
	}
}
