/*
 * Defines a small coloured sensor block that carries a TileEntityPlayerSensor and comes as a lit
 * or an unlit instance from two factories. Its only state property is the BlockColored dye colour,
 * which also supplies its metadata and map colour. Right-clicking with a dye recolours it in place
 * and sets the existing tile back at the position. Right-clicking with a named
 * Items.field_151057_cb stack passes that name to the tile. Only the instance registered as
 * VOBlocks.SENSOR_LIT emits flames, and both instances hand back the unlit block as their item.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.init.VOBlocks;
import com.prinedor.variousoddities.tileentity.TileEntityPlayerSensor;

import java.util.Random;

import net.minecraft.block.BlockColored;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemDye;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockPlayerSensorBase extends BlockVO implements ITileEntityProvider
{
	/**
	 * Centred cube from 0.2 to 0.8 on each axis, 0.6 blocks across with a 0.2 gap to every face;
	 * both box overrides return this one instance for every state.
	 */
	protected static final AxisAlignedBB BOUNDING_BOX = new AxisAlignedBB(0.2D, 0.2D, 0.2D, 0.8D, 0.8D, 0.8D);
	
	protected BlockPlayerSensorBase(String nameIn)
	{
		super(nameIn, Material.field_151591_t);
		// Every sensor defaults to PURPLE, and func_180642_a ignores meta and placer and copies
		// this default colour, so a newly placed sensor is purple until dyed.
		this.func_180632_j(this.func_176223_P().func_177226_a(BlockColored.field_176581_a, EnumDyeColor.PURPLE));
		this.func_149711_c(0.3F);
		this.func_149752_b(17.5F);
		this.func_149675_a(true);
	}
	
	public static BlockPlayerSensorBase getUnlit()
	{
		return new BlockPlayerSensorBase("player_sensor_unlit");
	}
	
	/**
	 * The lit factory builds the same class as getUnlit plus a func_149715_a(1.0F) call, so code
	 * that must tell the two apart compares against VOBlocks entries.
	 */
	public static BlockPlayerSensorBase getLit()
	{
		BlockPlayerSensorBase lit = new BlockPlayerSensorBase("player_sensor_lit");
		lit.func_149715_a(1.0F);
		return lit;
	}
	
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        return BOUNDING_BOX;
    }
	
	public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos)
    {
		return BOUNDING_BOX;
    }
	
	@SideOnly(Side.CLIENT)
    public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
    {
		if(stateIn.func_177230_c() == VOBlocks.SENSOR_LIT)
		{
	      for (int i = 0; i < 2; ++i)
	        {
	            // Each coordinate is the block centre plus (nextFloat - 0.5) * 0.5, a jitter in
	            // [-0.25, 0.25); for example nextFloat 0.9 gives 0.4 * 0.5 = 0.2, so x + 0.7, and
	            // two motionless FLAME particles come out per call.
	            double d0 = (double)pos.func_177958_n() + 0.5D + ((double)rand.nextFloat() - 0.5D) * 0.5D;
	            double d1 = (double)pos.func_177956_o() + 0.5D + ((double)rand.nextFloat() - 0.5D) * 0.5D;
	            double d2 = (double)pos.func_177952_p() + 0.5D + ((double)rand.nextFloat() - 0.5D) * 0.5D;
	            worldIn.func_175688_a(EnumParticleTypes.FLAME, d0, d1, d2, 0.0D, 0.0D, 0.0D, new int[0]);
	        }
		}
    }
	
	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	{
		// Lit and unlit sensors both yield the unlit item here, and func_180643_i likewise builds
		// an unlit stack.
		return Item.func_150898_a(VOBlocks.SENSOR_UNLIT);
	}
	
	protected ItemStack func_180643_i(IBlockState state)
    {
        return new ItemStack(VOBlocks.SENSOR_UNLIT);
    }
	
	@SideOnly(Side.CLIENT)
	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.TRANSLUCENT;
	}
	
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		return EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
	}
	
	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
	
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}
	
	@Override
	public MapColor func_180659_g(IBlockState state, IBlockAccess worldIn, BlockPos pos)
	{
		return MapColor.func_193558_a((EnumDyeColor)state.func_177229_b(BlockColored.field_176581_a));
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		// The colour is the sole property in the state container, so the metadata holds just the
		// colour and func_176201_c reads it back through the same enum.
		return this.func_176223_P().func_177226_a(BlockColored.field_176581_a, EnumDyeColor.func_176764_b(meta));
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		return ((EnumDyeColor)state.func_177229_b(BlockColored.field_176581_a)).func_176765_a();
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, BlockColored.field_176581_a);
    }
	
	@Override
	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        return this.func_176223_P().func_177226_a(BlockColored.field_176581_a, this.func_176223_P().func_177229_b(BlockColored.field_176581_a));
    }
	
	@Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        // With field_72995_K set the click counts as handled with no change; all recolouring and
        // renaming runs only where the flag is clear, and an empty hand returns false.
        if (worldIn.field_72995_K)
        {
            return true;
        }
        else
        {
            ItemStack itemstack = playerIn.func_184586_b(hand);

            if (itemstack.func_190926_b()) return false;
            else if (itemstack.func_77973_b() instanceof ItemDye)
            {
                EnumDyeColor enumdyecolor = EnumDyeColor.func_176766_a(itemstack.func_77960_j());

                // Dyeing with the colour the block already has returns false and leaves the dye
                // stack untouched.
                if (enumdyecolor == (EnumDyeColor)state.func_177229_b(BlockColored.field_176581_a))
                {
                    return false;
                }
                else
                {
                    // Takes the default state of the block actually present, so a lit sensor stays
                    // lit and an unlit one stays unlit; only the colour changes, and one dye is
                    // used unless func_184812_l_ holds.
                    worldIn.func_175656_a(pos, state.func_177230_c().func_176223_P().func_177226_a(BlockColored.field_176581_a, enumdyecolor));

                    if (!playerIn.func_184812_l_())
                    {
                        itemstack.func_190918_g(1);
                    }
                    
                    // Re-attach the sensor tile at this position after the state change
                    TileEntityPlayerSensor tile = (TileEntityPlayerSensor) worldIn.func_175625_s(pos);
	    			// With no tile found the recolour still returns true; otherwise the tile gets
	    			// pos again, func_145829_t is called and it is set back at pos.
	    			if(tile != null)
	    			{
	    				tile.func_174878_a(pos);
	    				tile.func_145829_t();
	    				worldIn.func_175690_a(pos, tile);
	    			}
	    			
                    return true;
                }
            }
            else if(itemstack.func_77973_b() == Items.field_151057_cb && itemstack.func_82837_s())
            {
            	// Renaming needs a tile: without one the click returns false before anything is
            	// consumed; with one, setName receives the stack's display name and one item is
            	// used unless func_184812_l_ holds.
            	TileEntityPlayerSensor tile = (TileEntityPlayerSensor)worldIn.func_175625_s(pos);
    			if(tile == null) return false;
    			tile.setName(itemstack.func_82833_r());
    			if(!playerIn.func_184812_l_()) itemstack.func_190918_g(1);
    			return true;
            }
            else
            {
                return false;
            }
        }
    }
	
	@Override
	public TileEntity func_149915_a(World worldIn, int meta)
	{
		return new TileEntityPlayerSensor();
	}
}
