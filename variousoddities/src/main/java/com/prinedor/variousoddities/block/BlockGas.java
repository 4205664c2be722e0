/*
 * Abstract gas block that spreads outward and thins until it disappears. A scheduled tick removes
 * it at the maximum level; otherwise, for each face on a 5 in 6 roll, it fills air with thinner
 * gas or hands density to a thinner gas neighbour, raising its own level each time. Reaching
 * getMaxMetadata calls dissipateGas, which removes the block and runs onDissipated, while preTick
 * and postTick bracket the tick. Placement and neighbour changes schedule ticks, and each tick
 * schedules the next.
 */
package com.prinedor.variousoddities.block;

import java.util.Random;

import javax.annotation.Nonnull;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class BlockGas extends BlockFluidVO
{
	/**
	 * The same fluid handed to the base constructor.
	 */
	public final Fluid type;
	public BlockGas(String nameIn, Fluid type)
	{
		super(nameIn, type);
		this.type = type;
		func_149675_a(true);
		func_149649_H();
		func_149711_c(0.0F);
	}

	public boolean func_149686_d(IBlockState state) { return false; }

	public boolean func_149662_c(IBlockState state) { return false; }
	
	/**
	 * Returning false keeps the gas out of block hit tests.
	 */
	public boolean func_176209_a(IBlockState state, boolean hitIfLiquid)
	{
		return false;
	}
	
	@SideOnly(Side.CLIENT)
	public boolean func_176225_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
	{
		// Faces are drawn only against blocks that are not this gas, so joined gas shows as one
		// volume.
		return blockAccess.func_180495_p(pos.func_177972_a(side)).func_177230_c() != this;
	}

	public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos)
	{
		// No collision box, so entities pass through.
		return field_185506_k;
	}

	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		return EnumBlockRenderType.MODEL;
	}

	/**
	 * Breaking drops nothing.
	 */
	public int func_149745_a(Random random)
	{
		return 0;
	}
	
	public void preTick(World world, BlockPos pos, Random rand) { }
	public void postTick(World world, BlockPos pos, Random rand) { }
	/**
	 * Default dissipation effect: one large smoke particle at the block centre with no velocity.
	 */
	public void onDissipated(World world, BlockPos pos)
	{
		world.func_175688_a(EnumParticleTypes.SMOKE_LARGE, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, 0.0D, 0.0D, 0.0D, new int[0]);
	}

	private void dissipateGas(World worldIn, BlockPos pos)
	{
		worldIn.func_175698_g(pos);
		onDissipated(worldIn, pos);
	}

	@Override
	public void func_180650_b(@Nonnull World world, @Nonnull BlockPos pos, @Nonnull IBlockState state, @Nonnull Random rand)
	{
		int meta = func_176201_c(state);
		// Above y 254 the gas is removed outright, without onDissipated, postTick or a rescheduled
		// tick.
		if(pos.func_177956_o() > 254)
		{
			world.func_175698_g(pos);
			return;
		}
		
		preTick(world, pos, rand);
		if(meta == getMaxMetadata())
		{
			dissipateGas(world, pos);
			return;
		}
		else
		{
			for(EnumFacing face : EnumFacing.values())
			{
				int reduction = 0;
				BlockPos posNext = pos.func_177972_a(face);
				// Each face is skipped on one roll in six, so spreading is uneven.
				if(rand.nextInt(6) != 0)
				{
					IBlockState 	blockNext = world.func_180495_p(posNext);
					if(blockNext.func_177230_c() == this)
					{
						int metaNext = func_176201_c(blockNext);
						// Only a thinner neighbour (higher level) is made one level denser, and
						// this block pays for it with one level of its own.
						if(metaNext > meta)
						{
							world.func_175656_a(posNext, blockNext.func_177226_a(LEVEL, ((Integer)blockNext.func_177229_b(LEVEL)).intValue()-1));
							reduction++;
						}
					}
					else if(world.func_175623_d(posNext))
					{
						reduction++;
						world.func_175656_a(posNext, func_176223_P().func_177226_a(LEVEL, meta + 1));
					}
					
					if(reduction > 0)
					{
						// Trace with getMaxMetadata 3 and meta 1: the first air face places level
						// 2 and stores 2 here; the next places level 3, meta reaches 3 and the gas
						// dissipates.
						meta += reduction;
						if(meta == getMaxMetadata())
						{
							dissipateGas(world, pos);
							break;
						}
						
						world.func_175656_a(pos, state.func_177226_a(LEVEL, Math.min(getMaxMetadata(), meta)));
						if(meta == this.getMaxMetadata())
							break;
					}
				}
			}
		}
		
		// Schedules the next tick at the block's tick rate, so the gas keeps spreading on its own.
		world.func_180497_b(pos, this, this.func_149738_a(world), 0);
		postTick(world, pos, rand);
	}
	
	private int getMaxMetadata()
	{
		// The highest level the gas reaches before removal, one below quantaPerBlock.
		return quantaPerBlock - 1;
	}

	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
	{
		worldIn.func_180497_b(pos, this, this.func_149738_a(worldIn), 0);
	}

	public void onNeighborChange(IBlockAccess world, BlockPos pos, BlockPos neighbor)
	{
		// Casts to World, so the caller must pass a World.
		func_176213_c((World)world, pos, world.func_180495_p(pos));
	}
}
