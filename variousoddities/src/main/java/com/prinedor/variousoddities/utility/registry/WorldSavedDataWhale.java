/*
 * Issues increasing stomach IDs and saves the last one issued under "LastStomach". Instances must
 * come from get, which sets the world field that getNewStomachID relies on.
 */
package com.prinedor.variousoddities.utility.registry;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldSavedData;

public class WorldSavedDataWhale extends WorldSavedData
{
	private static final String DATA_NAME = "varodd_whale";
	public static final boolean IS_GLOBAL = true;
	
	private World world;
	
	/** Last stomach that was created, iterated and assigned to new stomachs */
	int lastStomach = -1;
	
	
	public WorldSavedDataWhale()
	{
		super(DATA_NAME);
	}
	
	public WorldSavedDataWhale(String nameIn)
	{
		super(nameIn);
	}
	
	public void func_76184_a(NBTTagCompound nbt)
	{
		lastStomach = nbt.func_74762_e("LastStomach");
	}
	
	public NBTTagCompound func_189551_b(NBTTagCompound compound)
	{
		compound.func_74768_a("LastStomach", lastStomach);
		return compound;
	}
	
	/** Iterates then returns the next available stomach ID */
	public int getNewStomachID()
	{
		// Because the counter starts at -1, the first call returns 0 and the next returns 1. The
		// increment comes first, so the value returned is the new one.
		lastStomach++;
		func_76185_a();
		// This uses world, so it fails unless the instance came from get. The instance is
		// registered again under DATA_NAME.
		world.func_175693_T().func_75745_a(DATA_NAME, WorldSavedDataWhale.this);
		return lastStomach;
	}
	
	/** Retrieve or create data instance */
	public static WorldSavedDataWhale get(World world)
	{
		MapStorage storage = world.func_175693_T();
		WorldSavedDataWhale instance = (WorldSavedDataWhale)storage.func_75742_a(WorldSavedDataWhale.class, DATA_NAME);

		if(instance == null)
		{
			instance = new WorldSavedDataWhale();
			instance.world = world;
			storage.func_75745_a(DATA_NAME, instance);
		}
		
		// The world is set on found instances too, since one already in storage may never have had
		// its world assigned.
		instance.world = world;
		return instance;
	}
}
