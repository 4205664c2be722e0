/*
 * Each server tick the egg makes sure its point is in the world's registry, then ages by one. Once
 * age reaches the initial hatch time plus the hatching time, it spawns the hatchling at the centre
 * of its block's floor with a random yaw, removes its point, and lets the egg block handle
 * hatching, or clears the position if the block is not an egg. Subclasses supply the registry, the
 * point handling, both times and the hatchling.
 */
package com.prinedor.variousoddities.tileentity.egg;

import com.prinedor.variousoddities.block.egg.BlockEgg;
import com.prinedor.variousoddities.utility.registry.WorldSavedDataRegistry;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLiving;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.world.World;

/**
 * An egg that rests for its initial hatch time, then hatches over its hatching time: the hatchling
 * is set at the egg and the egg block hatches. The egg keeps its place in the world's egg registry
 * while it lies there.
 */
public abstract class TileEntityEgg extends TileEntity implements ITickable
{
	private int age = 0;
	
	public abstract WorldSavedDataRegistry getDataRegistry(World world);
	public abstract boolean isPointValid(WorldSavedDataRegistry data);
	public abstract void registerPoint(WorldSavedDataRegistry data);
	public abstract void removePoint(WorldSavedDataRegistry data);
	
	public abstract int getInitialHatchTime();
	public abstract int getHatchingTime();
	public abstract EntityLiving getHatchling(World worldIn);
	
	/**
	 * True from the initial hatch time on.
	 */
	public boolean isHatching(){ return age >= getInitialHatchTime(); }
	
	public void func_73660_a()
	{
		World world = func_145831_w();
		if(world.field_72995_K)
			return;
		WorldSavedDataRegistry data = getDataRegistry(world);
		// Registers again on any tick where the point is missing, so an egg whose point was lost
		// gets it back; a null registry skips all registry work.
		if(data != null && !isPointValid(data))
			registerPoint(data);
		// With times of 100 and 50, the egg hatches on the tick when age reaches 150.
		if(++age < getInitialHatchTime() + getHatchingTime())
			return;
		
		EntityLiving hatchling = getHatchling(world);
		hatchling.func_70012_b(field_174879_c.func_177958_n() + 0.5D, field_174879_c.func_177956_o(), field_174879_c.func_177952_p() + 0.5D, world.field_73012_v.nextFloat() * 360F, 0F);
		world.func_72838_d(hatchling);
		if(data != null)
			removePoint(data);
		Block block = world.func_180495_p(field_174879_c).func_177230_c();
		if(block instanceof BlockEgg)
			((BlockEgg)block).onHatch(field_174879_c, world);
		else
			world.func_175698_g(field_174879_c);
	}
	
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		age = compound.func_74762_e("Age");
	}
	
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		compound.func_74768_a("Age", age);
		return compound;
	}
}
