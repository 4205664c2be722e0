/*
 * Kobold egg, a smaller egg block that gets a TileEntityEggKobold only as the NORMAL variant. When
 * a player who is not in creative mode breaks it without Silk Touch, nearby kobolds are turned
 * against that player.
 */
package com.prinedor.variousoddities.block.egg;

import com.prinedor.variousoddities.entity.EntityKobold;
import com.prinedor.variousoddities.tileentity.egg.TileEntityEggKobold;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockEggKobold extends BlockEgg
{
	/**
	 * 0.62 wide on x and z (0.19 to 0.81) and 0.8 tall.
	 */
	protected static final AxisAlignedBB EGG_AABB = new AxisAlignedBB(0.19D, 0.0D, 0.19D, 0.81D, 0.8D, 0.81D);
	
	public BlockEggKobold()
	{
		super("egg_kobold", Material.field_151566_D);
		this.func_149711_c(1.5F);
        this.func_149752_b(10.0F);
	}
	
	@Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        return EGG_AABB;
    }
	
	public TileEntity func_149915_a(World worldIn, int meta)
	{
		return meta == BlockEgg.EnumType.NORMAL.getMetadata() ? new TileEntityEggKobold() : null;
	}
	
	@Override
	public boolean canSilkHarvest(World world, BlockPos pos, IBlockState state, EntityPlayer player) { return true; }
	
	@Override
	public void func_180657_a(World worldIn, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack stack)
	{
		super.func_180657_a(worldIn, player, pos, state, te, stack);
		// Runs after the normal harvest. Only kobolds inside the player's bounding box grown by 16
		// blocks that have no current target switch to the player, so kobolds already fighting
		// keep their target.
		if(player != null && !player.func_184812_l_() && EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, stack) == 0)
		{
			List<EntityKobold> kobolds = worldIn.func_72872_a(EntityKobold.class, player.func_174813_aQ().func_186662_g(16.0D));
			for(EntityKobold kobold : kobolds)
				if(kobold.func_70638_az() == null)
					kobold.func_70624_b(player);
		}
	}
}
