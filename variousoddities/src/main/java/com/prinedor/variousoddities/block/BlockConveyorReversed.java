/*
 * Reversed counterpart of the forward conveyor. It has the same quality-based speed limit and
 * gives the same *_NORMAL track items for pick-block and drops. It never counts as uphill, and its
 * exits are flipped.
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

public class BlockConveyorReversed extends BlockConveyorActive
{
	private final EnumConveyor quality;
	
	public BlockConveyorReversed(EnumConveyor qualityIn)
	{
		// The registry name adds "_reversed", and true is passed to the parent where the forward
		// conveyor passes false.
		super(qualityIn.name().toLowerCase() + "_conveyor_reversed", true);
		this.quality = qualityIn;
	}
	
	public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player)
	{ return new ItemStack(func_180660_a(state, world.field_73012_v, 0)); }
	
	/**
	 * Same quality mapping as the forward conveyor, including the fallback to the basic track for
	 * other qualities.
	 */
	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	{
		switch(this.quality)
		{
		case AVERAGE:		return Item.func_150898_a(VOBlocks.TRACK_MID_NORMAL);
		case SUPERIOR:		return Item.func_150898_a(VOBlocks.TRACK_HIGH_NORMAL);
		default:			return Item.func_150898_a(VOBlocks.TRACK_BASIC_NORMAL);
		}
	}
	
	/** Returns the speed limit for this type of rail block */
	public double getSpeedLimit(){ return this.quality.getSpeedLimit(); }
	
	/**
	 * No shape counts as uphill, ascending ones included.
	 */
	public boolean isUphill(BlockRailBase.EnumRailDirection shape){ return false; }
	
	public EnumBeltExit getExitFromState(BlockRailBase.EnumRailDirection state)
	{
		// Straight and ascending shapes exit opposite to BlockConveyorNormal (EAST_WEST to EAST,
		// ASCENDING_NORTH to SOUTH). Curves exit on their north or south side instead of east or
		// west.
		switch(state)
		{
		case EAST_WEST:			return EnumBeltExit.EAST;
		case NORTH_EAST:		return EnumBeltExit.NORTH;
		case NORTH_SOUTH:		return EnumBeltExit.NORTH;
		case NORTH_WEST:		return EnumBeltExit.NORTH;
		case SOUTH_EAST:		return EnumBeltExit.SOUTH;
		case SOUTH_WEST:		return EnumBeltExit.SOUTH;
		case ASCENDING_EAST:	return EnumBeltExit.WEST;
		case ASCENDING_NORTH:	return EnumBeltExit.SOUTH;
		case ASCENDING_SOUTH:	return EnumBeltExit.NORTH;
		case ASCENDING_WEST:	return EnumBeltExit.EAST;
		}
		return null;
	}
}
