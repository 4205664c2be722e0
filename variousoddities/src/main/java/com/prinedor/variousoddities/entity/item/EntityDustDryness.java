/*
 * An item entity that, on the server, waits until it is in water. Then it clears each water block
 * within a sphere of radius 5 around its block position and removes itself in the same tick.
 */
package com.prinedor.variousoddities.entity.item;

import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Dust of dryness: thrown into water, it soaks up the water around it and is spent */
public class EntityDustDryness extends EntityItem
{
	public static final int RADIUS = 5;
	
	public EntityDustDryness(World worldIn)
	{
		super(worldIn);
	}
	
	public void func_70071_h_()
	{
		super.func_70071_h_();
		if(field_70170_p.field_72995_K || field_70128_L || !func_70090_H())
			return;
		for(BlockPos pos : BlockPos.func_177980_a(func_180425_c().func_177982_a(-RADIUS, -RADIUS, -RADIUS), func_180425_c().func_177982_a(RADIUS, RADIUS, RADIUS)))
			if(pos.func_177951_i(func_180425_c()) <= RADIUS * RADIUS && field_70170_p.func_180495_p(pos).func_185904_a() == Material.field_151586_h)
				field_70170_p.func_175698_g(pos);
		func_70106_y();
	}
}
