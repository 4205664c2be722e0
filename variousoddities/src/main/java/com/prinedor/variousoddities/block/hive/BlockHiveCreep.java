/*
 * Creep block that keeps nothing in metadata and rebuilds its six side flags from its neighbours
 * each time its state is read, through shouldConnectTo. A neighbour change checks canBlockStay and
 * replaces the block once no side has anything shouldConnectTo accepts. On the server, the tick
 * method does nothing while getNearestRift finds a rift within 32 blocks; otherwise living creep
 * turns into dead creep, and dead creep has a one-in-four chance of going.
 */
package com.prinedor.variousoddities.block.hive;

import com.prinedor.variousoddities.init.VOBlocks;
import com.prinedor.variousoddities.tileentity.hive.TileEntityRiftChangeling;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Thin hive growth lining the faces of the solid blocks around it. Without a rift in range,
 * living creep dies and dead creep crumbles away.
 */
public class BlockHiveCreep extends BlockHive implements IHiveBlock
{
	public BlockHiveCreep(String nameIn, MapColor colorIn)
	{
		super(nameIn, Material.field_151577_b, colorIn);
		// Every side flag starts false, and the real values come only from the neighbour scan in
		// func_176221_a, since metadata stores none of them.
		func_180632_j(func_176223_P().func_177226_a(NORTH, false).func_177226_a(EAST, false).func_177226_a(SOUTH, false).func_177226_a(WEST, false).func_177226_a(UP, false).func_177226_a(DOWN, false));
		func_149672_a(SoundType.field_185859_l);
		func_149675_a(true);
	}
	
	public boolean func_149662_c(IBlockState state){ return false; }
	public boolean func_149686_d(IBlockState state) { return false; }
	
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k(){ return BlockRenderLayer.CUTOUT; }
	
	@Nullable
	public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos){ return field_185506_k; }
	
	/** Creep needs at least one neighbour to cling to */
	public boolean canBlockStay(World worldIn, BlockPos pos, IBlockState state)
	{
		// All six directions count, up and down included, and the loop stops at the first
		// neighbour shouldConnectTo accepts. With none, the creep has nothing to hang on.
		for(EnumFacing face : EnumFacing.values())
			if(shouldConnectTo(pos.func_177972_a(face), worldIn))
				return true;
		return false;
	}
	
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// Runs on each neighbour change. Once the last supporting neighbour is gone, the block is
		// replaced with the default state of Blocks.field_150350_a, with flag 3.
		if(!canBlockStay(worldIn, pos, state))
			worldIn.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
	}
	
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		// Client worlds never change creep here. Any rift found within 32 blocks of this position
		// keeps the creep as it is, so only creep out of a rift's reach decays.
		if(worldIn.field_72995_K || TileEntityRiftChangeling.getNearestRift(pos, worldIn, 32D) != null)
			return;
		// Decay goes by identity with the registered VOBlocks instances: HIVE_CREEP becomes
		// HIVE_CREEP_DEAD at once, while dead creep is removed only when nextInt(4) returns 0, one
		// chance in four per call. A creep block that is neither instance matches no branch and
		// never decays here.
		if(this == VOBlocks.HIVE_CREEP)
			worldIn.func_175656_a(pos, VOBlocks.HIVE_CREEP_DEAD.func_176223_P());
		else if(this == VOBlocks.HIVE_CREEP_DEAD && rand.nextInt(4) == 0)
			worldIn.func_175698_g(pos);
	}
	
	/** The faces in the order of SIDES */
	private static final EnumFacing[] FACES = {EnumFacing.NORTH, EnumFacing.EAST, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.UP, EnumFacing.DOWN};
	
	public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos)
	{
		// FACES[i] must stay in step with SIDES[i], or a flag would describe the wrong face. Each
		// flag is true when shouldConnectTo accepts the block one step in that direction.
		for(int i=0; i<FACES.length; i++)
			state = state.func_177226_a(SIDES[i], shouldConnectTo(pos.func_177972_a(FACES[i]), worldIn));
		return state;
	}
	
	/**
	 * Every meta gives the default state and every state saves as 0, so the side flags always come
	 * from the neighbour scan and never from saved data.
	 */
	public IBlockState func_176203_a(int meta){ return func_176223_P(); }
	public int func_176201_c(IBlockState state){ return 0; }
	
	/**
	 * Declares the six side properties that the constructor sets false and func_176221_a fills in.
	 */
	protected BlockStateContainer func_180661_e(){ return new BlockStateContainer(this, NORTH, EAST, SOUTH, WEST, UP, DOWN); }
}
