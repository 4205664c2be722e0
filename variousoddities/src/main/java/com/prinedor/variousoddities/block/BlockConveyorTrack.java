/*
 * Represents a conveyor track of one tier and one direction; both are fixed at construction and
 * used to pick related blocks from VOBlocks. When the player uses it, the block swaps itself in
 * place. Holding Items.field_151116_aA turns it into the conveyor of the same tier and direction,
 * and an empty hand turns it into the track of the same tier facing the other way. Both swaps copy
 * the current SHAPE value, so the piece keeps its layout.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.init.VOBlocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockConveyorTrack extends BlockConveyorBase
{
	/**
	 * Tier that each switch below uses to choose which VOBlocks block to return.
	 */
	private final EnumConveyor conveyor;
	private final boolean isReverse;
	
	public BlockConveyorTrack(EnumConveyor conveyorIn, boolean reversed)
	{
		// The name comes from the tier and direction; for example, AVERAGE with reversed set gives
		// "average_conveyor_track_reversed".
		super(conveyorIn.name().toLowerCase() + "_conveyor_track" + (reversed ? "_reversed" : ""));
		conveyor = conveyorIn;
		isReverse = reversed;
	}
	
	/**
	 * Always returns the item of the tier's normal track, so a reversed track yields the forward
	 * one; any tier other than AVERAGE or SUPERIOR falls to the basic track.
	 */
	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	{
		switch(conveyor)
		{
			case AVERAGE:	return Item.func_150898_a(VOBlocks.TRACK_MID_NORMAL);
			case SUPERIOR:	return Item.func_150898_a(VOBlocks.TRACK_HIGH_NORMAL);
			default:		return Item.func_150898_a(VOBlocks.TRACK_BASIC_NORMAL);
		}
	}
	
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// When field_72995_K is set, the method reports true without changing the world, so the
		// swaps below run only in the other case.
		if(worldIn.field_72995_K)
			return true;
		
		ItemStack heldItem = playerIn.func_184586_b(hand);
		// The emptiness test comes first, so an empty stack never reaches the item comparison.
		if(!heldItem.func_190926_b() && heldItem.func_77973_b() == Items.field_151116_aA)
		{
			// Replaces this block with the matching conveyor and carries over the SHAPE value read
			// from the current state.
			worldIn.func_180501_a(pos, getConveyor().func_176223_P().func_177226_a(SHAPE, state.func_177229_b(SHAPE)), 2);
			// The stack is reduced by one only when func_184812_l_ is false.
			if(!playerIn.func_184812_l_())
				heldItem.func_190918_g(1);
			return true;
		}
		else if (heldItem.func_190926_b())
		{
			// With an empty hand, getOpposite supplies the track of the same tier in the other
			// direction, again keeping SHAPE.
			worldIn.func_180501_a(pos, getOpposite().func_176223_P().func_177226_a(SHAPE, state.func_177229_b(SHAPE)), 2);
			return true;
		}
		// Any other held item leaves the block unchanged and reports false.
		return false;
	}
	
	/**
	 * Maps tier and direction to the conveyor block; a tier that no case matches falls back to the
	 * basic conveyor of the same direction.
	 */
	private Block getConveyor()
	{
		if(isReverse)
			switch(conveyor)
			{
				case AVERAGE:	return VOBlocks.CONVEYOR_MID_REVERSE;
				case SUPERIOR:	return VOBlocks.CONVEYOR_HIGH_REVERSE;
				case SIMPLE:	return VOBlocks.CONVEYOR_BASIC_REVERSE;
				default:		return VOBlocks.CONVEYOR_BASIC_REVERSE;
			}
		else
			switch(conveyor)
			{
				case AVERAGE:	return VOBlocks.CONVEYOR_MID_NORMAL;
				case SUPERIOR:	return VOBlocks.CONVEYOR_HIGH_NORMAL;
				case SIMPLE:	return VOBlocks.CONVEYOR_BASIC_NORMAL;
				default:		return VOBlocks.CONVEYOR_BASIC_NORMAL;
			}
	}
	
	/**
	 * For AVERAGE, SUPERIOR and SIMPLE, a reversed track maps to the normal track of that tier and
	 * a normal track maps to the reversed one.
	 */
	private Block getOpposite()
	{
		if(isReverse)
			switch(conveyor)
			{
				case AVERAGE:	return VOBlocks.TRACK_MID_NORMAL;
				case SUPERIOR:	return VOBlocks.TRACK_HIGH_NORMAL;
				case SIMPLE:	return VOBlocks.TRACK_BASIC_NORMAL;
				default:		return VOBlocks.TRACK_BASIC_NORMAL;
			}
		else
			switch(conveyor)
			{
				case AVERAGE:	return VOBlocks.TRACK_MID_REVERSE;
				case SUPERIOR:	return VOBlocks.TRACK_HIGH_REVERSE;
				case SIMPLE:	return VOBlocks.TRACK_BASIC_REVERSE;
				default:		return VOBlocks.TRACK_BASIC_NORMAL;
			}
	}
}
