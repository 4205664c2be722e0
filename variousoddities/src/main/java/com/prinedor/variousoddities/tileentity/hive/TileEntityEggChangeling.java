/*
 * An egg that reuses the parent egg behaviour with fixed timings, hatches an EntityChangeling and
 * keeps three counters that move on every update.
 */
package com.prinedor.variousoddities.tileentity.hive;

import com.prinedor.variousoddities.entity.changeling.EntityChangeling;
import com.prinedor.variousoddities.tileentity.egg.TileEntityEgg;
import com.prinedor.variousoddities.utility.registry.WorldSavedDataRegistry;

import java.util.Random;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class TileEntityEggChangeling extends TileEntityEgg
{
	private static final Random rand = new Random();
	/**
	 * X and Z start at a random value from 0 to 999 and Y starts at zero. Each direction is set to
	 * +1 or -1 once per instance, so X=500 with dirX=-1 becomes 499 after one update.
	 */
	public int tickCountX = rand.nextInt(1000), tickCountY = 0, tickCountZ = rand.nextInt(1000), dirX = rand.nextBoolean() ? 1 : -1, dirZ = rand.nextBoolean() ? 1 : -1;
	
	public int getInitialHatchTime() { return 24000; }
	public int getHatchingTime() { return 1200; }
	
	public EntityLiving getHatchling(World worldIn) { return new EntityChangeling(worldIn); }
	/**
	 * No registry is returned. Every point counts as valid, and registering or removing a point
	 * does nothing.
	 */
	public WorldSavedDataRegistry getDataRegistry(World world) { return null; }
	public boolean isPointValid(WorldSavedDataRegistry data) { return true; }
	public void registerPoint(WorldSavedDataRegistry data) { }
	public void removePoint(WorldSavedDataRegistry data) { }

	public void func_73660_a()
	{
		// The parent update runs first, then the counters move.
		super.func_73660_a();
		
		tickCountX += dirX;
		tickCountY += 1;
		tickCountZ += dirZ;
	}
}
