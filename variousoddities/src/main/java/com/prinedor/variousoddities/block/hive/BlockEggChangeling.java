/*
 * Changeling egg placed in a hive; it draws itself joined to neighbouring blocks and turns into a
 * hive nest when it hatches. Its four side flags are never stored: they start false, and
 * func_176221_a fills them each time the state is read, asking BlockHive.shouldConnectTo about
 * each horizontal neighbour. Every placed egg gets its own TileEntityEggChangeling.
 */
package com.prinedor.variousoddities.block.hive;

import com.prinedor.variousoddities.block.egg.BlockEgg;
import com.prinedor.variousoddities.init.VOBlocks;
import com.prinedor.variousoddities.tileentity.hive.TileEntityEggChangeling;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockEggChangeling extends BlockEgg implements IHiveComponent
{
	/**
	 * Full width, but only 0.8 of a block tall.
	 */
	protected static final AxisAlignedBB EGG_AABB = new AxisAlignedBB(0, 0, 0, 1, 0.8D, 1);
	protected static final PropertyBool NORTH = PropertyBool.func_177716_a("north");
	protected static final PropertyBool EAST  = PropertyBool.func_177716_a("east");
	protected static final PropertyBool SOUTH = PropertyBool.func_177716_a("south");
	protected static final PropertyBool WEST  = PropertyBool.func_177716_a("west");
	
	public BlockEggChangeling()
	{
		super("egg_changeling", Material.field_151571_B);
		// Side flags default to false and only get real values in the looked-up state.
		this.func_180632_j(this.func_176223_P().func_177226_a(NORTH, false).func_177226_a(EAST, false).func_177226_a(SOUTH, false).func_177226_a(WEST, false));
		this.func_149672_a(SoundType.field_185850_c);
	}
	
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) { return EGG_AABB; }
	public boolean func_149686_d(IBlockState state) { return false; }
	public boolean func_149662_c(IBlockState state) { return false; }
	/**
	 * Reports no defined face shape on any side, so neighbours get no solid face to attach to.
	 */
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) { return BlockFaceShape.UNDEFINED; }
	
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k(){ return BlockRenderLayer.CUTOUT; }
    
    public TileEntity func_149915_a(World worldIn, int meta)
    {
    	return new TileEntityEggChangeling();
    }
    
    protected BlockStateContainer func_180661_e(){
        // VARIANT plus the four side flags; each must be listed here, or setting it on a state
        // throws.
        return new BlockStateContainer(this, new IProperty[] {VARIANT, NORTH, EAST, SOUTH, WEST});
    }
    
    public void onHatch(BlockPos pos, World worldIn)
    {
    	// Replaces the egg with a default hive nest, then clears any tile entity left at that
    	// spot.
    	worldIn.func_175656_a(pos, VOBlocks.HIVE_NEST.func_176223_P());
    	worldIn.func_175713_t(pos);
    }
    
	public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos)
    {
    	// If only the northern neighbour passes shouldConnectTo, north is true and the other three
    	// false.
    	return state
    			.func_177226_a(NORTH, BlockHive.shouldConnectTo(pos.func_177978_c(), worldIn))
    			.func_177226_a(EAST,  BlockHive.shouldConnectTo(pos.func_177974_f(), worldIn))
    			.func_177226_a(SOUTH, BlockHive.shouldConnectTo(pos.func_177968_d(), worldIn))
    			.func_177226_a(WEST,  BlockHive.shouldConnectTo(pos.func_177976_e(), worldIn));
    }
}
