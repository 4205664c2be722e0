package com.prinedor.variousoddities.block.dwarf;

import com.prinedor.variousoddities.block.BlockVO;
import com.prinedor.variousoddities.init.VOBlocks;

import java.util.Random;

import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Ore that takes five breaks. Each of the first four puts it back with one more crack, and the
 * fifth breaks it.
 */
public class BlockDwarfGemOre extends BlockVO
{
	/** The age property of dwarf gem ore. */
	public static final PropertyInteger AGE = PropertyInteger.func_177719_a("cracks", 0, 4);
	
	public BlockDwarfGemOre()
	{
		super("dwarf_gem_ore", Material.field_151576_e);
		this.func_180632_j(this.func_176223_P().func_177226_a(AGE, Integer.valueOf(0)));
		this.func_149711_c(3.0F);
		this.func_149752_b(6000000.0F);
		setHarvestLevel("pickaxe", 2);
	}
	
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, new IProperty[] {AGE});
	}
	
	/** Get the Item that this Block should drop when harvested. */
	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	{
		return Item.func_150898_a(VOBlocks.DWARF_GEM);
	}
	
	/** Get the quantity dropped based on the given fortune level. */
	public int func_149679_a(int fortune, Random random){ return 1; }
	
	/** Get the quantity dropped. */
	public int func_149745_a(Random random){ return 1; }
	
	/** Called whenever the block breaks */
	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		int i = ((Integer)state.func_177229_b(AGE)).intValue();
		// Ages 0 to 3 are replaced in place with age + 1; only age 4 goes on to the normal break.
		if (i < 4)
			worldIn.func_175656_a(pos, this.func_176223_P().func_177226_a(AGE, Integer.valueOf(i + 1)));
		else
			super.func_180663_b(worldIn, pos, state);
	}
	
	public EnumPushReaction func_149656_h(IBlockState state) {
		return EnumPushReaction.BLOCK;
	}
	
	/** Return the light value for the given state. */
	@Override
	public int func_149750_m(IBlockState state)
	{
		// Light grows with cracks: age 0 gives 2, age 4 gives 10.
		return (((Integer)state.func_177229_b(AGE)).intValue() + 1) * 2;
	}
	
	@Override
	public void func_180653_a(World worldIn, BlockPos pos, IBlockState state, float chance, int fortune)
	{
		super.func_180653_a(worldIn, pos, state, chance, fortune);
	}
	
	public ItemStack func_185473_a(World worldIn, BlockPos pos, IBlockState state)
	{
		// Pick-block gives the ore itself, while harvesting drops one dwarf gem.
		return new ItemStack(this);
	}
	
	/**
	 * Silk harvest is refused, so the drop is always the gem.
	 */
	public boolean canSilkHarvest(World world, BlockPos pos, IBlockState state, EntityPlayer player){ return false; }
	
	/** Convert the given metadata into a BlockState for this Block */
	public IBlockState func_176203_a(final int meta)
	{
		// meta % 5 keeps AGE within 0..4; for example, meta 7 gives age 2.
		return this.func_176223_P().func_177226_a(AGE, Integer.valueOf(meta % 5));
	}
	
	/** Convert the BlockState into the correct metadata value */
	@Override
	public int func_176201_c(final IBlockState state)
	{
		return ((Integer)state.func_177229_b(AGE)).intValue();
	}
}
