/*
 * Makes a hive floor block that grows a random small plant in the space above it. Random ticks
 * drive growth: each tick checks hasCrop, and when the space above is empty there is a 1 in 10
 * chance of running the same grow step that bone meal uses. hasCrop and getCrop read whichever of
 * the five accepted plants stands above, without removing it. The four connection flags are never
 * saved to metadata; they are recomputed from the horizontal neighbours whenever the display state
 * is read.
 */
package com.prinedor.variousoddities.block.hive;

import com.prinedor.variousoddities.init.VOBlocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockColored;
import net.minecraft.block.IGrowable;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockHiveGarden extends BlockHive implements IHiveComponent, IGrowable
{
	/**
	 * Connection flags, true when the neighbour on that side is also this block; they exist only
	 * in the computed display state.
	 */
	public static final PropertyBool NORTH = PropertyBool.func_177716_a("north");
	public static final PropertyBool EAST = PropertyBool.func_177716_a("east");
	public static final PropertyBool SOUTH = PropertyBool.func_177716_a("south");
	public static final PropertyBool WEST = PropertyBool.func_177716_a("west");
	
	public BlockHiveGarden()
	{
		super("hive_garden", Material.field_151577_b, MapColor.field_151661_c);
		func_180632_j(field_176227_L.func_177621_b().
			func_177226_a(NORTH, false).
			func_177226_a(EAST, false).
			func_177226_a(SOUTH, false).
			func_177226_a(WEST, false));
		// Random ticking must be on, or the growth step in the random-tick handler never runs.
		func_149675_a(true);
	}

	public boolean func_149662_c(IBlockState state){ return false; }
	public boolean func_149686_d(IBlockState state) { return false; }

	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k(){ return BlockRenderLayer.CUTOUT; }
	
	/**
	 * UNDEFINED tells neighbours that none of this block's faces is a solid full face they can
	 * attach to.
	 */
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
    {
        return BlockFaceShape.UNDEFINED;
    }
	
	/**
	 * Only plants that are BlockBush instances may root here; any other IPlantable is refused.
	 */
	public boolean canSustainPlant(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing direction, IPlantable plantable){ return plantable instanceof BlockBush; }
	
	/**
	 * Every state saves as metadata 0 and every metadata loads as the default state, because the
	 * connection flags are derived rather than stored.
	 */
	public int func_176201_c(IBlockState state){ return 0; }
    public IBlockState func_176203_a(int meta){ return func_176223_P(); }
	
	/**
	 * Each flag compares the neighbour's block with this one, so a garden with gardens to its
	 * north and east reports NORTH and EAST true and the other two false.
	 */
	public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos)
	{
		return state .
			func_177226_a(NORTH, worldIn.func_180495_p(pos.func_177972_a(EnumFacing.NORTH)).func_177230_c() == this) .
			func_177226_a(EAST, worldIn.func_180495_p(pos.func_177972_a(EnumFacing.EAST)).func_177230_c() == this) .
			func_177226_a(SOUTH, worldIn.func_180495_p(pos.func_177972_a(EnumFacing.SOUTH)).func_177230_c() == this) .
			func_177226_a(WEST, worldIn.func_180495_p(pos.func_177972_a(EnumFacing.WEST)).func_177230_c() == this);
	}
	
	protected BlockStateContainer func_180661_e(){ return new BlockStateContainer(this, NORTH, EAST, WEST, SOUTH); }
	
	public void func_180645_a(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		// An existing crop stops growth outright; the canGrow call below also requires air above,
		// so a non-plant block there blocks growth too.
		if(hasCrop(worldIn, pos)) return;
		
		if(func_176473_a(worldIn, pos, state, worldIn.field_72995_K))
			if(rand.nextInt(10) == 0)
				func_176474_b(worldIn, rand, pos, state);
	}
	
	/**
	 * Returns false for air above and for any block outside the custom glow shroom and four
	 * vanilla plants, so only those count as a crop.
	 */
	public boolean hasCrop(World worldIn, BlockPos pos)
	{
		BlockPos plantPos = pos.func_177984_a();
		if(worldIn.func_175623_d(plantPos)) return false;
		Block block = worldIn.func_180495_p(plantPos).func_177230_c();
		if(block != VOBlocks.GLOW_SHROOM && block != Blocks.field_150328_O && block != Blocks.field_150337_Q && block != Blocks.field_150327_N && block != Blocks.field_150338_P)
			return false;
		return true;
	}
	
	/**
	 * Builds the stack from the plant's own drop item, drop count and damage value with fortune 0,
	 * using the world's random; the plant stays in place. With no crop it returns the empty stack,
	 * not null.
	 */
	public ItemStack getCrop(World worldIn, BlockPos pos)
	{
		if(!hasCrop(worldIn, pos)) return ItemStack.field_190927_a;
		BlockPos plantPos = pos.func_177984_a();
		IBlockState blockState = worldIn.func_180495_p(plantPos);
		Block block = blockState.func_177230_c();
		return new ItemStack(block.func_180660_a(worldIn.func_180495_p(plantPos), worldIn.field_73012_v, 0), block.quantityDropped(blockState, 0, worldIn.field_73012_v), block.func_180651_a(blockState));
	}
	
	/**
	 * The client flag is ignored, so both sides give the same answer.
	 */
	public boolean func_176473_a(World worldIn, BlockPos pos, IBlockState state, boolean isClient)
	{
		return !hasCrop(worldIn, pos) && worldIn.func_175623_d(pos.func_177984_a());
	}
	
	/**
	 * Bone meal is accepted whenever no crop is present, even if a non-plant block fills the space
	 * above; the placement check in grow then decides whether anything appears.
	 */
	public boolean func_180670_a(World worldIn, Random rand, BlockPos pos, IBlockState state)
	{
		return !hasCrop(worldIn, pos);
	}
	
	public void func_176474_b(World worldIn, Random rand, BlockPos pos, IBlockState state)
	{
		BlockPos plantPos = pos.func_177984_a();
		
		// The colour is drawn before the plant is chosen, and only the glow shroom uses it.
		EnumDyeColor color = EnumDyeColor.func_176764_b(rand.nextInt(EnumDyeColor.values().length));
		IBlockState crop = null;
		// Each of the five plants has a 1 in 5 chance; case 1 also picks a metadata value from 0
		// to 8 for its block.
		switch(rand.nextInt(5))
		{
		case 0 : crop = VOBlocks.GLOW_SHROOM.func_176223_P().func_177226_a(BlockColored.field_176581_a, color); break;
		case 1 : crop = Blocks.field_150328_O.func_176203_a(rand.nextInt(9)); break;
		case 2 : crop = Blocks.field_150337_Q.func_176223_P(); break;
		case 3 : crop = Blocks.field_150327_N.func_176223_P(); break;
		case 4 : crop = Blocks.field_150338_P.func_176223_P(); break;
		}
		
		// The plant's own placement rule decides; if it rejects the spot, the attempt is lost with
		// no retry.
		if(crop.func_177230_c().func_176196_c(worldIn, plantPos))
			worldIn.func_175656_a(plantPos, crop);
	}
}
