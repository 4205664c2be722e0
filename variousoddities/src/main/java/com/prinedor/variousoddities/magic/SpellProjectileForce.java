/*
 * Defines a level 1 evocation magic missile that fires two to five EntityMagicMissile entities per
 * cast, all given the target from VOHelper.getEntityLookTarget. The missiles start at the caster
 * and fan out over evenly spaced angles with random tick values. isValidTarget rejects certain
 * players and targets sharing the caster's func_96124_cp value.
 */
package com.prinedor.variousoddities.magic;

import com.prinedor.variousoddities.entity.projectile.EntityMagicMissile;
import com.prinedor.variousoddities.utility.VOHelper;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class SpellProjectileForce extends SpellProjectile
{
	public String getSimpleName() { return "magic_missile"; }

	public int getLevel() { return 1; }
	
	public MagicSchool getSchool() { return MagicSchool.EVOCATION; }

	public List<MagicSubType> getDescriptors() { return Arrays.asList(MagicSubType.FORCE); }
	
	public List<EnumSpellProperty> getSpellProperties() { return Arrays.asList(EnumSpellProperty.TARGET, EnumSpellProperty.DISTANT, EnumSpellProperty.ARROW, EnumSpellProperty.HARM, EnumSpellProperty.FORCE); }

	public RangeType getRangeType() { return RangeType.MEDIUM; }
	
	public boolean allowsSpellResistance() { return true; }
	
	public List<Entity> generateProjectiles(List<Entity> listIn, World worldIn, Entity sourceEntity, EntityLivingBase casterIn)
	{
		// casterIn is dereferenced without a null check, so this spell needs a caster.
		EntityLivingBase target = VOHelper.getEntityLookTarget(casterIn, getTargetRange(casterIn));
		int count = worldIn.field_73012_v.nextInt(4) + 2;
		// 180 / count is integer division, but each count from 2 to 5 divides 180 exactly, giving
		// 90, 60, 45 or 36.
		float pitch = 180 / count;

		for(int index=0; index<count; index++)
		{
			EntityMagicMissile missile = new EntityMagicMissile(worldIn, target, casterIn);
	    	// Each angle is the centre of a slice: with count 3 the angles are -30, -90 and -150,
	    	// spanning 0 to -180.
	    	Vec3d off = VOHelper.getVectorForRotation(pitch * -index - pitch / 2, casterIn.field_70759_as - 90F);
	        missile.func_70107_b(casterIn.field_70165_t, casterIn.field_70163_u + casterIn.func_70047_e() / 2F, casterIn.field_70161_v);
	        missile.field_70159_w = off.field_72450_a * 0.2D;
	        missile.field_70181_x = off.field_72448_b * 0.2D;
	        missile.field_70179_y = off.field_72449_c * 0.2D;
			// Tick values run from 10 to 29.
			missile.setTicks(10 + worldIn.field_73012_v.nextInt(20));
	        listIn.add(missile);
		}
		
		return listIn;
	}

	public boolean isValidTarget(EntityLivingBase targetIn, EntityLivingBase casterIn)
	{
		if(targetIn instanceof EntityPlayer)
		{
			EntityPlayer player = (EntityPlayer)targetIn;
			if(player.func_184812_l_() || player.func_175149_v())
				return false;
		}
		
		// Teams are compared by identity and only when the caster's value is non-null, so a caster
		// without one accepts every target that is not excluded above.
		if(casterIn.func_96124_cp() != null)
			if(targetIn.func_96124_cp() == casterIn.func_96124_cp())
				return false;
		
		return true;
	}
}
