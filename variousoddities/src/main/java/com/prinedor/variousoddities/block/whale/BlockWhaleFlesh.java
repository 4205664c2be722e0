/*
 * Defines a block with two state properties: TYPE, a number from 0 to 2 that is the only value
 * kept in metadata, and RIDGE, which is never stored and is worked out from the surrounding blocks
 * each time func_176221_a is asked for the state. The metadata methods round-trip TYPE alone, so
 * RIDGE is always re-derived from the neighbours. On the client, func_180655_c sometimes spawns
 * water drip particles under the block.
 */
package com.prinedor.variousoddities.block.whale;

import com.prinedor.variousoddities.block.BlockWhale;

import java.util.Random;

import net.minecraft.block.SoundType;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockWhaleFlesh extends BlockWhale
{
	public static final PropertyInteger TYPE = PropertyInteger.func_177719_a("type", 0, 2);
	/**
	 * RIDGE is limited to these three facings; UP is the value used whenever no side applies.
	 */
	public static final PropertyEnum<EnumFacing>	RIDGE = PropertyEnum.<EnumFacing>func_177706_a("ridge", EnumFacing.class, new EnumFacing[] {EnumFacing.UP, EnumFacing.NORTH, EnumFacing.SOUTH});
	
	public BlockWhaleFlesh()
	{
		super("whale_meat");
		// The default state is type 0 with ridge UP, and func_176203_a builds on this default, so
		// RIDGE stays UP in any state made from metadata.
		this.func_180632_j(this.func_176223_P().func_177226_a(TYPE, Integer.valueOf(0)).func_177226_a(RIDGE, EnumFacing.UP));
		this.func_149672_a(SoundType.field_185859_l);
	}
	
	@Override
	public IBlockState func_176203_a(int meta) { return this.func_176223_P().func_177226_a(TYPE, Integer.valueOf(meta)); }
	
	@Override
	public int func_176201_c(IBlockState state) { return ((Integer)state.func_177229_b(TYPE)).intValue(); }
	
	@Override
	public boolean func_149686_d(IBlockState state) { return true; }
	
	@Override
	public boolean func_149730_j(IBlockState state) { return true; }
	
	@Override
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[] {TYPE, RIDGE}); }
	
	@Override
	public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos)
	{
		int type = ((Integer)state.func_177229_b(TYPE)).intValue();
		EnumFacing ridge = EnumFacing.UP;
		// Only type 1 blocks whose x coordinate is a multiple of 4 can get a side ridge: x = 8 or
		// x = -4 qualifies, while x = 9 or x = -5 (where -5 % 4 is -1) keeps UP.
		if(type == 1 && pos.func_177958_n() % 4 == 0)
		{
			boolean north = worldIn.func_175623_d(pos.func_177978_c());
			boolean south = worldIn.func_175623_d(pos.func_177968_d());
			// When both neighbours, or neither, pass the world test, the ridge stays UP; only a
			// one-sided result picks NORTH or SOUTH.
			if(north != south)
			{
				if(north)
					ridge = EnumFacing.NORTH;
				else if(south)
					ridge = EnumFacing.SOUTH;
			}
		}
		return state.func_177226_a(RIDGE, ridge);
	}
	
	@SuppressWarnings("deprecation")
	@SideOnly(Side.CLIENT)
	@Override
	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
    {
        // Fires only when the block below passes the world test, and then on one call in five; the
        // drip starts at a random x and z inside the block, just under its bottom face.
        if (worldIn.func_175623_d(pos.func_177977_b()) && rand.nextInt(5) == 0)
        {
            double d0 = (double)pos.func_177958_n() + rand.nextDouble();
            double d1 = (double)pos.func_177956_o() - 0.05D;
            double d2 = (double)pos.func_177952_p() + rand.nextDouble();
            worldIn.func_175688_a(EnumParticleTypes.DRIP_WATER, d0, d1, d2, 0D, 0D, 0D, new int[0]);
        }
    }
}
