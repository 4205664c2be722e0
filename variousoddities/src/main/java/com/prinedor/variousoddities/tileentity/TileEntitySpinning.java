package com.prinedor.variousoddities.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;

public abstract class TileEntitySpinning extends TileEntity implements ITickable
{
	/** Ticks spent spinning */
	protected int brewTime;
	
	/** Called every 60 ticks while this block is spinning and has items to spin */
	public abstract void onBrewPeriod();
	
	@Override
	public void func_73660_a()
	{
		if(isWorking())
		{
			this.setBrewTime(this.getBrewTime() + 1);
			
			// A period fires on every 60th consecutive working tick. Any idle tick resets the
			// count to 0, so an interruption starts the wait over.
			if(getBrewTime() % 60 == 0)
				this.onBrewPeriod();
		}
		else
			this.setBrewTime(0);
	}
	
	/** Whether this has work to do and is able to do it */
	public boolean isWorking()
	{
		return this.hasWork() && this.canWork();
	}
	
	public abstract boolean hasWork();
	public abstract boolean canWork();
	
	/** Gets the time, in ticks, that this has been spinning */
	public int getBrewTime() {
		return brewTime;
	}
	
	public void setBrewTime(int time)
	{
		// Integer.MAX_VALUE is stored as 0, so the next increment can never overflow to a negative
		// value.
		brewTime = time != Integer.MAX_VALUE ? time : 0;
	}
	
	/** Read the TileEntity's NBT data */
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		// This assigns the field directly, bypassing the wrap in setBrewTime.
		this.brewTime = compound.func_74762_e("BrewTime");
	}
	
	/** Write data to the TileEntity */
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		compound.func_74768_a("BrewTime", this.getBrewTime());
		return compound;
	}
}
