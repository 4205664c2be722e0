/*
 * A stone statue block that faces one of four horizontal directions and keeps its tile entity's
 * data when broken. Placement takes the facing from the placer, and the facing is stored in
 * metadata as a horizontal index. On removal, the tile entity is written into a dropped item so
 * that placing the item restores it. The statue is neither full nor opaque, and a thinner box is
 * used for selection and collision.
 */
package com.prinedor.variousoddities.block.dwarf;

import com.prinedor.variousoddities.block.BlockVOContainer;
import com.prinedor.variousoddities.tileentity.dwarf.TileEntityDwarf;

import java.util.Random;

import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockDwarf extends BlockVOContainer
{
	/**
	 * Limited to the horizontal plane, so only four values exist and each fits the index stored in
	 * metadata.
	 */
	public static final PropertyDirection FACING = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);
	/**
	 * Spans 0.2 to 0.8 on x and z at full height, giving a column 0.6 wide centred in the block
	 * space.
	 */
	public static final AxisAlignedBB AABB = new AxisAlignedBB(0.2D, 0.0D, 0.2D, 0.8D, 1.0D, 0.8D);
	
	public BlockDwarf()
	{
		super("dwarf_statue", Material.field_151576_e);
		this.func_180632_j(this.func_176223_P().func_177226_a(FACING, EnumFacing.NORTH));
		this.func_149711_c(3.0F);
		this.func_149752_b(5.0F);
		setHarvestLevel("pickaxe", 1);
	}
	
	public TileEntity func_149915_a(World worldIn, int meta){ return new TileEntityDwarf(worldIn); }
	
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, new IProperty[] {FACING});
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return AABB;
	}
	
	public AxisAlignedBB getCollisionBoundingBox(IBlockAccess worldIn, BlockPos pos)
	{
		return AABB;
	}
	
	public EnumPushReaction func_149656_h(IBlockState state) {
		return EnumPushReaction.BLOCK;
	}
	
	public EnumBlockRenderType func_149645_b(IBlockState state){
		return EnumBlockRenderType.MODEL;
	}
	
	public boolean func_149730_j(IBlockState state){
		return false;
	}
	
	public boolean func_149662_c(IBlockState state){ return false; }
	public boolean func_176214_u(IBlockState blockState){ return true; }
	/**
	 * Returns 0 so the normal drop path yields nothing, and the only item comes from func_180663_b
	 * with the tile data attached.
	 */
	public int func_149745_a(Random random){ return 0; }
	
	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		TileEntity tile = worldIn.func_175625_s(pos);
		if(tile instanceof TileEntityDwarf)
		{
			TileEntityDwarf dwarfTile = (TileEntityDwarf)tile;
			ItemStack itemstack = new ItemStack(Item.func_150898_a(this));
			NBTTagCompound stackData = new NBTTagCompound();
			// The tile's saved NBT goes under "BlockEntityTag", which the item block reads on
			// placement to copy back into the new tile entity.
			stackData.func_74782_a("BlockEntityTag", dwarfTile.func_189515_b(new NBTTagCompound()));
			itemstack.func_77982_d(stackData);
            func_180635_a(worldIn, pos, itemstack);
            worldIn.func_175666_e(pos, state.func_177230_c());
		}
		super.func_180663_b(worldIn, pos, state);
	}
	
	/**
	 * Convert the given metadata into a BlockState for this Block
	 */
	public IBlockState func_176203_a(int meta)
	{
		// Inverse of func_176736_b in func_176201_c, so stored values 0 to 3 round-trip to the
		// same facing.
		return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta));
	}
	
	/**
	 * Called by ItemBlocks just before a block is actually set in the world, to allow for adjustments to the
	 * IBlockstate
	 */
	@Override
	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
	{
		// Uses only the placer's horizontal facing and ignores the clicked face and hit position.
		return this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO());
	}
	
	/**
	 * Convert the BlockState into the correct metadata value
	 */
	@Override
	public int func_176201_c(IBlockState state)
	{
		return ((EnumFacing)state.func_177229_b(FACING)).func_176736_b();
	}
}
