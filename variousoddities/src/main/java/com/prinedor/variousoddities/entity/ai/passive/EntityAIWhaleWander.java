/*
 * Picks wander goals for a water creature, starting on about one tick in 40. Up to ten random
 * spots within 32 blocks across and 8 up or down are tried, and the first one whose block is water
 * is used.
 */
package com.prinedor.variousoddities.entity.ai.passive;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

/** Wanders to far-off points that lie in water */
public class EntityAIWhaleWander extends EntityAIWander
{
	public EntityAIWhaleWander(EntityCreature whaleIn, double speedIn)
	{
		super(whaleIn, speedIn, 40);
	}
	
	@Nullable
	protected Vec3d func_190864_f()
	{
		for(int attempt = 0; attempt < 10; attempt++)
		{
			Vec3d target = RandomPositionGenerator.func_75463_a(this.field_75457_a, 32, 8);
			if(target != null && this.field_75457_a.field_70170_p.func_180495_p(new BlockPos(target)).func_185904_a() == Material.field_151586_h)
				return target;
		}
		// After ten misses the task does not start on this attempt.
		return null;
	}
}
