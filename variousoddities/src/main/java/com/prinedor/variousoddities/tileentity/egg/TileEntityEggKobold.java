package com.prinedor.variousoddities.tileentity.egg;

import com.prinedor.variousoddities.entity.EntityKobold;
import com.prinedor.variousoddities.utility.registry.WorldSavedDataRegistry;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

/** A kobold egg: hatches a kobold after a day and two minutes; kobold eggs keep no registry */
public class TileEntityEggKobold extends TileEntityEgg
{
	public WorldSavedDataRegistry getDataRegistry(World world){ return null; }
	public boolean isPointValid(WorldSavedDataRegistry data){ return true; }
	public void registerPoint(WorldSavedDataRegistry data){ }
	public void removePoint(WorldSavedDataRegistry data){ }
	
	public int getInitialHatchTime(){ return 24000; }
	public int getHatchingTime(){ return 2400; }
	
	public EntityLiving getHatchling(World worldIn){ return new EntityKobold(worldIn); }
}
