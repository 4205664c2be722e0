/*
 * Makes an invisible, unbreakable marker block that holds a TileEntityHiveRitual. Entities pass
 * through it and players can still select it, and breaking it yields no items.
 */
package com.prinedor.variousoddities.block.hive;

import com.prinedor.variousoddities.tileentity.hive.TileEntityHiveRitual;

import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockHiveRitual extends BlockHive implements ITileEntityProvider, IHiveComponent
{
	public BlockHiveRitual()
	{
		super("hive_ritual", Material.field_175972_I, MapColor.field_151645_D);
		// Marks the block unbreakable, so survival mining cannot remove it.
		func_149722_s();
	}
	
	public TileEntity func_149915_a(World worldIn, int meta){ return new TileEntityHiveRitual(); }
	
    public EnumBlockRenderType func_149645_b(IBlockState state)
    {
        // INVISIBLE means no block model is drawn for it.
        return EnumBlockRenderType.INVISIBLE;
    }
    
    @SideOnly(Side.CLIENT)
    public float func_185485_f(IBlockState state)
    {
        // A full ambient-occlusion light value keeps this invisible block from shading its
        // neighbours.
        return 1.0F;
    }
    
    public boolean func_176205_b(@Nonnull IBlockAccess world, @Nonnull BlockPos pos)
    {
        // Always passable, so entities can move through it.
        return true;
    }
    
    public int func_149745_a(Random random)
    {
        // A zero count together with the air item below means breaking it yields nothing.
        return 0;
    }
    
    public Item func_180660_a(IBlockState state, Random rand, int fortune)
    {
        return Items.field_190931_a;
    }
    
    public boolean func_149662_c(IBlockState state){ return false; }
	public boolean func_149686_d(IBlockState state) { return false; }
    
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        // A full-block outline lets a player still target the invisible block.
        return field_185505_j;
    }
    
    @Nullable
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos)
    {
        // A null box means nothing collides with it, matching the passable answer above.
        return field_185506_k;
    }
}
