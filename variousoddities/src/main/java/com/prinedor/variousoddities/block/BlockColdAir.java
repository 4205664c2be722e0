/*
 * Invisible block that damages entities in it, sheds snow particles on the client and ages until
 * it removes itself. On each tick it either disappears, with a chance that grows with AGE, or may
 * advance AGE by one, and then it books its next tick. Enough block light also clears it. It drops
 * nothing and is destroyed rather than pushed.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.init.VODamageSource;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockColdAir extends BlockVO
{
	public static final PropertyInteger AGE = PropertyInteger.func_177719_a("age", 0, 15);
	
	public BlockColdAir()
	{
		super("cold_air", Material.field_151579_a, MapColor.field_151660_b);
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(AGE, Integer.valueOf(0)));
		func_149675_a(true);
		func_149647_a(null);
	}
	
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{ return field_185505_j; }
	
	@Nullable
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos)
    { return field_185506_k; }
	
	/** Used to determine ambient occlusion and culling when rebuilding chunks for render */
	public boolean func_149662_c(IBlockState state)
	{ return false; }
	
	public boolean func_149686_d(IBlockState state)
	{ return false; }
	
	public int func_149745_a(Random random)
	{ return 0; }
	
	/**
	 * Base delay between ticks; the tick handler adds 0–9, so ticks fall 30 to 39 apart.
	 */
	public int func_149738_a(World worldIn)
	{ return 30; }
	
	public boolean func_149698_L()
	{ return false; }
	
	public boolean func_149703_v()
	{ return false; }
	
	/**
	 * AGE is stored directly as metadata 0–15.
	 */
	public int func_176201_c(IBlockState state)
	{ return ((Integer)state.func_177229_b(AGE)).intValue(); }
	
	public IBlockState func_176203_a(int meta)
	{ return func_176223_P().func_177226_a(AGE, Integer.valueOf(meta)); }
	
	protected BlockStateContainer func_180661_e()
	{ return new BlockStateContainer(this, new IProperty[] {AGE}); }
	
	@SideOnly(Side.CLIENT)
	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
	{
		// Five particles per call: x and z anywhere across the block, y in its upper half (0.5–1.0
		// above pos), vertical speed between -0.25 and 0.25.
		for(int i=0;i<5;++i)
		{
			double d0 = pos.func_177958_n() + rand.nextDouble();
			double d1 = pos.func_177956_o() + rand.nextDouble() * 0.5D + 0.5D;
			double d2 = pos.func_177952_p() + rand.nextDouble();
			double vel = (rand.nextDouble() - 0.5D) * 0.5D;
			worldIn.func_175688_a(EnumParticleTypes.SNOW_SHOVEL, d0, d1, d2, 0.0D, vel, 0.0D, new int[0]);
		}
	}
	
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		int age = ((Integer)state.func_177229_b(AGE)).intValue();
		
		// Removal chance is 0.2 + 0.03 × AGE, which is 20% at AGE 0 and 65% at AGE 15.
		if(rand.nextFloat() < 0.2F + ((float)age * 0.03F))
			worldIn.func_175698_g(pos);
		else if(age < 15)
		{
			// nextInt(3) / 2 gives 0, 0 or 1, so AGE rises by one with a one-in-three chance and
			// otherwise stays put.
			state = state.func_177226_a(AGE, age + rand.nextInt(3) / 2);
			worldIn.func_180501_a(pos, state, 4);
		}
		
		worldIn.func_175684_a(pos, this, func_149738_a(worldIn) + rand.nextInt(10));
		
		// Dissipate when the block light level here is too high
		if(worldIn.func_175642_b(EnumSkyBlock.BLOCK, pos) > (11 - this.func_176223_P().getLightOpacity(worldIn, pos)))
			turnIntoWater(worldIn, pos);
	}
	
	/**
	 * Sets the default state of Blocks.field_150350_a at pos, then notifies around pos with that
	 * block as the source.
	 */
	protected void turnIntoWater(World worldIn, BlockPos pos)
	{
		worldIn.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
		worldIn.func_190524_a(pos, Blocks.field_150350_a, pos);
	}
	
	/**
	 * Deals 2.0 COLD damage on every call; no cooldown is kept here.
	 */
	public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn)
	{ entityIn.func_70097_a(VODamageSource.COLD, 2.0F); }
	
	@SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k()
	{ return BlockRenderLayer.CUTOUT; }
	
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{ return BlockFaceShape.UNDEFINED; }
	
	/**
	 * Pistons destroy it instead of moving it.
	 */
	public EnumPushReaction func_149656_h(IBlockState state)
	{ return EnumPushReaction.DESTROY; }
	
	/**
	 * No model is drawn; only the client particles show where it is.
	 */
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{ return EnumBlockRenderType.INVISIBLE; }
	
	@SideOnly(Side.CLIENT)
    public float func_185485_f(IBlockState state)
    { return 1.0F; }
	
	/** Prevent drops */
	public void func_180653_a(World worldIn, BlockPos pos, IBlockState state, float chance, int fortune){}
}
