package com.prinedor.variousoddities.tileentity;

import com.prinedor.variousoddities.block.BlockCampfireBase;
import com.prinedor.variousoddities.init.VOBlocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** The fuel of a campfire: burns down only while the campfire is lit, and the fire goes once it runs out */
public class TileEntityCampfire extends TileEntity implements ITickable
{
	private int burnTime = 0;
	
	public void setBurnTimeRemaining(int ticks)
	{
		burnTime = ticks;
		func_70296_d();
	}
	
	public void func_73660_a()
	{
		if(func_145831_w().field_72995_K || func_145831_w().func_180495_p(field_174879_c).func_177230_c() != VOBlocks.CAMPFIRE_LIT)
			return;
		if(--burnTime <= 0)
			func_145831_w().func_175698_g(field_174879_c);
	}
	
	/** Kept while the campfire changes between unlit and lit */
	public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newSate)
	{
		return !(newSate.func_177230_c() instanceof BlockCampfireBase);
	}
	
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		burnTime = compound.func_74762_e("BurnTime");
	}
	
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		compound.func_74768_a("BurnTime", burnTime);
		return compound;
	}
}
