/*
 * Base for spells whose area is a sphere of fixed radius round their source entity. On the server,
 * doEffect passes each living creature within the radius to the subclass's affectEntity. On the
 * client, it spawns four particles on the sphere's surface, tinted with getParticleColor.
 */
package com.prinedor.variousoddities.magic;

import com.prinedor.variousoddities.entity.EntitySpell;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

/** A sphere around the spell entity that affects every creature inside each tick */
public abstract class SpellZone extends Spell
{
	private final double radius;
	
	public SpellZone(double radiusIn)
	{
		this.radius = radiusIn;
	}
	
	public double getRadius() { return this.radius; }
	
	public abstract void affectEntity(EntityLivingBase entityIn);
	
	/** Colour of the particles marking the zone's edge */
	public abstract int getParticleColor();
	
	public void doEffect(Entity sourceEntity, int ticksActive, Side onSide)
	{
		World world = sourceEntity.func_130014_f_();
		if(onSide == Side.SERVER)
		{
			// The box is grown by the radius, then the exact distance check drops its corners.
			// Sources that are not EntitySpell skip canAffectEntity.
			for(EntityLivingBase living : world.func_72872_a(EntityLivingBase.class, sourceEntity.func_174813_aQ().func_186662_g(radius)))
				if(living.func_70032_d(sourceEntity) <= radius && (!(sourceEntity instanceof EntitySpell) || canAffectEntity((EntitySpell)sourceEntity, living)))
					affectEntity(living);
		}
		else
		{
			Random rand = world.field_73012_v;
			int colour = getParticleColor();
			for(int i=0; i<4; i++)
			{
				// A random yaw and a pitch between -90 and 90 degrees pick a point on the sphere's
				// surface, radius away from the centre.
				double yaw = rand.nextDouble() * Math.PI * 2D, pitch = (rand.nextDouble() - 0.5D) * Math.PI;
				double x = Math.cos(yaw) * Math.cos(pitch) * radius, y = Math.sin(pitch) * radius, z = Math.sin(yaw) * Math.cos(pitch) * radius;
				// The colour is split into red, green and blue, each from 0 to 1, and passed in
				// the motion arguments. For example, 0xC0C0C0 gives about 0.75 each.
				world.func_175688_a(EnumParticleTypes.SPELL_MOB, sourceEntity.field_70165_t + x, sourceEntity.field_70163_u + y, sourceEntity.field_70161_v + z, (colour >> 16 & 255) / 255D, (colour >> 8 & 255) / 255D, (colour & 255) / 255D, new int[0]);
			}
		}
	}
}
