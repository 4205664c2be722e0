/*
 * Fires once, on the first tick. Both sides work out where the beam ends and store that point on
 * the spell entity for drawing, and only the server applies the hit.
 */
package com.prinedor.variousoddities.magic;

import com.prinedor.variousoddities.entity.EntitySpell;
import com.prinedor.variousoddities.utility.VOHelper;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;

/** A beam from the caster's eyes that strikes the first creature or block in its path */
public abstract class SpellRay extends Spell implements IBeamSpell
{
	/** The beam stays visible for half a second */
	public int getDuration() { return 10; }
	
	public abstract void affectEntity(EntityLivingBase target, EntityLivingBase caster);
	
	/** Called with the point struck and the ray's direction into the block */
	public abstract void affectPosition(Vec3d destination, EnumFacing direction, Entity sourceEntity);
	
	public void doEffect(Entity sourceEntity, int ticksActive, Side onSide)
	{
		if(ticksActive > 0 || !(sourceEntity instanceof EntitySpell))
			return;
		EntitySpell spell = (EntitySpell)sourceEntity;
		EntityLivingBase caster = spell.getOwner();
		if(caster == null)
		{
			// With no owner there is no beam to aim, so the spell entity is removed.
			spell.func_70106_y();
			return;
		}
		
		Vec3d eyes = caster.func_174824_e(1F);
		Vec3d end = eyes.func_178787_e(caster.func_70040_Z().func_186678_a(getTargetRange(caster)));
		RayTraceResult blockHit = spell.func_130014_f_().func_147447_a(eyes, end, false, true, false);
		if(blockHit != null)
			end = blockHit.field_72307_f;
		// The creature search reaches only as far as the block hit, so creatures behind a wall are
		// not struck.
		EntityLivingBase target = VOHelper.getEntityLookTarget(caster, eyes.func_72438_d(end));
		// Aims at the target's mid height.
		if(target != null)
			end = new Vec3d(target.field_70165_t, target.field_70163_u + target.field_70131_O / 2D, target.field_70161_v);
		spell.setBeamEnd(end);
		
		if(onSide == Side.SERVER)
		{
			// A creature takes precedence, and the block is affected only when no creature was
			// found; a creature that resists leaves the block untouched as well.
			if(target != null)
			{
				if(canAffectEntity(spell, target))
					affectEntity(target, caster);
			}
			else if(blockHit != null)
				affectPosition(blockHit.field_72307_f, blockHit.field_178784_b.func_176734_d(), sourceEntity);
		}
	}
}
