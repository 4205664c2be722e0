/*
 * Keeps, for one world, a list of active endgame IDs that may contain repeats; the number of
 * copies of an ID is its intensity. Adding and removing both change the list and then call
 * func_76185_a. The list is written to and read back from an "Endgames" list of strings. get
 * fetches the shared instance from per-world storage, creating it if needed.
 */
package com.prinedor.variousoddities.utility.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.common.util.Constants;

/** WorldSavedData instance that stores any endgames that have been initiated */
public class WorldSavedDataPact extends WorldSavedData
{
	private static final String DATA_NAME = "varodd_pacts";
	public static final boolean IS_GLOBAL = false;
	/**
	 * Duplicates are allowed, because each add appends; adding the same ID twice counts twice.
	 */
	private List<ResourceLocation> activeEndgames = new ArrayList<>();
	
	public WorldSavedDataPact(String name)
	{
		super(name);
	}
	
	public WorldSavedDataPact()
	{
		super(DATA_NAME);
	}
	
	public List<ResourceLocation> getEndgames(){ return this.activeEndgames; }
	
	public void addActiveEndgame(ResourceLocation endgame)
	{
		activeEndgames.add(endgame);
		func_76185_a();
	}
	
	public void removeActiveEndgame(ResourceLocation endgame)
	{
		// Only the first matching entry is removed, which lowers the intensity by one: [a, b, a]
		// becomes [b, a].
		if(!activeEndgames.contains(endgame)) return;
		activeEndgames.remove(endgame);
		func_76185_a();
	}
	
	public boolean isEndgameActive(ResourceLocation endgame)
	{
		return this.activeEndgames.contains(endgame);
	}
	
	public int getEndgameIntensity(ResourceLocation endgameIn)
	{
		// Counts the copies of the ID, so [a, b, a] gives 2 for a and 0 for any ID that is absent.
		int tally = 0;
		for(ResourceLocation endgame : activeEndgames)
			if(endgame.equals(endgameIn)) tally++;
		return tally;
	}
	
	public void func_76184_a(NBTTagCompound nbt)
	{
		// Stored strings are appended to whatever the list already holds. A missing Endgames tag
		// leaves the list unchanged.
		if(nbt.func_74764_b("Endgames"))
		{
			NBTTagList endgames = nbt.func_150295_c("Endgames", Constants.NBT.TAG_STRING);
			for(int i=0; i<endgames.func_74745_c(); ++i)
				activeEndgames.add(new ResourceLocation(endgames.func_150307_f(i)));
		}
	}
	
	public NBTTagCompound func_189551_b(NBTTagCompound compound)
	{
		// An empty list writes no tag, and reading treats a missing tag as no endgames.
		if(!activeEndgames.isEmpty())
		{
			NBTTagList endgames = new NBTTagList();
			for(ResourceLocation e : activeEndgames)
				endgames.func_74742_a(new NBTTagString(e.toString()));
			compound.func_74782_a("Endgames", endgames);
		}
		return compound;
	}
	
	/** Retrieve or create data instance */
	public static WorldSavedDataPact get(World worldIn)
	{
		MapStorage storage = worldIn.getPerWorldStorage();
		// The lookup is keyed by DATA_NAME. A missing instance is created and registered under
		// that key, so later calls return the same object.
		WorldSavedDataPact instance = (WorldSavedDataPact)storage.func_75742_a(WorldSavedDataPact.class, DATA_NAME);

		if(instance == null)
		{
			instance = new WorldSavedDataPact();
			storage.func_75745_a(DATA_NAME, instance);
		}
		return instance;
	}
}
