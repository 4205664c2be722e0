/*
 * Rift block that picks its tile entity from a flag fixed at construction: TileEntityRiftInterior
 * when interior is true, TileEntityRiftProcedural otherwise. Its render type is INVISIBLE, so no
 * block model is drawn and the rift's look is left to the tile entity's renderer. The
 * Random-taking count method always returns 0.
 */
package com.prinedor.variousoddities.block.hive;

import com.prinedor.variousoddities.block.BlockVO;
import com.prinedor.variousoddities.tileentity.hive.TileEntityRiftInterior;
import com.prinedor.variousoddities.tileentity.hive.TileEntityRiftProcedural;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Unbreakable, invisible block holding a rift: the interior rift spreads creep through the space
 * around it, the other builds a procedural hive. The rift itself is drawn by its tile renderer.
 */
public class BlockRift extends BlockVO implements ITileEntityProvider
{
	/**
	 * Set once per block instance, so every tile entity one registered rift block creates is of
	 * the same kind.
	 */
	private final boolean interior;
	
	public BlockRift(String nameIn, boolean interiorIn)
	{
		super(nameIn, Material.field_175972_I);
		this.interior = interiorIn;
		func_149722_s();
		// This resistance pairs with func_149722_s above; BlockWhaleManager makes the same two
		// calls.
		func_149752_b(6000000.0F);
		func_149715_a(1.0F);
	}
	
	/**
	 * The meta is ignored, and the kind comes from the interior flag alone.
	 */
	public TileEntity func_149915_a(World worldIn, int meta){ return interior ? new TileEntityRiftInterior() : new TileEntityRiftProcedural(); }
	
	public EnumBlockRenderType func_149645_b(IBlockState state){ return EnumBlockRenderType.INVISIBLE; }
	
	public boolean func_149662_c(IBlockState state){ return false; }
	public boolean func_149686_d(IBlockState state) { return false; }
	
	@Nullable
	public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos){ return field_185506_k; }
	
	public int func_149745_a(Random random){ return 0; }
}
