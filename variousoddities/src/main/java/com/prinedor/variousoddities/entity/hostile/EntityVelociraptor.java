/*
 * The small raptor: it shares the raptor chase and targeting and sets only its own size and base
 * values. These are lower than the megaraptor's except the last, 0.35 against 0.3.
 */
package com.prinedor.variousoddities.entity.hostile;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

/** A small, quick raptor */
public class EntityVelociraptor extends AbstractRaptor
{
	public EntityVelociraptor(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.7F, 1.2F);
	}
	
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(12D);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.35D);
	}
}
