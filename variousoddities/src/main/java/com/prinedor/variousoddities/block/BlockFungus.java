/*
 * Small fungus block with sixteen colour variants held in BlockColored's colour property. That
 * colour index also serves as its metadata and as the value from func_180651_a. It can be placed
 * only where the inherited check passes and the block below is solid on top. When a neighbour
 * change leaves it without that support, it is dropped and cleared. The creative list offers one
 * stack per colour.
 */
package com.prinedor.variousoddities.block;

import net.minecraft.block.Block;
import net.minecraft.block.BlockColored;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** A small coloured fungus growing on solid ground, in one of the 16 dye colours */
public class BlockFungus extends BlockVO
{
	/**
	 * A centred stub 0.4 wide and 0.4 tall, from 0.3 to 0.7 on X and Z.
	 */
	protected static final AxisAlignedBB FUNGUS_AABB = new AxisAlignedBB(0.3D, 0D, 0.3D, 0.7D, 0.4D, 0.7D);
	
	public BlockFungus(String nameIn, Material materialIn)
	{
		super(nameIn, materialIn);
		func_180632_j(func_176223_P().func_177226_a(BlockColored.field_176581_a, EnumDyeColor.WHITE));
		func_149672_a(SoundType.field_185850_c);
	}
	
	public int getLightAtBlock(BlockPos pos, World worldIn){ return worldIn.func_175671_l(pos); }
	
	/**
	 * Both tests must pass: the inherited placement check, and isSideSolid on the UP face of the
	 * block below.
	 */
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		BlockPos below = pos.func_177977_b();
		return super.func_176196_c(worldIn, pos) && worldIn.func_180495_p(below).isSideSolid(worldIn, below, EnumFacing.UP);
	}
	
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		BlockPos below = pos.func_177977_b();
		// Checked only when field_72995_K is false. func_176226_b is called with the old state
		// before func_175698_g clears pos.
		if(!worldIn.field_72995_K && !worldIn.func_180495_p(below).isSideSolid(worldIn, below, EnumFacing.UP))
		{
			func_176226_b(worldIn, pos, state, 0);
			worldIn.func_175698_g(pos);
		}
	}
	
	public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items)
	{
		// Adds one stack per EnumDyeColor value, 16 in all, each with damage func_176765_a(), the
		// same index func_176201_c writes for that colour.
		for(EnumDyeColor color : EnumDyeColor.values())
			items.add(new ItemStack(this, 1, color.func_176765_a()));
	}
	
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos){ return FUNGUS_AABB; }
	
	public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos){ return field_185506_k; }
	
	public boolean func_149686_d(IBlockState state){ return false; }
	
	public boolean func_149662_c(IBlockState state){ return false; }
	
	/**
	 * Returns the same number as func_176201_c, the colour index.
	 */
	public int func_180651_a(IBlockState state){ return func_176201_c(state); }
	
	/**
	 * Reads the colour through func_176764_b, the inverse of func_176765_a used below.
	 */
	public IBlockState func_176203_a(int meta){ return func_176223_P().func_177226_a(BlockColored.field_176581_a, EnumDyeColor.func_176764_b(meta)); }
	
	public int func_176201_c(IBlockState state){ return ((EnumDyeColor)state.func_177229_b(BlockColored.field_176581_a)).func_176765_a(); }
	
	protected BlockStateContainer func_180661_e(){ return new BlockStateContainer(this, new IProperty[] {BlockColored.field_176581_a}); }
}
