package com.prinedor.variousoddities.entity;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** The unseen point a spyglass looks from: it hangs still and lapses when its time is up */
public class EntitySpyglass extends Entity
{
	/** Ticks left before the sensor lapses */
	private int life = 20;
	
	public EntitySpyglass(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.1F, 0.1F);
		this.func_189654_d(true);
		this.field_70145_X = true;
		this.func_82142_c(true);
	}
	
	protected void func_70088_a(){ }
	
	public void func_70071_h_()
	{
		super.func_70071_h_();
		if(!field_70170_p.field_72995_K && --life <= 0)
			func_70106_y();
	}
	
	protected void func_70037_a(NBTTagCompound compound){ this.life = compound.func_74762_e("Life"); }
	
	protected void func_70014_b(NBTTagCompound compound){ compound.func_74768_a("Life", life); }
}
