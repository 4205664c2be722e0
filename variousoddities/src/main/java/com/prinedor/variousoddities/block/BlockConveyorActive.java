/*
 * Moving conveyor: subclasses supply the speed, which shapes count as uphill and how each shape
 * maps to an EnumBeltExit. On entity contact it reads SHAPE, converts it to an exit facing, and
 * sets the entity's motion along that axis to the speed, while easing it toward the belt's centre
 * line on the other axis. Uphill shapes also raise upward motion and clear field_70143_R. reversed
 * is stored for subclasses and is not read here.
 */
package com.prinedor.variousoddities.block;

import net.minecraft.block.BlockRailBase;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A running conveyor: carries whatever is on it toward the exit of its shape, and up slopes counted as uphill */
public abstract class BlockConveyorActive extends BlockConveyorBase
{
	protected final boolean reversed;
	
	public BlockConveyorActive(String nameIn, boolean reversedIn)
	{
		super(nameIn);
		reversed = reversedIn;
		func_149647_a(null);
	}
	
	public abstract double getSpeedLimit();
	
	public abstract boolean isUphill(BlockRailBase.EnumRailDirection shape);
	
	public abstract EnumBeltExit getExitFromState(BlockRailBase.EnumRailDirection shape);
	
	/**
	 * True for shapes whose func_177018_c is true. This is independent of isUphill, which each
	 * subclass decides.
	 */
	public boolean isAscender(BlockRailBase.EnumRailDirection shape){ return shape.func_177018_c(); }
	
	public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn)
	{
		BlockRailBase.EnumRailDirection shape = (BlockRailBase.EnumRailDirection)state.func_177229_b(SHAPE);
		EnumBeltExit exit = getExitFromState(shape);
		// A shape with no exit leaves the entity untouched.
		if(exit == null)
			return;
		EnumFacing facing = exit.getFacing();
		double speed = getSpeedLimit();
		// A non-zero func_82601_c sets field_70159_w outright and corrects field_70179_y by a
		// tenth of the gap to the block's centre. For example, offset 1 and speed 0.1 give 0.1,
		// and an entity at field_70161_v 10.3 on block z 10 gets 0.1 × (10.5 − 10.3) = 0.02 added.
		if(facing.func_82601_c() != 0)
		{
			entityIn.field_70159_w = facing.func_82601_c() * speed;
			entityIn.field_70179_y += ((pos.func_177952_p() + 0.5D) - entityIn.field_70161_v) * 0.1D;
		}
		else
		{
			entityIn.field_70179_y = facing.func_82599_e() * speed;
			entityIn.field_70159_w += ((pos.func_177958_n() + 0.5D) - entityIn.field_70165_t) * 0.1D;
		}
		if(isUphill(shape))
		{
			// Math.max keeps any larger upward value already present, so a faster-rising entity is
			// not slowed.
			entityIn.field_70181_x = Math.max(entityIn.field_70181_x, speed);
			entityIn.field_70143_R = 0F;
		}
	}
}
