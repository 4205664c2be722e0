package com.prinedor.variousoddities.utility.registry;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapStorage;

/** The positions of the eggs laid in one dimension, by kind */
public class WorldSavedDataEggs extends WorldSavedDataRegistry
{
	private static final String DATA_NAME = "varodd_eggs";
	public static final boolean IS_GLOBAL = false;
	
	public WorldSavedDataEggs()
	{
		super(DATA_NAME);
	}
	
	public WorldSavedDataEggs(String name)
	{
		super(name);
	}
	
	public void addEgg(BlockPos pos, EggType type)
	{
		addPoint(pos, type.getName());
	}
	
	public boolean removeEgg(BlockPos pos)
	{
		return removePoint(pos);
	}
	
	/** Whether an egg of this kind is registered at the position */
	public boolean isPointValid(BlockPos pos, EggType type)
	{
		return type.getName().equals(getPointType(pos));
	}
	
	/** Retrieve or create data instance */
	public static WorldSavedDataEggs get(World worldIn)
	{
		MapStorage storage = worldIn.getPerWorldStorage();
		WorldSavedDataEggs instance = (WorldSavedDataEggs)storage.func_75742_a(WorldSavedDataEggs.class, DATA_NAME);
		
		if(instance == null)
		{
			instance = new WorldSavedDataEggs();
			storage.func_75745_a(DATA_NAME, instance);
		}
		return instance;
	}
	
	public static enum EggType
	{
		BULETTE("bulette");
		
		private final String name;
		
		private EggType(String nameIn)
		{
			this.name = nameIn;
		}
		
		public String getName() { return this.name; }
	}
}
