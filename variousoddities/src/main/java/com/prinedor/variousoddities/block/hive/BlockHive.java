/*
 * Abstract hive block that keeps a changeling rift informed of where hive blocks are. Placing one
 * registers its position with the rift that getNearestRift finds within 32.0, and breaking one
 * unregisters it with a lookup of the same radius. It also declares six per-side connection flags
 * and a STATIC flag for subclasses, and a helper that decides which neighbours a hive block
 * connects to.
 */
package com.prinedor.variousoddities.block.hive;

import com.prinedor.variousoddities.block.BlockVOEmptyDrops;
import com.prinedor.variousoddities.tileentity.hive.TileEntityRiftChangeling;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public abstract class BlockHive extends BlockVOEmptyDrops
{
	protected static final PropertyBool NORTH = PropertyBool.func_177716_a("north");
	protected static final PropertyBool EAST = PropertyBool.func_177716_a("east");
	protected static final PropertyBool SOUTH = PropertyBool.func_177716_a("south");
	protected static final PropertyBool WEST = PropertyBool.func_177716_a("west");
	protected static final PropertyBool UP = PropertyBool.func_177716_a("up");
	protected static final PropertyBool DOWN = PropertyBool.func_177716_a("down");
	/**
	 * The order is north, east, south, west, up, down, which differs from EnumFacing's ordinal
	 * order, so SIDES cannot be indexed by a facing's ordinal.
	 */
	protected static final PropertyBool[] SIDES = new PropertyBool[] {NORTH, EAST, SOUTH, WEST, UP, DOWN};
	
	public static final PropertyBool STATIC = PropertyBool.func_177716_a("static");
	
	public BlockHive(String nameIn, Material materialIn, MapColor mapColorIn)
	{
		super(nameIn, materialIn, mapColorIn);
	}
	
	public BlockHive(String nameIn, Material materialIn)
	{
		super(nameIn, materialIn, MapColor.field_151661_c);
	}
	
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
    {
		// If no rift is found within 32.0, the block is simply not tracked.
		TileEntityRiftChangeling rift = TileEntityRiftChangeling.getNearestRift(pos, worldIn, 32.0D);
		if(rift != null)
			rift.addHiveBlock(pos);
    }
	
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
    {
        super.func_180663_b(worldIn, pos, state);
        
        // The lookup happens after super and uses the same 32.0 radius as placement.
        TileEntityRiftChangeling rift = TileEntityRiftChangeling.getNearestRift(pos, worldIn, 32.0D);
        if(rift != null)
        	rift.removeHiveBlock(pos);
    }
	
	public static boolean shouldConnectTo(BlockPos pos, IBlockAccess worldIn)
    {
        IBlockState state = worldIn.func_180495_p(pos);
        // && binds tighter than ||. A neighbour connects when it is non-air, not replaceable and a
        // full block, or when it is the block Blocks.field_150438_bZ, whatever its shape.
        return !worldIn.func_175623_d(pos) && !state.func_177230_c().func_176200_f(worldIn, pos) && state.func_185917_h() || state.func_177230_c() == Blocks.field_150438_bZ;
    }
}
