/*
 * Regenerator block whose work is done by its TileEntityRegenerator. Right-clicks reach the tile's
 * usedBy only for players passing func_184812_l_. Neighbour changes, handled only where
 * field_72995_K is clear, keep the tile's powered flag equal to worldIn.func_175640_z(pos) and
 * call load whenever it turns on.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.tileentity.TileEntityRegenerator;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockRegenerator extends BlockVOEmptyDrops implements ITileEntityProvider
{
	public BlockRegenerator()
	{
		super("regenerator", Material.field_151576_e, MapColor.field_151675_r);
		this.func_149722_s();
		this.func_149752_b(6000001.0F);
		this.func_149649_H();
	}
	
	@Override
	public TileEntity func_149915_a(World worldIn, int meta)
	{
		return new TileEntityRegenerator();
	}
	
	@Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ)
    {
		TileEntity tile = worldIn.func_175625_s(pos);
		if(tile instanceof TileEntityRegenerator)
		{
			TileEntityRegenerator regeneratorTile = (TileEntityRegenerator)tile;
			// Other players get false without the tile being consulted; usedBy's result is
			// returned as is.
			return playerIn.func_184812_l_() ? regeneratorTile.usedBy(playerIn) : false;
		}
		return false;
    }
	
	@Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
    {
        if(!worldIn.field_72995_K)
        {
        	TileEntity tile = worldIn.func_175625_s(pos);
    		if(tile instanceof TileEntityRegenerator)
    		{
    			TileEntityRegenerator regeneratorTile = (TileEntityRegenerator)tile;
    			boolean beingPowered = worldIn.func_175640_z(pos), isPowered = regeneratorTile.isPowered();
    			// Acting only on a change makes load run once when the input turns on, not on
    			// every neighbour update while it stays on; turning off only clears the flag.
    			if(beingPowered != isPowered)
    			{
    				regeneratorTile.setPowered(beingPowered);
    				if(beingPowered) regeneratorTile.load();
    			}
    		}
        }
    }
}
