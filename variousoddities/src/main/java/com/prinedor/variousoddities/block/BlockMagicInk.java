/*
 * Ink line on the ground whose integer COLOR, 0 to 15, doubles as its metadata and as the damage
 * of the VOItems.MAGIC_INK stacks it gives. Placement and every neighbour change test only the
 * block beneath for a solid top face; losing that support removes the ink. It has no creative tab
 * of its own.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.init.VOItems;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** A line of magic ink drawn on the ground; COLOR is the dye ordinal of the ink it came from */
public class BlockMagicInk extends BlockVO
{
	public static final PropertyInteger COLOR = PropertyInteger.func_177719_a("color", 0, 15);
	/**
	 * Covers the full footprint and is a sixteenth of a block thick.
	 */
	protected static final AxisAlignedBB INK_AABB = new AxisAlignedBB(0D, 0D, 0D, 1D, 0.0625D, 1D);
	
	public BlockMagicInk()
	{
		super("magic_ink", Material.field_151594_q);
		func_149647_a(null);
		func_180632_j(func_176223_P().func_177226_a(COLOR, 0));
	}
	
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos){ return INK_AABB; }
	
	public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos){ return field_185506_k; }
	
	public boolean func_149686_d(IBlockState state){ return false; }
	
	public boolean func_149662_c(IBlockState state){ return false; }
	
	/** Ink needs solid ground */
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		BlockPos below = pos.func_177977_b();
		// Unlike BlockFungus, the inherited placement check is not consulted; only the support
		// below counts.
		return worldIn.func_180495_p(below).isSideSolid(worldIn, below, EnumFacing.UP);
	}
	
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// Reuses func_176196_c, so the same support rule applies on placement and on neighbour
		// change. Runs only when field_72995_K is false, calling func_176226_b before
		// func_175698_g clears pos.
		if(!worldIn.field_72995_K && !func_176196_c(worldIn, pos))
		{
			func_176226_b(worldIn, pos, state, 0);
			worldIn.func_175698_g(pos);
		}
	}
	
	public Item func_180660_a(IBlockState state, Random rand, int fortune){ return VOItems.MAGIC_INK; }
	
	/**
	 * COLOR is returned as is, and func_185473_a passes the same value as damage. For example,
	 * COLOR 4 gives a MAGIC_INK stack with damage 4.
	 */
	public int func_180651_a(IBlockState state){ return (Integer)state.func_177229_b(COLOR); }
	
	public ItemStack func_185473_a(World worldIn, BlockPos pos, IBlockState state){ return new ItemStack(VOItems.MAGIC_INK, 1, func_180651_a(state)); }
	
	/**
	 * meta & 15 keeps the low four bits, so any int maps into 0 to 15; for example, 18 becomes 2.
	 */
	public IBlockState func_176203_a(int meta){ return func_176223_P().func_177226_a(COLOR, meta & 15); }
	
	public int func_176201_c(IBlockState state){ return (Integer)state.func_177229_b(COLOR); }
	
	protected BlockStateContainer func_180661_e(){ return new BlockStateContainer(this, new IProperty[] {COLOR}); }
}
