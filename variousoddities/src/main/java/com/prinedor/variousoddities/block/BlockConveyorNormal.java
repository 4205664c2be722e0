/*
 * Forward-running conveyor of a given EnumConveyor quality, built on BlockConveyorActive. Its
 * speed limit comes from the quality, and ascending shapes count as uphill. Pick-block and drops
 * both give the track item that matches the quality.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.init.VOBlocks;

import java.util.Random;

import net.minecraft.block.BlockRailBase;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class BlockConveyorNormal extends BlockConveyorActive
{
	public static final double SPEED_LIMIT = 0.25D;
	
	/** The quality of this conveyor */
	public final EnumConveyor quality;
	
	public BlockConveyorNormal(EnumConveyor qualityIn)
	{
		// The registry name is the lower-cased quality name plus "_conveyor"; the reversed variant
		// passes true where this one passes false.
		super(qualityIn.name().toLowerCase() + "_conveyor", false);
		this.quality = qualityIn;
	}
	
	/** Returns the speed limit for this type of rail block */
	public double getSpeedLimit(){ return this.quality.getSpeedLimit(); }
	
	public boolean isUphill(BlockRailBase.EnumRailDirection shape) { return isAscender(shape); }
	
	/**
	 * Uses the drop mapping with fortune 0, so pick-block and drops always agree.
	 */
	public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player)
	{ return new ItemStack(func_180660_a(state, world.field_73012_v, 0)); }
	
	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	{
		// AVERAGE and SUPERIOR have their own track items; every other quality falls back to the
		// basic one.
		switch(this.quality)
		{
		case AVERAGE:		return Item.func_150898_a(VOBlocks.TRACK_MID_NORMAL);
		case SUPERIOR:		return Item.func_150898_a(VOBlocks.TRACK_HIGH_NORMAL);
		default:			return Item.func_150898_a(VOBlocks.TRACK_BASIC_NORMAL);
		}
	}
	
	public EnumBeltExit getExitFromState(BlockRailBase.EnumRailDirection state)
	{
		// Straight shapes exit west or south, ascending ones toward their rising side, and curves
		// on their east or west side, e.g. NORTH_WEST gives WEST.
		switch(state)
		{
		case EAST_WEST:			return EnumBeltExit.WEST;
		case NORTH_EAST:		return EnumBeltExit.EAST;
		case NORTH_SOUTH:		return EnumBeltExit.SOUTH;
		case NORTH_WEST:		return EnumBeltExit.WEST;
		case SOUTH_EAST:		return EnumBeltExit.EAST;
		case SOUTH_WEST:		return EnumBeltExit.WEST;
		case ASCENDING_EAST:	return EnumBeltExit.EAST;
		case ASCENDING_NORTH:	return EnumBeltExit.NORTH;
		case ASCENDING_SOUTH:	return EnumBeltExit.SOUTH;
		case ASCENDING_WEST:	return EnumBeltExit.WEST;
		}
		return null;
	}
}
