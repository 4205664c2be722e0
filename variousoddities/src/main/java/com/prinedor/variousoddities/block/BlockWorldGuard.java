package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.tileentity.TileEntityWorldGuard;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Block half of the world guard. The powered flag lives in both the tile and the POWERED state,
 * and the neighbour handler keeps the two equal.
 */
public class BlockWorldGuard extends BlockVO implements ITileEntityProvider
{
	public static final PropertyBool POWERED = PropertyBool.func_177716_a("powered");
	
	public BlockWorldGuard()
	{
		super("world_guard", Material.field_175972_I, MapColor.field_151675_r);
		func_149722_s();
		func_149752_b(6.000001E06F);
		func_149649_H();
		func_180632_j(func_176223_P().func_177226_a(POWERED, false));
	}
	
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, new IProperty[] {POWERED});
	}
	
	public TileEntity func_149915_a(World worldIn, int meta)
	{
		return new TileEntityWorldGuard();
	}
	
	/**
	 * Called when a neighboring block was changed and marks that this state should perform any checks during a neighbor
	 * change. Cases may include when redstone power is updated, cactus blocks popping off due to a neighboring solid
	 * block, etc.
	 */
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// Runs only where field_72995_K is false.
		if(!worldIn.field_72995_K)
		{
			TileEntity tileentity = worldIn.func_175625_s(pos);
			if (tileentity instanceof TileEntityWorldGuard)
			{
				TileEntityWorldGuard tile = (TileEntityWorldGuard)tileentity;
				boolean blockPowered = worldIn.func_175640_z(pos);
				boolean tilePowered = tile.isPowered();
				// Writes only on a change, so repeated neighbour updates with the same power leave
				// the world untouched.
				if(blockPowered != tilePowered)
				{
					tile.setPowered(blockPowered);
					worldIn.func_175656_a(pos, func_176223_P().func_177226_a(POWERED, blockPowered));
					// Keep these after the state write: they re-attach the same tile object at
					// pos, carrying the flag set above.
					tile.func_145829_t();
					worldIn.func_175690_a(pos, tile);
				}
			}
		}
	}
	
	/**
	 * Called when the block is right clicked by a player.
	 */
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		TileEntity tileentity = worldIn.func_175625_s(pos);
		if(tileentity instanceof TileEntityWorldGuard)
		{
			TileEntityWorldGuard guardTile = (TileEntityWorldGuard)tileentity;
			// A locked guard responds only to players for whom func_184812_l_ is true, and an
			// unlocked one responds to anyone. The result of usedBy is returned.
			return (guardTile.isLocked() && playerIn.func_184812_l_()) || !guardTile.isLocked() ? guardTile.usedBy(playerIn) : false;
		}
		return false;
	}
	
	/**
	 * Convert the given metadata into a BlockState for this Block
	 */
	public IBlockState func_176203_a(final int meta)
	{
		// Any positive meta means powered; zero or negative means unpowered.
		return this.func_176223_P().func_177226_a(POWERED, meta > 0);
	}
	
	/**
	 * Convert the BlockState into the correct metadata value
	 */
	@Override
	public int func_176201_c(final IBlockState state)
	{
		return (Boolean)state.func_177229_b(POWERED) ? 1 : 0;
	}
	
	public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos)
	{
		// The shown POWERED follows the tile's isActive, not isPowered, and is false when no guard
		// tile is present.
		TileEntity tile = worldIn.func_175625_s(pos);
		if (tile instanceof TileEntityWorldGuard)
			return state.func_177226_a(POWERED, ((TileEntityWorldGuard)tile).isActive());
		else
			return state.func_177226_a(POWERED, false);
	}
}
