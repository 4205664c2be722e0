/*
 * Rod block that faces one of six directions and is shaped as a thin bar along its facing's axis,
 * with X_AABB, Y_AABB and Z_AABB built once from two lengths. It acts as a ladder, pistons cannot
 * move it, and the constructor gives it a resistance of 6000001. Placement takes the facing from
 * the clicked face and flips it when the clicked rod already faces that way. On the server, a
 * sneaking player's click takes the rod back as an item.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.creativetab.CreativeTabVO;
import com.prinedor.variousoddities.init.VOBlocks;

import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockRodImmovable extends BlockVO
{
	public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");
	
	/**
	 * Both lengths are centred on 0.5: the minor one gives 0.425 to 0.575 across the rod, and the
	 * major one gives 0.065 to 0.935 along it.
	 */
	private static final double minorLength = 0.15D;
	private static final double majorLength = 0.87D;
	
	/**
	 * minorLength and majorLength are constant literals, so makeBoundingBox sees their values even
	 * though it runs during static initialisation.
	 */
	protected static final AxisAlignedBB X_AABB = makeBoundingBox(EnumFacing.Axis.X);
	protected static final AxisAlignedBB Y_AABB = makeBoundingBox(EnumFacing.Axis.Y);
	protected static final AxisAlignedBB Z_AABB = makeBoundingBox(EnumFacing.Axis.Z);
	
	public BlockRodImmovable()
	{
		super("rod_immovable", Material.field_175972_I);
		this.func_149647_a(CreativeTabVO.LOOT_TAB);
		// FACING defaults to UP, so a state built without placement is a vertical rod.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.UP));
		this.func_149722_s();
		this.func_149752_b(6000001.0F);
		this.func_149649_H();
		this.field_149785_s = true;
	}
	
	public EnumBlockRenderType func_149645_b(IBlockState state) { return EnumBlockRenderType.MODEL; }
	
	public boolean func_149662_c(IBlockState state) { return false; }
	public boolean func_149686_d(IBlockState state) { return false; }
	
	public EnumPushReaction func_149656_h(IBlockState state) { return EnumPushReaction.BLOCK; }
	
	@SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() { return BlockRenderLayer.CUTOUT; }
	
	/**
	 * The collision box is the same thin bar as the bounding box, so only the rod itself blocks
	 * movement.
	 */
	public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) { return this.func_185496_a(blockState, worldIn, pos); }
	
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
        switch(((EnumFacing)state.func_177229_b(FACING)).func_176740_k())
        {
	        case X:
	        	return X_AABB;
	        case Z:
	        	return Z_AABB;
	        case Y:
	        default:
	            return Y_AABB;
        }
    }
	
	public boolean isLadder(IBlockState state, IBlockAccess world, BlockPos pos, EntityLivingBase entity) { return true; }
	
	@SideOnly(Side.CLIENT)
	public float func_185485_f(IBlockState state) { return 1F; }
	
	/**
	 * Only the server removes the block and gives the item, and only for a sneaking player
	 * (func_70093_af). A non-sneaking click returns false there, while the client always returns
	 * true.
	 */
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		if(!worldIn.field_72995_K)
		{
			if(playerIn.func_70093_af())
			{
				worldIn.func_175698_g(pos);
				playerIn.func_191521_c(new ItemStack(VOBlocks.ROD_IMMOVABLE));
				return true;
			}
			return false;
		}
		else
			return true;
	}
	
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[] {FACING}); }
	
	/**
	 * The neighbour read here is the block that was clicked. If it is a rod facing the same way as
	 * the clicked face, the new rod takes the opposite facing, so clicking the top of a rod facing
	 * UP yields DOWN. In every other case the rod faces the clicked face.
	 */
	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
	{
		IBlockState iblockstate = worldIn.func_180495_p(pos.func_177972_a(facing.func_176734_d()));
		if(iblockstate.func_177230_c() == VOBlocks.ROD_IMMOVABLE)
		{
			EnumFacing enumfacing = (EnumFacing)iblockstate.func_177229_b(FACING);
			if(enumfacing == facing)
				return this.func_176223_P().func_177226_a(FACING, facing.func_176734_d());
		}
		
		return this.func_176223_P().func_177226_a(FACING, facing);
	}
	
	public static EnumFacing getFacing(int meta)
	{
		// Keeps the low three bits, so 0 to 5 map to a facing and 6 or 7 give null; for example,
		// meta 13 masks to 5.
		int i = meta & 7;
		return i > 5 ? null : EnumFacing.func_82600_a(i);
	}
	
	public IBlockState func_176203_a(int meta)
	{
		IBlockState iblockstate = this.func_176223_P();
		// Unlike getFacing, this passes meta on unmasked; func_176201_c writes the value that is
		// read here.
		iblockstate = iblockstate.func_177226_a(FACING, EnumFacing.func_82600_a(meta));
		return iblockstate;
	}
	
	public int func_176201_c(IBlockState state) { return ((EnumFacing)state.func_177229_b(FACING)).func_176745_a(); }
	
	public IBlockState func_185499_a(IBlockState state, Rotation rot) { return state.func_177226_a(FACING, rot.func_185831_a((EnumFacing)state.func_177229_b(FACING))); }
	
    /**
     * Starts from a centred cube of minorLength per side and stretches only the given axis to
     * majorLength. For Y this gives x and z from 0.425 to 0.575 and y from 0.065 to 0.935.
     */
    private static AxisAlignedBB makeBoundingBox(EnumFacing.Axis axis)
    {
        // Mimimal and maximal length of minor slither
        double miLMin = 0.5D - (minorLength / 2);
        double miLMax = 0.5D + (minorLength / 2);
        // Minimal and maximal length of major slither
        double maLMin = 0.5D - (majorLength / 2);
        double maLMax = 0.5D + (majorLength / 2);
        
        double xMin = miLMin;
        double yMin = miLMin;
        double zMin = miLMin;
        double xMax = miLMax;
        double yMax = miLMax;
        double zMax = miLMax;
        
        switch(axis)
        {
	        case X:
	            xMin = maLMin;
	            xMax = maLMax;
	            break;
	        case Z:
	            zMin = maLMin;
	            zMax = maLMax;
	            break;
	        case Y:
	            yMin = maLMin;
	            yMax = maLMax;
        }
        
        return new AxisAlignedBB(xMin, yMin, zMin, xMax, yMax, zMax);
    }
}
