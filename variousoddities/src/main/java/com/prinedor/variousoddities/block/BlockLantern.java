/*
 * Lantern block facing one of four horizontal directions, with full func_149715_a, hardness 1.5
 * and an iron body. Its TileEntityLantern handles the light it casts. The overridden func_180663_b
 * asks that tile to clearLight before the inherited removal. The protected constructor lets
 * subclasses such as BlockLanternRevealing reuse every setting under another name and supply their
 * own tile.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.tileentity.TileEntityLantern;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** A hooded lantern: its tile casts a light where its beam, along FACING, lands */
public class BlockLantern extends BlockVORotated implements ITileEntityProvider
{
	/**
	 * Centred, half a block wide (0.25 to 0.75 on X and Z) and three quarters tall.
	 */
	protected static final AxisAlignedBB AABB = new AxisAlignedBB(0.25D, 0D, 0.25D, 0.75D, 0.75D, 0.75D);
	
	public BlockLantern()
	{
		this("lantern");
	}
	
	protected BlockLantern(String nameIn)
	{
		super(nameIn, Material.field_151573_f);
		func_149715_a(1.0F);
		func_149711_c(1.5F);
		func_149672_a(SoundType.field_185852_e);
	}
	
	public TileEntity func_149915_a(World worldIn, int meta){ return new TileEntityLantern(); }
	
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		// The tile is read before the super call. The instanceof test also covers a missing or
		// foreign tile, in which case only super runs.
		TileEntity tile = worldIn.func_175625_s(pos);
		if(tile instanceof TileEntityLantern)
			((TileEntityLantern)tile).clearLight();
		super.func_180663_b(worldIn, pos, state);
	}
	
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos){ return AABB; }
	
	public boolean func_149686_d(IBlockState state){ return false; }
	
	public boolean func_149662_c(IBlockState state){ return false; }
}
