/*
 * Conveyor laid as a BlockRailBase, reusing its EnumRailDirection for SHAPE. It is placed as
 * NORTH_SOUTH or EAST_WEST from the placer's horizontal facing and stores the shape's
 * func_177015_a value as metadata. Its outline is an eighth of a block tall, and func_180646_a
 * returns the inherited field_185506_k. BlockConveyorActive builds the moving belts on this class.
 */
package com.prinedor.variousoddities.block;

import net.minecraft.block.BlockRailBase;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** A flat conveyor laid like a rail, its SHAPE set along the placer's facing */
public class BlockConveyorBase extends BlockRailBase
{
	/**
	 * Declared over every EnumRailDirection value, slopes and curves included, and returned from
	 * func_176560_l.
	 */
	public static final PropertyEnum<BlockRailBase.EnumRailDirection> SHAPE = PropertyEnum.<BlockRailBase.EnumRailDirection>func_177709_a("shape", BlockRailBase.EnumRailDirection.class);
	/**
	 * Covers the full footprint, 0 to 0.125 on Y.
	 */
	protected static final AxisAlignedBB FLAT_AABB = new AxisAlignedBB(0D, 0D, 0D, 1D, 0.125D, 1D);
	
	public BlockConveyorBase(String nameIn)
	{
		// false goes to BlockRailBase. setBlockDefaults then applies the mod's tab and name, since
		// this class does not extend BlockVO.
		super(false);
		BlockVO.setBlockDefaults(this, nameIn);
		// The default shape is NORTH_SOUTH.
		func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(SHAPE, BlockRailBase.EnumRailDirection.NORTH_SOUTH));
		func_149711_c(0.7F);
	}
	
	public IProperty<BlockRailBase.EnumRailDirection> func_176560_l(){ return SHAPE; }
	
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos){ return FLAT_AABB; }
	
	public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos){ return field_185506_k; }
	
	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
	{
		// Only the axis of the placer's horizontal facing counts: east or west gives EAST_WEST,
		// north or south gives NORTH_SOUTH. The clicked face, hit point and meta are ignored.
		boolean eastWest = placer.func_174811_aO().func_176740_k() == EnumFacing.Axis.X;
		return func_176223_P().func_177226_a(SHAPE, eastWest ? BlockRailBase.EnumRailDirection.EAST_WEST : BlockRailBase.EnumRailDirection.NORTH_SOUTH);
	}
	
	public IBlockState func_176203_a(int meta)
	{
		// Metadata and shape convert through the enum's own index in both directions, so each
		// shape round-trips.
		return func_176223_P().func_177226_a(SHAPE, BlockRailBase.EnumRailDirection.func_177016_a(meta));
	}
	
	public int func_176201_c(IBlockState state)
	{
		return ((BlockRailBase.EnumRailDirection)state.func_177229_b(SHAPE)).func_177015_a();
	}
	
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, new IProperty[] {SHAPE});
	}
}
