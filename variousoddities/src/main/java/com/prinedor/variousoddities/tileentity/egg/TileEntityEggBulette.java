/*
 * Ties this egg tile entity to the egg registry as a bulette egg. The registry comes from
 * WorldSavedDataEggs, where the egg's point is checked and added under EggType.BULETTE. Removal
 * passes only func_174877_v(), with no type. Hatching yields a new EntityBulette whose age is set
 * to its negated maximum.
 */
package com.prinedor.variousoddities.tileentity.egg;

import com.prinedor.variousoddities.entity.hostile.EntityBulette;
import com.prinedor.variousoddities.utility.registry.WorldSavedDataEggs;
import com.prinedor.variousoddities.utility.registry.WorldSavedDataRegistry;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class TileEntityEggBulette extends TileEntityEgg
{
	public WorldSavedDataRegistry getDataRegistry(World world) 
	{
		return WorldSavedDataEggs.get(this.func_145831_w());
	}

	/** Checks whether the egg's position is registered in the WSD for eggs */
	public boolean isPointValid(WorldSavedDataRegistry data)
	{
		// The registry is cast to WorldSavedDataEggs without a check, so any other
		// WorldSavedDataRegistry passed here throws a ClassCastException.
		return ((WorldSavedDataEggs)data).isPointValid(field_174879_c, WorldSavedDataEggs.EggType.BULETTE);
	}
	
	/** Registers the point to a WSD */
	public void registerPoint(WorldSavedDataRegistry data)
	{
		((WorldSavedDataEggs)data).addEgg(field_174879_c, WorldSavedDataEggs.EggType.BULETTE);
	}
	
	/** Removes the point from a WSD */
	public void removePoint(WorldSavedDataRegistry data)
	{
		((WorldSavedDataEggs)data).removeEgg(func_174877_v());
	}
	
	public int getInitialHatchTime() { return 48000; }
	public int getHatchingTime() { return 3600; }

	public EntityLiving getHatchling(World worldIn)
	{
		EntityBulette baby = new EntityBulette(worldIn);
		// The age is set to the negative of getMaxAge(), so a maximum age of 20 would give an age
		// of -20.
		baby.setAge(-baby.getMaxAge());
		return baby;
	}
}
