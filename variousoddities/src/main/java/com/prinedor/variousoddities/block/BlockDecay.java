/*
 * Implements a spreading decay block whose DECAY value, from 0 to 15 and starting at 15, counts
 * down as it spreads. Each scheduled update on the server replaces every neighbour that canDecay
 * accepts with decay one lower and then removes the current block, so a front moves outward and
 * stops once the value reaches 0. Fluid neighbours are handled differently: a neighbour at
 * metadata 0 is replaced where it stands, otherwise findNearestSource searches for one to replace,
 * and in both cases the new decay is capped at 1. A neighbour change removes the block once none
 * of its six neighbours can decay.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.init.VOBlocks;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fluids.BlockFluidBase;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** Blocks do not always "fade", but Decay <b>always</b> fades */
public class BlockDecay extends BlockVO
{
	/**
	 * Remaining spread steps: each new piece gets one less, so a fresh block at 15 can reach at
	 * most 15 blocks out along any path.
	 */
	public static final PropertyInteger DECAY = PropertyInteger.func_177719_a("decay", 0, 15);
	
	/**
	 * Blocks the front never replaces; canDecay checks this list together with the hardness and
	 * air tests.
	 */
	private static final List<Block> INDESTRUCTIBLES = new ArrayList<Block>();
	static
	{
		INDESTRUCTIBLES.add(Blocks.field_150357_h);
        INDESTRUCTIBLES.add(Blocks.field_150384_bq);
		INDESTRUCTIBLES.add(Blocks.field_150378_br);
		INDESTRUCTIBLES.add(Blocks.field_185775_db);
		INDESTRUCTIBLES.add(Blocks.field_150483_bI);
		INDESTRUCTIBLES.add(Blocks.field_185777_dd);
		INDESTRUCTIBLES.add(Blocks.field_185776_dc);
		INDESTRUCTIBLES.add(Blocks.field_180401_cv);
		INDESTRUCTIBLES.add(Blocks.field_185779_df);
		INDESTRUCTIBLES.add(Blocks.field_189881_dj);
		INDESTRUCTIBLES.add(Blocks.field_180384_M);
		INDESTRUCTIBLES.add(VOBlocks.REGENERATOR);
		INDESTRUCTIBLES.add(VOBlocks.WORLD_GUARD);
		INDESTRUCTIBLES.add(VOBlocks.SUPER_BARRIER);
		INDESTRUCTIBLES.add(VOBlocks.RIFT);
		INDESTRUCTIBLES.add(VOBlocks.RIFT_INTERIOR);
		INDESTRUCTIBLES.add(VOBlocks.HIVE_RITUAL);
	}
	
	public BlockDecay()
	{
		super("decay", Material.field_151571_B, MapColor.field_151646_E);
		func_180632_j(func_176223_P().func_177226_a(DECAY, 15));
		func_149675_a(true);
		func_149722_s();
	}
	
