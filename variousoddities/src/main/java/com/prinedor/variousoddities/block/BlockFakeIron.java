/*
 * Defines a fake iron block whose boolean FOUNDATION state is recomputed from its vertical
 * neighbours when it is placed and whenever a neighbour changes. The flag is stored in metadata
 * bit 8. The block returns VOItems.IRON_CHUNK as its item with a count of 1 to 4, and it is set to
 * no tab.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.init.VOBlocks;
import com.prinedor.variousoddities.init.VOItems;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockFakeIron extends BlockFake
{
	/**
	 * True only for the bottom block of a fake iron column that rests on a non-air block; see
	 * isFoundation.
	 */
	public static final PropertyBool FOUNDATION = PropertyBool.func_177716_a("foundation");
	
	public BlockFakeIron()
	{
		super("fake_iron", Material.field_151573_f, MapColor.field_151668_h);
		func_149711_c(5F);
        func_149752_b(30F);
        func_149672_a(SoundType.field_185852_e);
        func_149647_a(null);
        // The default is true, but placement and neighbour changes overwrite it with the computed
        // value.
        func_180632_j(func_176223_P().func_177226_a(FOUNDATION, true));
	}
	
	public Item func_180660_a(IBlockState state, Random rand, int fortune) { return VOItems.IRON_CHUNK; }
	/**
	 * 1 + nextInt(4) gives 1, 2, 3 or 4.
	 */
	public int func_149745_a(Random random) { return 1 + random.nextInt(4); }
	
	public boolean isToolEffective(String type, IBlockState state) { return "pickaxe".equals(type); }
	
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[] {FOUNDATION}); }
	
	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
	{
		// Placement takes the parent's state and replaces FOUNDATION with the value computed from
		// the world.
		return super.func_180642_a(worldIn, pos, facing, hitX, hitY, hitZ, meta, placer).func_177226_a(FOUNDATION, isFoundation(worldIn, pos));
	}
	
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// The state is rewritten on every neighbour change, so the flag follows blocks being
		// stacked or removed above and below.
		worldIn.func_175656_a(pos, state.func_177226_a(FOUNDATION, isFoundation(worldIn, pos)));
	}
	
	public boolean isFoundation(World worldIn, BlockPos pos)
	{
		boolean ironAbove = worldIn.func_180495_p(pos.func_177984_a()).func_177230_c() == VOBlocks.FAKE_IRON;
		boolean ironBelow = worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() == VOBlocks.FAKE_IRON;
		
		// For example, fake iron above and stone below gives true. Fake iron below, air below, or
		// no fake iron above each give false, so a lone block on the ground is not a foundation.
		return !ironBelow && !worldIn.func_175623_d(pos.func_177977_b()) && ironAbove;
	}
	
	public IBlockState func_176203_a(int meta)
	{
		// Only bit 8 carries FOUNDATION: any meta with that bit set, such as 8 or 12, gives true,
		// while 0 to 7 give false.
		return func_176223_P().func_177226_a(FOUNDATION, (meta & 8) > 0);
	}
	
	public int func_176201_c(IBlockState state)
	{
		// Inverse of func_176203_a: true maps to 8 and false to 0.
		int i = 0;
		if(((Boolean)state.func_177229_b(FOUNDATION)).booleanValue())
			i |= 8;
		return i;
	}
}
