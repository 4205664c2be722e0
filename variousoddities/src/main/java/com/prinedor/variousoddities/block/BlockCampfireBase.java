/*
 * Shared base for the campfire blocks: a wooden, horizontally rotated block whose tile is always a
 * fresh TileEntityCampfire. It sets hardness 0.5 and wood sound. BOUNDING_BOX_1 (a quarter block
 * tall) and BOUNDING_BOX_2 (seven sixteenths tall) are left for subclasses to pick.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.tileentity.TileEntityCampfire;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A campfire on the ground, holding the tile that counts down its burn time */
public abstract class BlockCampfireBase extends BlockVORotated implements ITileEntityProvider
{
	protected static final AxisAlignedBB BOUNDING_BOX_1 = new AxisAlignedBB(0D, 0D, 0D, 1D, 0.25D, 1D);
	protected static final AxisAlignedBB BOUNDING_BOX_2 = new AxisAlignedBB(0D, 0D, 0D, 1D, 0.4375D, 1D);
	
	public BlockCampfireBase(String nameIn)
	{
		super(nameIn, Material.field_151575_d);
		func_149711_c(0.5F);
		func_149672_a(SoundType.field_185848_a);
	}
	
	public TileEntity func_149915_a(World worldIn, int meta){ return new TileEntityCampfire(); }
	
	/** The tile is kept while the campfire turns lit or unlit */
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		// The block now at pos is checked, not the passed state. While it is still any
		// BlockCampfireBase, the super call is skipped. Only when something else has replaced the
		// campfire does the inherited removal run.
		if(!(worldIn.func_180495_p(pos).func_177230_c() instanceof BlockCampfireBase))
			super.func_180663_b(worldIn, pos, state);
	}
	
	public boolean func_149686_d(IBlockState state){ return false; }
	
	public boolean func_149662_c(IBlockState state){ return false; }
}
