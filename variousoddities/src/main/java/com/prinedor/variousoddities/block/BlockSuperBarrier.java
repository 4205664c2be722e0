/*
 * Barrier variant registered as "varodd:super_barrier". It swallows every right-click, exposes
 * only a tiny selection box near the block centre and blocks no light. On the client it shows a
 * barrier particle only while the local player holds this block or Blocks.field_180401_cv in
 * either hand.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.creativetab.CreativeTabVO;
import com.prinedor.variousoddities.init.VOBlocks;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockBarrier;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockSuperBarrier extends BlockBarrier
{
	public BlockSuperBarrier()
	{
		super();
		// Must follow super(), because it sets the creative tab, the registry name and the
		// translation key on the constructed block.
		setBlockDefaults("super_barrier");
	}
	
	public void setBlockDefaults(String nameIn)
	{
        this.func_149647_a(CreativeTabVO.BLOCKS_TAB);
        this.setRegistryName("varodd", nameIn);
        // The translation key is the full registry name string, namespace included.
        this.func_149663_c(getRegistryName().toString());
	}

	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		return true;
	}
	
	/**
	 * A 0.01-wide cube just below the block centre, used only as the box func_185496_a returns;
	 * collision uses the inherited field_185505_j.
	 */
	private static final AxisAlignedBB BOUNDING_BOX = new AxisAlignedBB(0.49D, 0.49D, 0.49D, 0.5D, 0.5D, 0.5D);
	
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos){ return BOUNDING_BOX; }
	@Nullable
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos){ return field_185505_j; }
    public int getLightOpacity(IBlockState state, IBlockAccess world, BlockPos pos){ return 0; }
    
    @SideOnly(Side.CLIENT)
    public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
    {
    	// Reads the local player from the Minecraft client singleton; the method is marked
    	// client-only.
    	EntityPlayer clientPlayer = Minecraft.func_71410_x().field_71439_g;
		ItemStack mainHand = clientPlayer.func_184614_ca(), offHand = clientPlayer.func_184592_cb();
		// The particle spawns at the block centre with zero motion, and only when at least one
		// hand holds a non-empty stack whose item is one of the two checked blocks' items.
		if((!mainHand.func_190926_b() || !offHand.func_190926_b() ) && (mainHand.func_77973_b() == ItemBlock.func_150898_a(VOBlocks.SUPER_BARRIER) || offHand.func_77973_b() == ItemBlock.func_150898_a(VOBlocks.SUPER_BARRIER) ||
																		mainHand.func_77973_b() == ItemBlock.func_150898_a(Blocks.field_180401_cv) || offHand.func_77973_b() == ItemBlock.func_150898_a(Blocks.field_180401_cv)))
			worldIn.func_190523_a(EnumParticleTypes.BARRIER.func_179348_c(), (double)pos.func_177958_n() + 0.5D, (double)pos.func_177956_o() + 0.5D, (double)pos.func_177952_p() + 0.5D, 0D, 0D, 0D, new int[0]);
    }
}
