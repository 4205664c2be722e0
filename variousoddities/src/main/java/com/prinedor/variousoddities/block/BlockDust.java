/*
 * Defines a "dust" block built on BlockFalling, which supplies its falling behaviour. This class
 * sets the material, hardness, sound, tab and registry name, and overrides the shape, drop, render
 * and push handling. On the client it occasionally spawns a particle near the block's centre.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.creativetab.CreativeTabVO;

import java.util.Random;

import net.minecraft.block.BlockFalling;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockDust extends BlockFalling
{
	/**
	 * The box spans x 0.25 to 0.75, y 0 to 0.25 and z 0.2 to 0.75, a low pad well inside the
	 * block's cell.
	 */
	private static final AxisAlignedBB BOUNDING_BOX = new AxisAlignedBB(0.25D, 0D, 0.2D, 0.75D, 0.25D, 0.75D);
	
	public BlockDust()
	{
		super(Material.field_151595_p);
		// setBlockDefaults must run before anything reads getRegistryName, since it assigns the
		// name that func_149663_c then reuses.
		setBlockDefaults("dust");
		func_149711_c(0.6F);
		func_149672_a(SoundType.field_185849_b);
	}
	
	public void setBlockDefaults(String nameIn)
	{
		func_149647_a(CreativeTabVO.BLOCKS_TAB);
		// With the "varodd" domain, getRegistryName().toString() gives "varodd:dust" for this
		// block, and that full string is passed to func_149663_c.
		this.setRegistryName("varodd", nameIn);
		func_149663_c(this.getRegistryName().toString());
	}
	
	public MapColor func_180659_g(IBlockState state, IBlockAccess worldIn, BlockPos pos) { return MapColor.field_151665_m; }
	
	@SideOnly(Side.CLIENT)
	public int func_189876_x(IBlockState state) { return 0xFF807C7B; }
	
	/**
	 * Returns null for every state and fortune, so this method supplies no item.
	 */
	public Item func_180660_a(IBlockState state, Random rand, int fortune) { return null; }
	
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k(){ return BlockRenderLayer.CUTOUT; }
	
	public EnumBlockRenderType func_149645_b(IBlockState blockState) { return EnumBlockRenderType.MODEL; }
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) { return BOUNDING_BOX; }
	
	@Override
	public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) { return field_185506_k; }
	
	public boolean func_149662_c(IBlockState state){ return false; }
	public boolean func_149686_d(IBlockState state){ return false; }
	
	/**
	 * Every tool type counts as effective, while getHarvestTool names none.
	 */
	public boolean isToolEffective(String type, IBlockState state) { return true; }
	public String getHarvestTool(IBlockState state){ return null; }
	
	public EnumPushReaction func_149656_h(IBlockState state) { return EnumPushReaction.DESTROY; }
	
	@SideOnly(Side.CLIENT)
	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
	{
		// On average one call in five spawns a particle. Each coordinate is the centre minus up to
		// 0.3, so for example 0.5 - 0.3 = 0.2, which puts particles between 0.2 and 0.5 of the
		// block on each axis.
		if(rand.nextInt(5) == 0)
		{
			double range = 0.3D;
			double d0 = pos.func_177958_n() + 0.5D - rand.nextDouble() * range;
			double d1 = pos.func_177956_o() + 0.5D - rand.nextDouble() * range;
			double d2 = pos.func_177952_p() + 0.5D - rand.nextDouble() * range;
			worldIn.func_175688_a(EnumParticleTypes.SUSPENDED_DEPTH, d0, d1, d2, 0D, 0D, 0D, new int[0]);
		}
	}
}
