/*
 * The lit campfire variant has full func_149715_a, no creative tab, BOUNDING_BOX_2 from
 * func_185496_a and BOUNDING_BOX_1 from func_180646_a.
 */
package com.prinedor.variousoddities.block;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** A burning campfire: gives full light and sets alight whatever stands in it, until its tile burns out */
public class BlockCampfireLit extends BlockCampfireBase
{
	public BlockCampfireLit()
	{
		super("campfire_lit");
		func_149647_a(null);
		func_149715_a(1.0F);
	}
	
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos){ return BOUNDING_BOX_2; }
	
	public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos){ return BOUNDING_BOX_1; }
	
	public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn)
	{
		// Runs only when field_72995_K is false, passing 3 to func_70015_d on the entity each time
		// it is called.
		if(!worldIn.field_72995_K)
			entityIn.func_70015_d(3);
	}
	
	/**
	 * Returns 0 whatever the Random gives.
	 */
	public int func_149745_a(Random random){ return 0; }
}
