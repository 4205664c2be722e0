/*
 * Bulette egg, a hard, blast-resistant egg block that fills nearly its whole space and gets a
 * TileEntityEggBulette only as the NORMAL variant.
 */
package com.prinedor.variousoddities.block.egg;

import com.prinedor.variousoddities.tileentity.egg.TileEntityEggBulette;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockEggBulette extends BlockEgg
{	
	/**
	 * Inset 1/16 of a block on each horizontal side and full height: x and z run from 0.0625 to
	 * 0.9375, and y from 0 to 1.
	 */
	protected static final AxisAlignedBB EGG_AABB = new AxisAlignedBB(0.0625D, 0.0D, 0.0625D, 0.9375D, 1.0D, 0.9375D);
	
	public BlockEggBulette()
	{
		super("egg_bulette", Material.field_151573_f);
		this.func_149711_c(3.0F);
        this.func_149752_b(15.0F);
        this.func_149672_a(SoundType.field_185851_d);
	}
	
	@Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        return EGG_AABB;
    }
	
	public TileEntity func_149915_a(World worldIn, int meta)
	{
		// Only metadata 0 (NORMAL) gets a tile, so inert eggs have none.
		return meta == BlockEgg.EnumType.NORMAL.ordinal() ? new TileEntityEggBulette() : null;
	}
}
