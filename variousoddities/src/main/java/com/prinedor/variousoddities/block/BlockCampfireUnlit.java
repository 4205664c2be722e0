/*
 * Models a campfire that is built up one item at a time. Each use with the item it drops raises
 * STICKS from 0 towards 3 and attaches a fresh TileEntityCampfire. Once STICKS is 3, either of two
 * other items swaps the block for VOBlocks.CAMPFIRE_LIT with the same FACING. The collision box is
 * looked up in BOXES by FACING and STICKS, while the other box only tracks STICKS. FACING and
 * STICKS share the metadata, and the block breaks when the block below stops being solid on top.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.init.VOBlocks;
import com.prinedor.variousoddities.tileentity.TileEntityCampfire;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.Tuple;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockCampfireUnlit extends BlockCampfireBase
{
	public static final PropertyInteger STICKS = PropertyInteger.func_177719_a("sticks", 0, 3);
	
	/**
	 * Collision boxes keyed by (FACING, STICKS), filled once by the static block below: four
	 * horizontal facings times STICKS 0–3, sixteen entries.
	 */
	protected static final Map<Tuple<EnumFacing, Integer>, AxisAlignedBB> BOXES = new HashMap<Tuple<EnumFacing, Integer>, AxisAlignedBB>();
	static
	{
		registerBox(EnumFacing.NORTH, 0, new AxisAlignedBB(0.0625D, 0.0D, 0.0D, 0.3125D, 0.25D, 1.0D));
		registerBox(EnumFacing.NORTH, 1, new AxisAlignedBB(0.0625D, 0.0D, 0.0D, 0.9375D, 0.25D, 1.0D));
		registerBox(EnumFacing.NORTH, 2, new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.4375D, 1.0D));
		registerBox(EnumFacing.NORTH, 3, new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.4375D, 1.0D));
		
		registerBox(EnumFacing.SOUTH, 0, new AxisAlignedBB(0.6875D, 0.0D, 0.0D, 0.9375D, 0.25D, 1.0D));
		registerBox(EnumFacing.SOUTH, 1, new AxisAlignedBB(0.0625D, 0.0D, 0.0D, 0.9375D, 0.25D, 1.0D));
		registerBox(EnumFacing.SOUTH, 2, new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.4375D, 1.0D));
		registerBox(EnumFacing.SOUTH, 3, new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.4375D, 1.0D));
		
		registerBox(EnumFacing.EAST, 0, new AxisAlignedBB(0.0D, 0.0D, 0.0625D, 1.0D, 0.25D, 0.3125D));
		registerBox(EnumFacing.EAST, 1, new AxisAlignedBB(0.0D, 0.0D, 0.0625D, 1.0D, 0.25D, 0.9375D));
		registerBox(EnumFacing.EAST, 2, new AxisAlignedBB(0.0D, 0.0D, 0.0D, 0.9375D, 0.4375D, 1.0D));
		registerBox(EnumFacing.EAST, 3, new AxisAlignedBB(0.0D, 0.0D, 0.0D, 0.9375D, 0.4375D, 1.0D));
		
		registerBox(EnumFacing.WEST, 0, new AxisAlignedBB(0.0D, 0.0D, 0.6875D, 1.0D, 0.25D, 0.9375D));
		registerBox(EnumFacing.WEST, 1, new AxisAlignedBB(0.0D, 0.0D, 0.0625D, 1.0D, 0.25D, 0.9375D));
		registerBox(EnumFacing.WEST, 2, new AxisAlignedBB(0.0D, 0.0D, 0.0D, 0.9375D, 0.4375D, 1.0D));
		registerBox(EnumFacing.WEST, 3, new AxisAlignedBB(0.0D, 0.0D, 0.0D, 0.9375D, 0.4375D, 1.0D));
	}
	
	public BlockCampfireUnlit()
	{
		super("campfire_unlit");
		
		func_149647_a(null);
		
		func_180632_j(func_176223_P().func_177226_a(STICKS, 0));
	}
	
	@Nullable
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos)
    {
		Tuple<EnumFacing, Integer> mapping = new Tuple<EnumFacing, Integer>((EnumFacing)blockState.func_177229_b(BlockVORotated.FACING), (Integer)blockState.func_177229_b(STICKS));
		// Scans the keys and compares each component rather than calling BOXES.get(mapping). The
		// Integer parts are compared with ==, which matches here because values 0–3 are boxed from
		// Java's shared small-integer cache. A state with no registered pair falls back to
		// BOUNDING_BOX_2.
		for(Tuple<EnumFacing, Integer> map : BOXES.keySet())
			if(map.func_76341_a() == mapping.func_76341_a() && map.func_76340_b() == mapping.func_76340_b())
				return BOXES.get(map);
		return BOUNDING_BOX_2;
	}
	
	/** Returns bounding box for provided state and location */
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		// STICKS 0 or 1 gives the lower BOUNDING_BOX_1; 2, 3 and any other value give
		// BOUNDING_BOX_2.
		switch((Integer)state.func_177229_b(STICKS))
		{
			case 0:
			case 1: return BOUNDING_BOX_1;
			default:
			case 2:
			case 3: return BOUNDING_BOX_2;
		}
    }
	
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// Drops one more than STICKS, e.g. STICKS 2 drops a stack of 3.
		drops.add(new ItemStack(Items.field_151055_y, (Integer)state.func_177229_b(STICKS) + 1));
	}
	
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		ItemStack heldItem = playerIn.func_184586_b(hand);
		if(!heldItem.func_190926_b())
		{
			Item item = heldItem.func_77973_b();
			int sticks = (Integer)state.func_177229_b(STICKS);
			// Below 3 only the dropped item is accepted, and at 3 only the two lighting items are,
			// so a full fire takes no more and a partial one cannot be lit.
			if(sticks < 3)
			{
				if(item == Items.field_151055_y)
				{
					worldIn.func_180501_a(pos, state.func_177226_a(STICKS, sticks + 1), 2);
					// Each added item stores a new tile at pos with 12000 burn time, replacing any
					// earlier tile and its remaining time.
					TileEntityCampfire tile = new TileEntityCampfire();
					tile.func_145834_a(worldIn);
					tile.func_174878_a(pos);
					tile.setBurnTimeRemaining(12000);
					worldIn.func_175690_a(pos, tile);
					
					if(!playerIn.field_71075_bZ.field_75098_d)
						heldItem.func_190918_g(1);
					return true;
				}
			}
			else if(item == Items.field_151145_ak || item == Items.field_151033_d)
			{
				// Only FACING carries over; the lit block starts from its default state, so STICKS
				// is not kept.
				worldIn.func_180501_a(pos, VOBlocks.CAMPFIRE_LIT.func_176223_P().func_177226_a(BlockVORotated.FACING, state.func_177229_b(BlockVORotated.FACING)), 2);
				if(!playerIn.field_71075_bZ.field_75098_d)
				{
					if(item == Items.field_151145_ak)
						heldItem.func_190918_g(1);
					else
						heldItem.func_77972_a(1, playerIn);
				}
				return true;
			}
		}
		// Empty hands and unmatched items fall through to the parent handler.
		return super.func_180639_a(worldIn, pos, state, playerIn, hand, facing, hitX, hitY, hitZ);
	}
	
	public int func_176201_c(IBlockState state)
	{
		int meta = 0;
		// The facing's horizontal index fills bits 0–1 and STICKS fills bits 2–3: index 1 with
		// STICKS 2 gives 1 | 8 = 9, and decoding 9 reads STICKS as 9 >> 2 = 2.
		meta |= ((EnumFacing)state.func_177229_b(BlockVORotated.FACING)).func_176736_b();
		meta |= ((Integer)state.func_177229_b(STICKS)).intValue() << 2;
		return meta;
	}
	
	public IBlockState func_176203_a(int meta)
	{
		return func_176223_P().func_177226_a(BlockVORotated.FACING, EnumFacing.func_176731_b(meta)).func_177226_a(STICKS, meta >> 2);
	}
	
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, new IProperty[] {BlockVORotated.FACING, STICKS});
	}
	
	private static void registerBox(EnumFacing face, int sticks, AxisAlignedBB box)
	{ BOXES.put(new Tuple<EnumFacing, Integer>(face, sticks), box); }
	
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{ return BlockFaceShape.UNDEFINED; }
	
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
    {
		BlockPos posDown = pos.func_177977_b();
		IBlockState stateDown =  worldIn.func_180495_p(posDown);
		// Runs on every neighbour change: if the block below is not solid on its top face, the
		// campfire drops its items with fortune 0 and is then removed.
		if(!stateDown.isSideSolid(worldIn, posDown, EnumFacing.UP))
		{
			func_176226_b(worldIn, pos, state, 0);
            worldIn.func_175698_g(pos);
		}
	}
}
