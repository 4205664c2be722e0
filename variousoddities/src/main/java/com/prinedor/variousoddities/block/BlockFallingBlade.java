/*
 * A falling block shaped as a thin upright blade whose state carries a horizontal
 * BlockVORotated.FACING. The facing comes from the placer or from a dispenser and is stored in
 * metadata as its horizontal index. It also picks which slab-shaped box is used for both selection
 * and collision. While falling as an entity the blade is set to hurt what it lands on, and when
 * the fall ends it plays world event 1031 at the landing spot.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.creativetab.CreativeTabVO;
import com.prinedor.variousoddities.init.VOBlocks;

import javax.annotation.Nullable;

import net.minecraft.block.BlockDispenser;
import net.minecraft.block.BlockFalling;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.dispenser.BehaviorDefaultDispenseItem;
import net.minecraft.dispenser.IBehaviorDispenseItem;
import net.minecraft.dispenser.IBlockSource;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockFallingBlade extends BlockFalling
{
	/**
	 * Each box spans the full block in height and along one horizontal axis, but only 0.3125 to
	 * 0.6875 (six sixteenths, centred) along the other; Z_AABB is thin along Z, so a blade facing
	 * north or south lies flat across the X direction.
	 */
	public static final AxisAlignedBB Z_AABB = new AxisAlignedBB(0D, 0D, 0.3125D, 1D, 1D, 0.6875D);
	public static final AxisAlignedBB X_AABB = new AxisAlignedBB(0.3125D, 0D, 0D, 0.6875D, 1D, 1D);
	
	/**
	 * Places a blade in the block in front of the dispenser, facing the same way the dispenser
	 * faces.
	 */
	public static final IBehaviorDispenseItem DISPENSER_BEHAVIOUR = new BehaviorDefaultDispenseItem()
	{
		protected ItemStack func_82487_b(IBlockSource source, ItemStack stack)
		{
			World world = source.func_82618_k();
			EnumFacing face = (EnumFacing)source.func_189992_e().func_177229_b(BlockDispenser.field_176441_a);
            BlockPos targetPos = source.func_180699_d().func_177972_a(face);
            
            // Only an empty target is used; otherwise the stack comes back unchanged and nothing
            // is consumed.
            if(world.func_175623_d(targetPos))
            {
            	// getHorizontalIndex gives -1 for UP and DOWN, so Math.max clamps it to 0 and a
            	// vertical dispenser places a blade with horizontal index 0. The block is only set
            	// on the server, while the stack shrinks on both sides.
            	if(!world.field_72995_K)
            		world.func_180501_a(targetPos, VOBlocks.FALLING_BLADE.func_176223_P().func_177226_a(BlockVORotated.FACING, EnumFacing.func_176731_b(Math.max(0, face.func_176736_b()))), 3);
            	stack.func_190918_g(1);
            }
            return stack;
		} 
	};
	
	public BlockFallingBlade()
	{
		super(Material.field_151573_f);
		this.setBlockDefaults("falling_blade");
		this.func_149711_c(5.0F);
        this.func_149752_b(10.0F);
        this.func_149672_a(SoundType.field_185852_e);
        // The default facing is NORTH until placement or metadata sets another.
        this.func_180632_j(this.func_176223_P().func_177226_a(BlockVORotated.FACING, EnumFacing.NORTH));
	}
	
	/**
	 * The registry name is "varodd" plus nameIn, and the unlocalized name reuses that full
	 * registry string.
	 */
	public void setBlockDefaults(String nameIn)
	{
		this.func_149647_a(CreativeTabVO.BLOCKS_TAB);
		this.setRegistryName("varodd", nameIn);
		this.func_149663_c(this.getRegistryName().toString());
	}
	
	public boolean func_149686_d(IBlockState state) { return false; }

	public boolean func_149662_c(IBlockState state) { return false; }
	
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		// The facing's axis selects the box; only the Y axis reaches the default, which also gets
		// the X box.
		switch(((EnumFacing)state.func_177229_b(BlockVORotated.FACING)).func_176740_k()) 
		{
		case X:
			return X_AABB;
		case Z:
			return Z_AABB;
		default:
			return X_AABB;
		}
	}
	
	@Nullable
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos)
    {
		switch(((EnumFacing)blockState.func_177229_b(BlockVORotated.FACING)).func_176740_k()) 
		{
		case X:
			return X_AABB;
		case Z:
			return Z_AABB;
		default:
			return X_AABB;
		}
    }
	
	public IBlockState func_185499_a(IBlockState state, Rotation rot)
    {
        // Returns a state of another block unchanged, since it may not have FACING.
        return state.func_177230_c() != this ? state : state.func_177226_a(BlockVORotated.FACING, rot.func_185831_a((EnumFacing)state.func_177229_b(BlockVORotated.FACING)));
    }
	
	protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, new IProperty[] {BlockVORotated.FACING});
    }
	
	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
    {
        // Facing is the placer's horizontal facing, not the clicked face, so the blade stays
        // upright whatever surface is clicked; placer must be non-null here.
        return super.func_180642_a(worldIn, pos, facing, hitX, hitY, hitZ, meta, placer).func_177226_a(BlockVORotated.FACING, placer.func_174811_aO());
    }
	
	public IBlockState func_176203_a(int meta)
    {
        // getHorizontal wraps meta into 0 to 3, so for example meta 6 maps to index 2.
        return this.func_176223_P().func_177226_a(BlockVORotated.FACING, EnumFacing.func_176731_b(meta));
    }
	
	public int func_176201_c(IBlockState state)
    {
        // Writes the same 0 to 3 index the metadata reader expects, so saving and loading keep the
        // facing.
        return ((EnumFacing)state.func_177229_b(BlockVORotated.FACING)).func_176736_b();
    }
	
	protected void func_149829_a(EntityFallingBlock fallingEntity)
	{
		// Sets the falling entity to hurt entities it lands on.
		fallingEntity.func_145806_a(true);
	}
	
	public void func_176502_a_(World worldIn, BlockPos pos, IBlockState oldState, IBlockState newState)
	{
		// Plays world event 1031 at the landing position with data 0.
		worldIn.func_175718_b(1031, pos, 0);
	}
}
