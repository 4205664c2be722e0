/*
 * One class for the working mixer and its decorative twin, chosen by the constructor flag. The
 * working one gets a TileEntityMixer, and func_70300_a on that tile decides whether GUI 10 opens.
 * On removal the mixer spills its inventory through InventoryHelper before the inherited removal.
 * The decorative one gets a TileEntityMixerDecorative, func_149722_s and no creative tab, and it
 * never spills. func_149645_b returns MODEL in place of BlockContainer's own answer.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.tileentity.TileEntityMixer;
import com.prinedor.variousoddities.tileentity.TileEntityMixerDecorative;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** The mixer, which shakes vial solutions over a heated cauldron; the decorative one only spins */
public class BlockMixer extends BlockVOContainer
{
	/**
	 * Set once in the constructor. It decides the name, the tile type, the extra settings and
	 * whether removal spills.
	 */
	private final boolean decorative;
	
	public BlockMixer(boolean decorativeIn)
	{
		super(decorativeIn ? "mixer_decorative" : "mixer", Material.field_151573_f);
		decorative = decorativeIn;
		func_149711_c(3F);
		if(decorative)
		{
			func_149722_s();
			func_149647_a(null);
		}
	}
	
	public TileEntity func_149915_a(World worldIn, int meta){ return decorative ? new TileEntityMixerDecorative() : new TileEntityMixer(); }
	
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// GUI 10 opens only when field_72995_K is false, the tile at pos is a TileEntityMixer and
		// func_70300_a accepts the player, at the block's own coordinates.
		if(!worldIn.field_72995_K && worldIn.func_175625_s(pos) instanceof TileEntityMixer && ((TileEntityMixer)worldIn.func_175625_s(pos)).func_70300_a(playerIn))
			playerIn.openGui(VariousOddities.instance, 10, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		// Returns true in every case, including a refused player.
		return true;
	}
	
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		TileEntity tile = worldIn.func_175625_s(pos);
		// Spills only for the working mixer, and only if its tile implements IInventory. The tile
		// is read before the super call.
		if(tile instanceof IInventory && !decorative)
			InventoryHelper.func_180175_a(worldIn, pos, (IInventory)tile);
		super.func_180663_b(worldIn, pos, state);
	}
	
	public EnumBlockRenderType func_149645_b(IBlockState state){ return EnumBlockRenderType.MODEL; }
	
	public boolean func_149686_d(IBlockState state){ return false; }
	
	public boolean func_149662_c(IBlockState state){ return false; }
}
