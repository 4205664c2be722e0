/*
 * Lock block that can face any of six directions, with one registered block per
 * ItemLock.EnumLockQuality. The quality's lowercased name follows "lock_" in the registry name.
 * Its getHardness sets func_149711_c, and three times that sets func_149752_b; for example,
 * hardness 2 gives 6. It has no creative tab.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.item.ItemLock;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/** A lock set on a face; the better its quality, the harder it is to break open */
public class BlockLock extends BlockVORotatedFull
{
	/**
	 * A centred cube half a block on each side, 0.25 to 0.75 on every axis.
	 */
	protected static final AxisAlignedBB AABB = new AxisAlignedBB(0.25D, 0.25D, 0.25D, 0.75D, 0.75D, 0.75D);
	
	public final ItemLock.EnumLockQuality quality;
	
	public BlockLock(ItemLock.EnumLockQuality qualityIn, Material materialIn)
	{
		super("lock_"+qualityIn.name().toLowerCase(), materialIn);
		quality = qualityIn;
		func_149711_c(qualityIn.getHardness());
		func_149752_b(qualityIn.getHardness() * 3F);
		func_149647_a(null);
	}
	
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos){ return AABB; }
	
	public boolean func_149686_d(IBlockState state){ return false; }
	
	public boolean func_149662_c(IBlockState state){ return false; }
}
