/*
 * Redstone clock block whose POWER (0–15) is both its metadata and the signal it emits on every
 * side. Player use is passed to the TileEntityClock at the position. On each tick the block asks
 * that tile for an output based on total world time and writes it into POWER only when it differs.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.tileentity.TileEntityClock;

import java.util.Random;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockClock extends BlockVO implements ITileEntityProvider {

	public static final PropertyInteger POWER = PropertyInteger.func_177719_a("power", 0, 15);
	
	public BlockClock()
	{
		super("clock", Material.field_151573_f);
		func_149711_c(3F);
		func_149752_b(2000F);
		func_149672_a(SoundType.field_185851_d);
		func_149675_a(true);
	}
	
	@Override
	public boolean func_149662_c(IBlockState state){
		return false;
	}
	
	@Override
	public boolean func_149744_f(IBlockState state){
		return true;
	}
	  
	public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
	{ return ((Integer)blockState.func_177229_b(POWER)).intValue(); }

	@Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
		TileEntity clockTile = worldIn.func_175625_s(pos);
		// Without a TileEntityClock at pos, the use is reported as not handled.
		if(clockTile != null && clockTile instanceof TileEntityClock)
			return ((TileEntityClock)clockTile).usedBy(playerIn);
		return false;
	}
	
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
		TileEntity tile = worldIn.func_175625_s(pos);
		if(tile!= null && tile instanceof TileEntityClock)
		{
			TileEntityClock clock = (TileEntityClock)tile;
			
			// Precise clocks are skipped here entirely; the others update only while receiving
			// redstone power or when set to ignore power.
			if(clock.isPrecise() || (!worldIn.func_175640_z(pos) && !clock.ignoresPower()))
				return;
			
			int oldPower = ((Integer)state.func_177229_b(POWER)).intValue();
			int newPower = clock.getOutput(worldIn.func_82737_E());
			// Writing only on a change avoids replacing the state on every tick. After the state
			// is replaced, the same clock object is revalidated and put back at pos so its data
			// stays with the block.
			if(newPower != oldPower)
			{
				worldIn.func_175656_a(pos, state.func_177226_a(POWER, Integer.valueOf(newPower)));
				clock.func_145829_t();
				worldIn.func_175690_a(pos, clock);
			}
		}
	}
	
	/**
	 * Metadata maps straight to POWER, e.g. meta 7 gives POWER 7.
	 */
	public IBlockState func_176203_a(int meta)
    { return func_176223_P().func_177226_a(POWER, Integer.valueOf(meta)); }

    public int func_176201_c(IBlockState state)
    { return ((Integer)state.func_177229_b(POWER)).intValue(); }

    protected BlockStateContainer func_180661_e()
    { return new BlockStateContainer(this, new IProperty[] {POWER}); }
    
    /**
     * Each clock block gets its own new TileEntityClock.
     */
    public TileEntity func_149915_a(World worldIn, int meta){
    	return new TileEntityClock();
    }
}
