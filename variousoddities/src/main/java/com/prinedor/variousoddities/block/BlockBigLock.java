/*
 * A rotatable lock whose KEY_INSERTED state drives both its weak and strong output and changes
 * only on right-click. With the key in, a click needs an empty hand and receives removeKey();
 * without it, the held stack is offered to insertKey(). Either success flips the flag and notifies
 * neighbours. Breaking drops a held key. Meta keeps the facing in its low three bits and the flag
 * in the 8 bit.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.tileentity.TileEntityBigLock;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * A large lock: the first item put in becomes its key, and only that key fits afterwards. While
 * the key is in, the lock gives full redstone power. An empty hand takes the key back out.
 */
public class BlockBigLock extends BlockVORotatedFull implements ITileEntityProvider
{
	public static final PropertyBool KEY_INSERTED = PropertyBool.func_177716_a("key_inserted");
	
	public BlockBigLock(String nameIn, Material materialIn)
	{
		super(nameIn, materialIn);
		func_180632_j(func_176223_P().func_177226_a(KEY_INSERTED, false));
		// Hardness is 2 for rock and 5 for any other material.
		func_149711_c(materialIn == Material.field_151576_e ? 2F : 5F);
		func_149752_b(30F);
	}
	
	public EnumFacing getRotation(IBlockState state){ return (EnumFacing)state.func_177229_b(FACING); }
	
	public TileEntity func_149915_a(World worldIn, int meta){ return new TileEntityBigLock(); }
	
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		TileEntity tile = worldIn.func_175625_s(pos);
		if(!(tile instanceof TileEntityBigLock))
			return false;
		if(worldIn.field_72995_K)
			return true;
		TileEntityBigLock lock = (TileEntityBigLock)tile;
		// The branch follows the block state, so state and tile must agree on whether a key is in.
		if((Boolean)state.func_177229_b(KEY_INSERTED))
		{
			// A held stack blocks removal, so the key never replaces something in the hand.
			if(!playerIn.func_184586_b(hand).func_190926_b())
				return false;
			playerIn.func_184611_a(hand, lock.removeKey());
		}
		else if(!lock.insertKey(playerIn.func_184586_b(hand)))
			return false;
		worldIn.func_175656_a(pos, state.func_177226_a(KEY_INSERTED, !(Boolean)state.func_177229_b(KEY_INSERTED)));
		// Neighbours are told so that wires and machines around read the new power level.
		worldIn.func_175685_c(pos, this, false);
		return true;
	}
	
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		TileEntity tile = worldIn.func_175625_s(pos);
		if(tile instanceof TileEntityBigLock && !((TileEntityBigLock)tile).getKeyItem().func_190926_b())
			InventoryHelper.func_180173_a(worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), ((TileEntityBigLock)tile).removeKey());
		super.func_180663_b(worldIn, pos, state);
	}
	
	public boolean func_149744_f(IBlockState state){ return true; }
	
	public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side){ return (Boolean)blockState.func_177229_b(KEY_INSERTED) ? 15 : 0; }
	
	/**
	 * Strong power equals weak, so a solid block touching the lock is powered too and passes the
	 * signal on.
	 */
	public int func_176211_b(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side){ return func_180656_a(blockState, blockAccess, pos, side); }
	
	public boolean func_149686_d(IBlockState state){ return false; }
	
	/**
	 * Example: meta 11 gives a facing from 11 & 7 = 3 through the parent and, since 11 & 8 = 8, a
	 * key inserted.
	 */
	public IBlockState func_176203_a(int meta){ return super.func_176203_a(meta & 7).func_177226_a(KEY_INSERTED, (meta & 8) > 0); }
	
	public int func_176201_c(IBlockState state){ return super.func_176201_c(state) | ((Boolean)state.func_177229_b(KEY_INSERTED) ? 8 : 0); }
	
	protected BlockStateContainer func_180661_e(){ return new BlockStateContainer(this, new IProperty[] {FACING, KEY_INSERTED}); }
}
