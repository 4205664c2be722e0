/*
 * Winch facing any of six directions with an added LOCKED flag and a TileEntityWinch. Using the
 * winch flips LOCKED when field_72995_K is false. func_149744_f answers true. func_180656_a
 * reports the tile's getCurrentCharge for every side, or 0 when there is no TileEntityWinch at
 * pos. Metadata keeps the facing in the low three bits and LOCKED in the 8 bit.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.tileentity.TileEntityWinch;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Wound up by the gears beside it, it gives out its charge as redstone power while it slowly
 * unwinds. Using it toggles LOCKED, which holds the charge.
 */
public class BlockWinch extends BlockVORotatedFull implements ITileEntityProvider
{
	public static final PropertyBool LOCKED = PropertyBool.func_177716_a("locked");
	
	public BlockWinch()
	{
		super("winch", Material.field_151573_f);
		func_180632_j(func_176223_P().func_177226_a(LOCKED, false));
		func_149711_c(5F);
		func_149752_b(10F);
		func_149672_a(SoundType.field_185852_e);
	}
	
	public TileEntity func_149915_a(World worldIn, int meta){ return new TileEntityWinch(); }
	
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// func_177231_a cycles the boolean, so each use flips it. The method returns true on both
		// sides whether or not anything changed.
		if(!worldIn.field_72995_K)
			worldIn.func_175656_a(pos, state.func_177231_a(LOCKED));
		return true;
	}
	
	public boolean func_149744_f(IBlockState state){ return true; }
	
	public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
	{
		TileEntity tile = blockAccess.func_175625_s(pos);
		// Reads the tile at call time and reports the same value whichever side is asked.
		return tile instanceof TileEntityWinch ? ((TileEntityWinch)tile).getCurrentCharge() : 0;
	}
	
	/**
	 * The parent decodes the facing from meta & 7, and LOCKED comes from the 8 bit; for example,
	 * meta 13 is facing index 5, locked.
	 */
	public IBlockState func_176203_a(int meta){ return super.func_176203_a(meta & 7).func_177226_a(LOCKED, (meta & 8) > 0); }
	
	/**
	 * The parent's facing index ORed with 8 when locked; for example, facing 2 locked gives 10,
	 * which the line above reads back.
	 */
	public int func_176201_c(IBlockState state){ return super.func_176201_c(state) | ((Boolean)state.func_177229_b(LOCKED) ? 8 : 0); }
	
	/**
	 * Both properties must be listed. The parent's container knows only FACING, and LOCKED could
	 * not be set on a state without it.
	 */
	protected BlockStateContainer func_180661_e(){ return new BlockStateContainer(this, new IProperty[] {FACING, LOCKED}); }
}
