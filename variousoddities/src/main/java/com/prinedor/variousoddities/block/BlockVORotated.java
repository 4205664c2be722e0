/*
 * Base for blocks with a horizontal FACING, used here by the campfires and lanterns. Placement
 * stores the opposite of the placer's horizontal facing. Metadata is the facing's func_176736_b
 * index, read back with func_176731_b. Rotation maps FACING through the given Rotation. A subclass
 * adding a property must override func_180661_e and both metadata methods together.
 */
package com.prinedor.variousoddities.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A block turned to one of the four horizontal directions, facing the player who placed it */
public class BlockVORotated extends BlockVO
{
	/**
	 * Limited to the four horizontal EnumFacing values. The constructor makes NORTH the default.
	 */
	public static final PropertyDirection FACING = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);
	
	public BlockVORotated(String nameIn, Material materialIn)
	{
		super(nameIn, materialIn);
		func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
	}
	
	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
	{
		// Takes the opposite of func_174811_aO, so a placer facing north gets FACING SOUTH, turned
		// toward them. The clicked face and hit point are ignored.
		return func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
	}
	
	public IBlockState func_176203_a(int meta)
	{
		// Paired with func_176736_b below, so a facing written to metadata and read back is
		// unchanged.
		return func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta));
	}
	
	public int func_176201_c(IBlockState state)
	{
		return ((EnumFacing)state.func_177229_b(FACING)).func_176736_b();
	}
	
	public IBlockState func_185499_a(IBlockState state, Rotation rot)
	{
		return state.func_177226_a(FACING, rot.func_185831_a((EnumFacing)state.func_177229_b(FACING)));
	}
	
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, new IProperty[] {FACING});
	}
}
