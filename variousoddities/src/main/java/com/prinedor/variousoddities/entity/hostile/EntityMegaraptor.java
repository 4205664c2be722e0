/*
 * The larger raptor: it keeps the shared raptor chase and targeting, and sets only its own size
 * and base attribute values, 40, 8 and 0.3.
 */
package com.prinedor.variousoddities.entity.hostile;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

/** A raptor as tall as a horse */
public class EntityMegaraptor extends AbstractRaptor
{
	public EntityMegaraptor(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(1.3F, 2.2F);
	}
	
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40D);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(8D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
	}
}
