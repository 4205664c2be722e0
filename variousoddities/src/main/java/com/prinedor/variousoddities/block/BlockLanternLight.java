/*
 * Invisible block of air material giving full light, with no creative tab. func_149645_b returns
 * INVISIBLE, and func_180646_a returns the inherited field_185506_k. It answers true to
 * func_176200_f, false to func_176209_a and 0 to func_149745_a. It holds no state or tile, so
 * every spot of it is identical.
 */
package com.prinedor.variousoddities.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** The invisible spot of light a lantern casts; it cannot be touched, and anything may replace it */
public class BlockLanternLight extends BlockVO
{
	public BlockLanternLight()
	{
		super("light", Material.field_151579_a);
		func_149647_a(null);
		func_149715_a(1.0F);
	}
	
	public EnumBlockRenderType func_149645_b(IBlockState state){ return EnumBlockRenderType.INVISIBLE; }
	
	public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos){ return field_185506_k; }
	
	public boolean func_176200_f(IBlockAccess worldIn, BlockPos pos){ return true; }
	
	/**
	 * Returns false whatever hitIfLiquid is.
	 */
	public boolean func_176209_a(IBlockState state, boolean hitIfLiquid){ return false; }
	
	public boolean func_149686_d(IBlockState state){ return false; }
	
	public boolean func_149662_c(IBlockState state){ return false; }
	
	public int func_149745_a(Random random){ return 0; }
}
