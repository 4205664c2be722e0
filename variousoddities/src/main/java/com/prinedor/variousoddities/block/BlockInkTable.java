/*
 * Defines a half-height ink table that faces one of four horizontal directions and holds a
 * TileEntityInkTable inventory. Its facing comes from the placer, is kept through rotation and
 * mirroring, and is stored as the horizontal index in metadata. Right-clicking on the server opens
 * the inscribing GUI when the tile is present and ConfigVO.Magic.inscribing is enabled. Breaking
 * it drops the tile's items before the tile is removed.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.config.ConfigVO;
import com.prinedor.variousoddities.creativetab.CreativeTabVO;
import com.prinedor.variousoddities.tileentity.TileEntityInkTable;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockInkTable extends BlockVOContainer
{
	/**
	 * Lower half of the block, full width and depth and 0.5 high, returned for every facing.
	 */
	protected static final AxisAlignedBB AABB = new AxisAlignedBB(0D, 0D, 0D, 1D, 0.5D, 1D);
	
	public BlockInkTable()
    {
        super("ink_table", Material.field_151575_d);
        func_149647_a(CreativeTabVO.LOOT_TAB);
        func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(BlockVORotated.FACING, EnumFacing.NORTH));
        // Hardness 2 and blast resistance 5.
        func_149711_c(2.0F);
        func_149752_b(5.0F);
    }
	
	protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, new IProperty[] {BlockVORotated.FACING});
    }
	
	public TileEntity func_149915_a(World worldIn, int meta) 
    {
        return new TileEntityInkTable();
    }
	
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return AABB;
	}
	
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
		// Both sides return true, so the click counts as handled even when the GUI stays closed.
		// Only the server opens the GUI, which Forge then syncs to the client.
		if(worldIn.field_72995_K)
            return true;
        else
        {
        	TileEntity container = worldIn.func_175625_s(pos);
            	
            // GUI id 9 is the inscribing table
            if(container instanceof TileEntityInkTable && ConfigVO.Magic.inscribing)
                playerIn.openGui(VariousOddities.instance, 9, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());

            return true;
        }
    }
	
	public EnumBlockRenderType func_149645_b(IBlockState state)
    {
        return EnumBlockRenderType.MODEL;
    }

    public boolean func_149662_c(IBlockState state)
    {
        return false;
    }

    public boolean func_149686_d(IBlockState state)
    {
        return false;
    }
    
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k()
    {
        // The cutout layer draws fully transparent texture pixels as holes.
        return BlockRenderLayer.CUTOUT;
    }
    
    /**
     * Rotation and mirroring only remap FACING; for example, a NORTH table rotated 90 degrees
     * clockwise faces EAST.
     */
    public IBlockState func_185499_a(IBlockState state, Rotation rot)
    {
        return state.func_177226_a(BlockVORotated.FACING, rot.func_185831_a((EnumFacing)state.func_177229_b(BlockVORotated.FACING)));
    }

	@SuppressWarnings("deprecation")
    public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn)
    {
        return state.func_177226_a(BlockVORotated.FACING, mirrorIn.func_185803_b((EnumFacing)state.func_177229_b(BlockVORotated.FACING)));
    }
	
	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        // The table faces the placer's horizontal direction; the clicked face and hit point are
        // ignored.
        return func_176223_P().func_177226_a(BlockVORotated.FACING, placer.func_174811_aO());
    }
	
	public IBlockState func_176203_a(int meta)
    {
        // Decodes meta with the horizontal lookup, so 0 to 3 give SOUTH, WEST, NORTH and EAST, the
        // reverse of func_176201_c.
        return func_176223_P().func_177226_a(BlockVORotated.FACING, EnumFacing.func_176731_b(meta));
    }
	
	public int func_176201_c(IBlockState state)
    {
        return ((EnumFacing)state.func_177229_b(BlockVORotated.FACING)).func_176736_b();
    }
	
	/**
	 * Shortcut for reading the stored FACING.
	 */
	public EnumFacing getRotation(IBlockState state)
	{
		return (EnumFacing)state.func_177229_b(BlockVORotated.FACING);
	}
	
	/**
	 * Drops the inventory while the tile still exists; super then removes it.
	 */
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
    {
        if(worldIn.func_175625_s(pos) instanceof TileEntityInkTable)
            InventoryHelper.func_180175_a(worldIn, pos, (TileEntityInkTable)worldIn.func_175625_s(pos));
        super.func_180663_b(worldIn, pos, state);
    }
}
