/*
 * Turns one boolean state, ALARMED, into redstone output, with the flag saved as metadata 1 or 0.
 * Only weak power is given. Every block of this kind carries a TileEntityAlarmStone from creation.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.tileentity.TileEntityAlarmStone;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** A stone that sounds and gives full redstone power while a player is near (its tile watches) */
public class BlockAlarmStone extends BlockVO implements ITileEntityProvider
{
	public static final PropertyBool ALARMED = PropertyBool.func_177716_a("alarmed");
	
	public BlockAlarmStone()
	{
		super("alarm_stone", Material.field_151576_e);
		func_180632_j(func_176223_P().func_177226_a(ALARMED, false));
		func_149711_c(1.5F);
		func_149752_b(10F);
	}
	
	public TileEntity func_149915_a(World worldIn, int meta){ return new TileEntityAlarmStone(); }
	
	public boolean func_149744_f(IBlockState state){ return true; }
	
	/**
	 * Strong power keeps Block's default of 0, so the signal does not pass through an attached
	 * solid block.
	 */
	public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side){ return (Boolean)blockState.func_177229_b(ALARMED) ? 15 : 0; }
	
	/**
	 * Any nonzero meta reads as alarmed; with the next method, 1 and 0 round-trip.
	 */
	public IBlockState func_176203_a(int meta){ return func_176223_P().func_177226_a(ALARMED, meta > 0); }
	
	public int func_176201_c(IBlockState state){ return (Boolean)state.func_177229_b(ALARMED) ? 1 : 0; }
	
	/**
	 * ALARMED must be listed here, or the withProperty call in the constructor would throw for an
	 * unknown property.
	 */
	protected BlockStateContainer func_180661_e(){ return new BlockStateContainer(this, new IProperty[] {ALARMED}); }
}
