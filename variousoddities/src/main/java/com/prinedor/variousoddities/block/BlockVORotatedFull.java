/*
 * Base for blocks whose FACING can be any of the six directions, used here by the lock and the
 * winch. Placement passes pos and placer to EnumFacing.func_190914_a. Metadata is the facing's
 * func_176745_a index, and only the low three bits are read back, which leaves the 8 bit free;
 * BlockWinch stores LOCKED there.
 */
package com.prinedor.variousoddities.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A block turned to any of the six directions, facing the player who placed it */
public class BlockVORotatedFull extends BlockVO
{
	public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");
	
	public BlockVORotatedFull(String nameIn, Material materialIn)
	{
		super(nameIn, materialIn);
		func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
	}
	
	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
	{
		return func_176223_P().func_177226_a(FACING, EnumFacing.func_190914_a(pos, placer));
	}
	
	public IBlockState func_176203_a(int meta)
	{
		// meta & 7 drops the 8 bit, so 11 (8 + 3) reads the same facing as 3.
		return func_176223_P().func_177226_a(FACING, EnumFacing.func_82600_a(meta & 7));
	}
	
	public int func_176201_c(IBlockState state)
	{
		return ((EnumFacing)state.func_177229_b(FACING)).func_176745_a();
	}
	
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, new IProperty[] {FACING});
	}
}
