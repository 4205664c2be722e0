/*
 * Stone waystone piece whose INDEX, from 0 to 2, is stored directly as metadata. Only an INDEX 0
 * piece gets a TileEntityLimWaypoint. When such a piece is removed while field_72995_K is false,
 * its pos is also removed from the world's WorldSavedDataLim record.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.tileentity.TileEntityLimWaypoint;
import com.prinedor.variousoddities.utility.WorldSavedDataLim;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A piece of a three-high waystone; the base piece (INDEX 0) is the waypoint the world remembers */
public class BlockLimWaypoint extends BlockVO implements ITileEntityProvider
{
	public static final PropertyInteger INDEX = PropertyInteger.func_177719_a("index", 0, 2);
	
	public BlockLimWaypoint()
	{
		super("lim_waypoint", Material.field_151576_e);
		func_180632_j(func_176223_P().func_177226_a(INDEX, 0));
	}
	
	/**
	 * meta is the state's metadata, which equals INDEX, so pieces 1 and 2 get null and carry no
	 * tile.
	 */
	public TileEntity func_149915_a(World worldIn, int meta){ return meta == 0 ? new TileEntityLimWaypoint() : null; }
	
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		// The record is dropped before super runs. Afterwards, func_175713_t is called on pos
		// whatever the INDEX.
		if(!worldIn.field_72995_K && (Integer)state.func_177229_b(INDEX) == 0)
			WorldSavedDataLim.get(worldIn).removeWaypoint(pos);
		super.func_180663_b(worldIn, pos, state);
		worldIn.func_175713_t(pos);
	}
	
	/**
	 * Metadata above 2 is clamped, so 3 to 15 all read as INDEX 2.
	 */
	public IBlockState func_176203_a(int meta){ return func_176223_P().func_177226_a(INDEX, Math.min(2, meta)); }
	
	public int func_176201_c(IBlockState state){ return (Integer)state.func_177229_b(INDEX); }
	
	protected BlockStateContainer func_180661_e(){ return new BlockStateContainer(this, new IProperty[] {INDEX}); }
}
