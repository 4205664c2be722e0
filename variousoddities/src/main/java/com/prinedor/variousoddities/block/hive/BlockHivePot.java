/*
 * Provides a small pot that sits on hive blocks, links visually to connecting neighbours and
 * carries a TileEntityHivePot. It reuses the five connection properties of BlockHiveCreep and asks
 * BlockHiveCreep.shouldConnectTo both for the display state and for whether the pot may stay. Any
 * neighbour change repeats that support check, and if the block below no longer connects, the pot
 * drops itself and becomes air.
 */
package com.prinedor.variousoddities.block.hive;

import com.prinedor.variousoddities.tileentity.hive.TileEntityHivePot;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockHivePot extends BlockHive implements IHiveComponent, ITileEntityProvider
{
	/**
	 * Spans x and z from 0.2 to 0.8 and height from 0 to 0.65, a narrow box centred in the block.
	 */
	protected static final AxisAlignedBB AABB_BOTTOM_HALF = new AxisAlignedBB(0.2D, 0.0D, 0.2D, 0.8D, 0.65D, 0.8D);
	
	public BlockHivePot()
	{
		super("hive_pot", Material.field_151577_b);
		func_149672_a(SoundType.field_185859_l);
		// Every connection flag starts false; the real values come only from the display-state
		// computation, never from metadata.
		func_180632_j(func_176223_P().
			func_177226_a(BlockHiveCreep.NORTH, false).
			func_177226_a(BlockHiveCreep.EAST, false).
			func_177226_a(BlockHiveCreep.SOUTH, false).
			func_177226_a(BlockHiveCreep.WEST, false).
			func_177226_a(BlockHiveCreep.UP, false));
	}
	
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return AABB_BOTTOM_HALF;
	}
	
	public AxisAlignedBB getCollisionBoundingBox(IBlockAccess worldIn, BlockPos pos){ return AABB_BOTTOM_HALF; }
	
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k(){ return BlockRenderLayer.CUTOUT; }
	
	public boolean func_149662_c(IBlockState state){ return false; }
	public boolean func_149686_d(IBlockState state) { return false; }
	
	public TileEntity func_149915_a(World worldIn, int meta){ return new TileEntityHivePot(); }
	
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// Any neighbour change, not only one below, repeats the support check.
		checkAndDropBlock(worldIn, pos, state);
	}
	
	protected void checkAndDropBlock(World worldIn, BlockPos pos, IBlockState state)
    {
        if (!canBlockStay(worldIn, pos, state))
        {
            // The drop comes before the block is replaced with air; flag 3 both triggers block
            // updates and sends the change to clients.
            func_176226_b(worldIn, pos, state, 0);
            worldIn.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
        }
    }
	
	public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos)
	{
        // Starts from the default state instead of the passed one, which loses nothing because the
        // five flags are the only properties and all are recomputed here.
        return func_176223_P().
                func_177226_a(BlockHiveCreep.NORTH, BlockHiveCreep.shouldConnectTo(pos.func_177978_c(), worldIn)).
                func_177226_a(BlockHiveCreep.EAST, BlockHiveCreep.shouldConnectTo(pos.func_177974_f(), worldIn)).
                func_177226_a(BlockHiveCreep.SOUTH, BlockHiveCreep.shouldConnectTo(pos.func_177968_d(), worldIn)).
                func_177226_a(BlockHiveCreep.WEST, BlockHiveCreep.shouldConnectTo(pos.func_177976_e(), worldIn)).
                func_177226_a(BlockHiveCreep.UP, BlockHiveCreep.shouldConnectTo(pos.func_177984_a(), worldIn));
	}

	/**
	 * Metadata is always 0, so no connection is stored.
	 */
	public IBlockState func_176203_a(int meta){ return func_176223_P(); }
	public int func_176201_c(IBlockState state){ return 0; }
	
	protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, BlockHiveCreep.NORTH, BlockHiveCreep.EAST, BlockHiveCreep.SOUTH, BlockHiveCreep.WEST, BlockHiveCreep.UP);
    }
	
	/**
	 * As a static method it needs no instance; the only condition is a block below that
	 * BlockHiveCreep.shouldConnectTo accepts.
	 */
	public static boolean canBlockStay(World worldIn, BlockPos pos, IBlockState state)
    {
		return BlockHiveCreep.shouldConnectTo(pos.func_177972_a(EnumFacing.DOWN), worldIn);
    }
}
