/*
 * The small shore crab: it only targets whatever hurt it, without calling others for help. It sets
 * its own size and three base values, and counts as a water creature for spawning.
 */
package com.prinedor.variousoddities.entity.passive;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.world.World;

/** The small crab of the shallows: it only pinches back */
public class EntityCrab extends com.prinedor.variousoddities.entity.EntityCrab
{
	public EntityCrab(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.6F, 0.4F);
	}
	
	public void initBaseAI()
	{
		this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
	}
	
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(6D);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(1D);
		this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(2D);
	}
	
	public EnumCreatureType getCreatureType(){ return EnumCreatureType.WATER_CREATURE; }
}
