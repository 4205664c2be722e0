/*
 * Moves items between a player's hand and the block's TileEntityAlembic on right-click: an empty
 * hand is given whatever extract() returns, and a held stack is offered to insert(). Breaking the
 * block drops every stack from getContents() before the parent breakBlock runs. The block is
 * neither a full nor an opaque cube.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.tileentity.TileEntityAlembic;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** An alembic: using it with an item sets that item in its place; with an empty hand takes one back */
public class BlockAlembic extends BlockVORotated implements ITileEntityProvider
{
	public BlockAlembic()
	{
		super("alembic", Material.field_151573_f);
		func_149711_c(2F);
	}
	
	public TileEntity func_149915_a(World worldIn, int meta){ return new TileEntityAlembic(); }
	
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		TileEntity tile = worldIn.func_175625_s(pos);
		// Without the expected tile, the click is left unhandled.
		if(!(tile instanceof TileEntityAlembic))
			return false;
		// The client reports success without acting; the server makes the change.
		if(worldIn.field_72995_K)
			return true;
		TileEntityAlembic alembic = (TileEntityAlembic)tile;
		ItemStack held = playerIn.func_184586_b(hand);
		if(held.func_190926_b())
			playerIn.func_184611_a(hand, alembic.extract());
		else if(!alembic.insert(held))
			return false;
		return true;
	}
	
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		TileEntity tile = worldIn.func_175625_s(pos);
		if(tile instanceof TileEntityAlembic)
			for(ItemStack stack : ((TileEntityAlembic)tile).getContents())
				InventoryHelper.func_180173_a(worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), stack);
		// Drops come first, while the tile is still in place to read the contents from.
		super.func_180663_b(worldIn, pos, state);
	}
	
	public boolean func_149686_d(IBlockState state){ return false; }
	
	public boolean func_149662_c(IBlockState state){ return false; }
}