	/** Convert the given metadata into a BlockState for this Block */
	public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(DECAY, meta); }
	
	/**
	 * Metadata is the DECAY value itself, so this method and func_176203_a round-trip over 0 to
	 * 15.
	 */
	public int func_176201_c(IBlockState state) { return ((Integer)state.func_177229_b(DECAY)).intValue(); }
	
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[] {DECAY}); }
	
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		// When field_72995_K is set, the method returns before touching any block.
		if(worldIn.field_72995_K)
			return;
		
		// Math.max keeps the value non-negative; at 0 the block spreads nothing and only removes
		// itself.
		int decay = Math.max(0, ((Integer)state.func_177229_b(DECAY)).intValue());
		if(decay > 0)
		{
			for(EnumFacing face : EnumFacing.values())
			{
				BlockPos neighbour = pos.func_177972_a(face);
				// All six faces are tested. A solid neighbour that passes is set to decay-1, so 15
				// becomes 14.
				if(this.canDecay(worldIn, neighbour))
					if(isFluid(worldIn, neighbour))
					{
						IBlockState neighbourState = worldIn.func_180495_p(neighbour);
						// Fluid at metadata 0 is replaced where it stands with Math.min(1,
						// decay-1): 15 gives 1 and 1 gives 0, so decay placed in fluid advances at
						// most one more step.
						if(((Integer)neighbourState.func_177230_c().func_176201_c(neighbourState)).intValue() == 0)
							worldIn.func_175656_a(neighbour, func_176223_P().func_177226_a(DECAY, Math.min(1, decay-1)));
						else
						{
							// For fluid at other metadata, the nearest metadata 0 position of the
							// same block is replaced instead, which may lie away from this face;
							// if none is found within the budget, nothing changes on this face.
							BlockPos sourcePos = findNearestSource(neighbour, worldIn, neighbourState.func_177230_c());
							if(sourcePos != null)
								worldIn.func_175656_a(sourcePos, func_176223_P().func_177226_a(DECAY, Math.min(1, decay-1)));
						}
					}
					else
						worldIn.func_175656_a(neighbour, func_176223_P().func_177226_a(DECAY, decay-1));
			}
		}
	    // Removal happens after spreading at every decay value, so each piece acts exactly once.
	    worldIn.func_175698_g(pos);
	}
	
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// Set when any one of the six neighbours could still be decayed; without such a neighbour
		// the block is removed at once.
		boolean canDecay = false;
		for(EnumFacing facing : EnumFacing.values())
			if(this.canDecay(worldIn, pos.func_177972_a(facing)))
				canDecay = true;
		
		if(!canDecay)
			worldIn.func_175698_g(pos);
	}
	
	/**
	 * A value of 1 makes the scheduled update in func_176213_c run on the very next tick.
	 */
	public int func_149738_a(World worldIn) { return 1; }
	
	/** Each new piece of decay acts on the next tick, so it moves as a front */
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) { worldIn.func_175684_a(pos, this, func_149738_a(worldIn)); }
	
	@SideOnly(Side.CLIENT)
	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand) 
	{
		// Five smoke particles appear at random points inside the block's cube, each with zero
		// velocity.
		for (int i = 0; i < 5; ++i)
        {
            double d0 = pos.func_177958_n() + rand.nextFloat();
            double d1 = pos.func_177956_o() + rand.nextFloat();
            double d2 = pos.func_177952_p() + rand.nextFloat();
            
            worldIn.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, d0, d1, d2, 0D, 0D, 0D, new int[0]);
        }
	}
	
	/** Find the nearest source block of the given fluid within 512 search steps, or return null */
	private static BlockPos findNearestSource(BlockPos origin, World world, Block block)
	{
		// Breadth-first search: checkBlocks is the current frontier and checkedBlocks holds every
		// position already visited.
		List<BlockPos> checkBlocks = new ArrayList<BlockPos>();
		checkBlocks.add(origin);
		
		// The budget counts frontier rounds, not positions; because of the pre-decrement, the loop
		// runs at most 511 rounds.
		int search = 512;
		List<BlockPos> checkedBlocks = new ArrayList<BlockPos>();
		while(!checkBlocks.isEmpty() && --search > 0)
		{
			List<BlockPos> nextBlocks = new ArrayList<BlockPos>();
			for(BlockPos pos : checkBlocks)
			{
				// Metadata is read through the fluid block's own method; the first position found
				// at 0 is returned, so one from an earlier round wins over later ones.
				int metaAtPos = ((Integer)block.func_176201_c(world.func_180495_p(pos))).intValue();
				if(metaAtPos == 0)
					return pos;
				
				for(EnumFacing face : EnumFacing.values())
				{
					BlockPos offset = pos.func_177972_a(face);
					IBlockState state = world.func_180495_p(offset);
					// The search only steps to positions of the same block with equal or lower
					// metadata that have not been visited yet.
					if(state.func_177230_c() == block && ((Integer)block.func_176201_c(state)).intValue() <= metaAtPos && !checkedBlocks.contains(offset))
						nextBlocks.add(offset);
				}
				checkedBlocks.add(pos);
			}
			checkBlocks.addAll(nextBlocks);
			// Removing every visited position leaves only the positions for the next round.
			checkBlocks.removeAll(checkedBlocks);
		}
		return null;
	}
	
	/** i.e. Is not air, not breakable-proof AND is not decay itself */
	private boolean canDecay(World worldIn, BlockPos pos)
	{
		IBlockState state = worldIn.func_180495_p(pos);
		return !INDESTRUCTIBLES.contains(state.func_177230_c()) && !(state.func_185887_b(worldIn, pos) < 0) && !worldIn.func_175623_d(pos) && state.func_177230_c() != VOBlocks.DECAY;
	}
	
	/** Determine if the given block is a fluid */
	private boolean isFluid(World worldIn, BlockPos pos)
	{
		IBlockState state = worldIn.func_180495_p(pos);
		// Accepts both BlockLiquid and Forge's BlockFluidBase, so both kinds of fluid go through
		// the fluid branch.
		return state.func_177230_c() instanceof BlockLiquid || state.func_177230_c() instanceof BlockFluidBase;
	}
	
	@Nullable
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos)
	{
		return field_185506_k;
	}
	
	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        // Placement ignores facing and meta, so placed decay always starts at the default of 15.
        return this.func_176223_P();
    }
	
	@Override
	public boolean func_176205_b(IBlockAccess worldIn, BlockPos pos) { return true; }
	
	public boolean func_149686_d(IBlockState state) { return false; }
	public boolean func_149662_c(IBlockState state) { return false; }
}
