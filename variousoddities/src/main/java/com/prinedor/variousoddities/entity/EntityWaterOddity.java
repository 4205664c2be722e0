/*
 * Gives water oddities their shared behaviour: a swimming navigator, breathing in water, spawning
 * only where the block at the mob's position is water, and a movement routine that drives them
 * through water with no gravity. Out of water, movement falls back to the superclass.
 */
package com.prinedor.variousoddities.entity;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.MoverType;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.pathfinding.PathNavigateSwimmer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Base of the oddities that live in water: they swim, breathe there and spawn there */
public abstract class EntityWaterOddity extends EntityOddity
{
	public EntityWaterOddity(World worldIn)
	{
		super(worldIn);
	}
	
	public EnumCreatureType getCreatureType(){ return EnumCreatureType.WATER_CREATURE; }
	
	public boolean func_70648_aU(){ return true; }
	
	public boolean func_96092_aw(){ return false; }
	
	protected PathNavigate func_175447_b(World worldIn){ return new PathNavigateSwimmer(this, worldIn); }
	
	public boolean func_70601_bi()
	{
		// Both the water block and the check on the right must pass. The superclass spawn rule is
		// not consulted.
		return this.field_70170_p.func_180495_p(new BlockPos(this)).func_185904_a() == Material.field_151586_h && this.func_70058_J();
	}
	
	/** Swims freely in water, with no gravity there */
	public void func_191986_a(float strafe, float vertical, float forward)
	{
		// In water, the input adds to velocity at a rate of 0.1, the move is applied, and then
		// each velocity part decays to 90%. With no input, a speed of 1.0 falls to about 0.35
		// after 10 ticks (0.9^10).
		if(this.func_70613_aW() && this.func_70090_H())
		{
			this.func_191958_b(strafe, vertical, forward, 0.1F);
			this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
			this.field_70159_w *= 0.9D;
			this.field_70181_x *= 0.9D;
			this.field_70179_y *= 0.9D;
		}
		else
			super.func_191986_a(strafe, vertical, forward);
	}
}
