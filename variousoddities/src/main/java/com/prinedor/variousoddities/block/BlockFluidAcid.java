/*
 * Corrosive fluid block: random ticks let shallow acid eat through soft neighbouring blocks, and
 * contact deals acid damage. After the normal fluid tick, an acid block below level 4 with fire
 * ticks enabled checks the four horizontal sides and below. It sets off TNT on a 1 in 4 roll, and
 * otherwise may replace one breakable block with acid while removing itself. The static
 * isValidPosition applies placement rules using the same flow test and a lazily cached acid
 * instance.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.init.VOBlocks;
import com.prinedor.variousoddities.init.VODamageSource;
import com.prinedor.variousoddities.init.VOFluids;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCommandBlock;
import net.minecraft.block.BlockTNT;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockFluidAcid extends BlockFluidVO
{
	private static BlockFluidAcid ACID_REF;
	
	/**
	 * Upward is left out, so acid never dissolves the block above it.
	 */
	private static final List<EnumFacing> burnDirections = new ArrayList<EnumFacing>();
	static
	{
		for(EnumFacing face : EnumFacing.field_176754_o)
			burnDirections.add(face);
		burnDirections.add(EnumFacing.DOWN);
	}
	
    public BlockFluidAcid()
    {
        super("acid", VOFluids.ACID, Material.field_151586_h);
        func_149675_a(true);
        // Five quanta; the burn step writes levels up to this value.
        this.setQuantaPerBlock(5);
    }
    
    @SideOnly(Side.CLIENT)
	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
	{
		// Particles appear only when at least one of the six neighbours is not acid, and then on
		// one call in three.
		boolean exposed = false;
		for(EnumFacing face : EnumFacing.values())
			if(worldIn.func_180495_p(pos.func_177972_a(face)).func_177230_c() != this)
				exposed = true;
		if(rand.nextInt(3) > 0 || !exposed) {
			return;
		}
		else
		{
			double particleX = pos.func_177958_n() + rand.nextDouble();
			// Y falls in the upper half of the block; vertical speed ranges from -0.25 to 0.25.
			double particleY = pos.func_177956_o() + rand.nextDouble() * 0.5D + 0.5D;
			double particleZ = pos.func_177952_p() + rand.nextDouble();
			double velY = (rand.nextDouble() - 0.5D) * 0.5D;
			worldIn.func_175688_a(EnumParticleTypes.SLIME, particleX, particleY, particleZ, 0.0D, velY, 0.0D, new int[0]);
		}
	}

	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		super.func_180650_b(worldIn, pos, state, rand);
		int volume = state.func_177229_b(LEVEL);
		// Level 0 is the densest; only levels 0 to 3 burn, and nothing burns at y 1 or below or
		// while the doFireTick rule is off.
		if(worldIn.func_82736_K().func_82766_b("doFireTick") && pos.func_177956_o() > 1 && volume < 4)
		{
			if(pos.func_177956_o() > 1 && volume < 4)
				for(EnumFacing face : burnDirections)
				{
					BlockPos posBurn = pos.func_177972_a(face);
					// Empty or flowable spaces are left to ordinary flow rather than burned.
					if(worldIn.func_175623_d(posBurn) || this.canFlowInto(worldIn, posBurn))
						continue;
					
					IBlockState stateAtPos = worldIn.func_180495_p(posBurn);
					if(stateAtPos.func_177230_c() == Blocks.field_150335_W)
					{
						// TNT is never dissolved; one roll in four calls its explode method with
						// no igniter, and the loop moves on.
						if(rand.nextInt(4) == 0) ((BlockTNT)stateAtPos.func_177230_c()).func_180692_a(worldIn, posBurn, stateAtPos, null);
						continue;
					}
					
					float hardness = stateAtPos.func_185887_b(worldIn, posBurn);
					// Chance is (2 - hardness) / 2: hardness 0 always burns, 0.5 burns 75% of the
					// time, 1.5 burns 25%, and 2.0 never, since nextFloat() * 2 is never below 0.
					// Negative hardness is already excluded by isUnbreakable.
					if(hardness <= 2.0F && !isUnbreakable(worldIn, posBurn, stateAtPos) && rand.nextFloat() * 2F < 2F - hardness)
					{
						// New acid is thinner than its source: level 0 gives level 3, and level 2
						// or 3 hits the cap of 5.
						int meta = Math.min(this.quantaPerBlock, volume + 3);
						this.burnIntoBlock(worldIn, posBurn, meta);
						// The acid moves into the burned space and the tick ends, so one acid block
						// removes at most one neighbour per tick.
						worldIn.func_175698_g(pos);
						return;
					}
				}
		}
	}
	
	public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn)
    {
       	// Deals 2 acid damage on each collision call, item entities included.
       	entityIn.func_70097_a(VODamageSource.ACID, 2F);
       	// Items inside also play a sound at half volume with pitch 2.6 plus or minus 0.8.
       	if(entityIn instanceof EntityItem)
       		worldIn.func_184133_a((EntityPlayer)null, pos, SoundEvents.field_187659_cY, SoundCategory.BLOCKS, 0.5F, 2.6F + (worldIn.field_73012_v.nextFloat() - worldIn.field_73012_v.nextFloat()) * 0.8F);
    }
	
	/**
	 * Blocks acid must not dissolve: any command block, a fixed list of vanilla blocks, or any
	 * block whose hardness is negative.
	 */
	public boolean isUnbreakable(World world, BlockPos pos, IBlockState state)
	{
		Block block = state.func_177230_c();
		if(block instanceof BlockCommandBlock
				|| block == Blocks.field_150357_h
				|| block == Blocks.field_150384_bq
				|| block == Blocks.field_150378_br
				|| block == Blocks.field_180401_cv
				|| block == Blocks.field_185779_df
				|| block == Blocks.field_189881_dj
				|| block == Blocks.field_180384_M
				|| block == Blocks.field_185775_db)
			return true;
		
		return state.func_185887_b(world, pos) < 0F;
	}
	
	/**
	 * Gives public access to the protected canFlowInto test.
	 */
	public boolean couldFlowInto(World world, BlockPos pos)
	{
		return canFlowInto(world, pos);
	}
	
	public void burnIntoBlock(World world, BlockPos pos, int meta)
	{
		// Replaces the target with acid at the given level; one time in three it also plays the
		// same sound used for items.
		world.func_175656_a(pos, this.func_176223_P().func_177226_a(LEVEL, meta));
		if(world.field_73012_v.nextInt(3) == 0)
       		world.func_184133_a((EntityPlayer)null, pos, SoundEvents.field_187659_cY, SoundCategory.BLOCKS, 0.5F, 2.6F + (world.field_73012_v.nextFloat() - world.field_73012_v.nextFloat()) * 0.8F);
	}
	
	public static boolean isValidPosition(BlockPos pos, World worldIn)
	{
		// ACID_REF is filled from VOBlocks.ACID on first call, so that field must already hold a
		// BlockFluidAcid.
		if(ACID_REF == null)
			ACID_REF = (BlockFluidAcid)VOBlocks.ACID;
		if(!worldIn.func_175623_d(pos) && !ACID_REF.couldFlowInto(worldIn, pos))
			return false;
		
		BlockPos foundation = pos.func_177977_b();
		// The block below must present a solid top face.
		if(worldIn.func_180495_p(foundation).func_193401_d(worldIn, foundation, EnumFacing.UP) != BlockFaceShape.SOLID)
			return false;
		
		boolean hasNeighbours = false;
		for(EnumFacing face : EnumFacing.values())
			if(worldIn.func_180495_p(pos.func_177972_a(face)).func_177230_c() == ACID_REF)
			{
				hasNeighbours = true;
				break;
			}
		
		// An isolated spot always passes; next to existing acid only one call in three does, using
		// the world's random.
		return hasNeighbours ? worldIn.field_73012_v.nextInt(3) == 0 : true;
	}
}
