/*
 * Keeps a per-world map of Lim waypoint positions to names, saved with the world under the name
 * "varodd_lim". get() fetches or creates the instance and sets its world on every call, and that
 * world must be set before any method that checks blocks, because validity means the block at the
 * position is LIM_WAYPOINT. Adding and renaming mark the data changed and, on the server,
 * broadcast the change to all clients. Saving first drops entries whose block is gone, then writes
 * positions and names as two parallel lists that loading pairs back up by index.
 */
package com.prinedor.variousoddities.utility;

import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.init.VOBlocks;
import com.prinedor.variousoddities.network.PacketHandler;
import com.prinedor.variousoddities.network.PacketLimWaypoint;
import com.prinedor.variousoddities.utility.namegen.NameBook;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagIntArray;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldSavedData;

public class WorldSavedDataLim extends WorldSavedData
{
	private static final String DATA_NAME = "varodd_lim";
	public static final boolean IS_GLOBAL = false;
	
	private World world;
	private final Map<BlockPos,String> knownWaypoints = new HashMap<>();
	
	public WorldSavedDataLim()
	{
		super(DATA_NAME);
	}
	
	public WorldSavedDataLim(String nameIn)
	{
		super(nameIn);
	}

	@Override
	public void func_76184_a(NBTTagCompound nbt)
	{
		// Tag type 11 is an int-array list and 8 a string list; entry i of each belongs to the
		// same waypoint, and each int array holds x, y, z.
		NBTTagList waypoints = nbt.func_150295_c("Waypoints", 11);
		NBTTagList names = nbt.func_150295_c("Names", 8);
		for(int i=0; i<waypoints.func_74745_c(); ++i)
		{
			NBTTagIntArray coords = (NBTTagIntArray)waypoints.func_179238_g(i);
			final int[] values = coords.func_150302_c();
			final String name = ((NBTTagString)names.func_179238_g(i)).func_150285_a_();
			final BlockPos pos = new BlockPos(values[0], values[1], values[2]);
			knownWaypoints.put(pos, name);
		}
		VariousOddities.log.info("Loaded the following Lim waypoints:");
		for(BlockPos pos : getAllWaypoints())
			VariousOddities.log.info("*  "+knownWaypoints.get(pos)+" at "+pos);
	}
	
	public NBTTagCompound func_189551_b(NBTTagCompound compound)
	{
		// Validation needs world, so saving relies on get() having set it.
		validateWaypoints();
		
		NBTTagList waypoints = new NBTTagList();
		NBTTagList names = new NBTTagList();
		// Both lists are filled in the same loop so their indices stay aligned for the reader.
		for(BlockPos pos : knownWaypoints.keySet())
		{
			final int[] coords = new int[]{pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()};
			waypoints.func_74742_a(new NBTTagIntArray(coords));
			names.func_74742_a(new NBTTagString(knownWaypoints.get(pos)));
		}
		compound.func_74782_a("Waypoints", waypoints);
		compound.func_74782_a("Names", names);
		return compound;
	}
	
	public static WorldSavedDataLim get(World worldIn)
	{
		MapStorage storage = worldIn.getPerWorldStorage();
		WorldSavedDataLim instance = (WorldSavedDataLim)storage.func_75742_a(WorldSavedDataLim.class, DATA_NAME);
		
		if(instance == null)
		{
			instance = new WorldSavedDataLim();
			storage.func_75745_a(DATA_NAME, instance);
		}
		
		// Set on every fetch, since instances created by the storage during loading have no world
		// of their own.
		instance.setWorld(worldIn);
		return instance;
	}
	
	public void setWorld(World worldIn) { world = worldIn; }
	
	public List<BlockPos> getAllWaypoints() { return new ArrayList<>(knownWaypoints.keySet()); }
	
	public Map<BlockPos, String> getNamedWaypoints()
	{
		Map<BlockPos, String> named = new HashMap<>();
		for(BlockPos pos : knownWaypoints.keySet())
		{
			final String name = knownWaypoints.get(pos);
			// Waypoints with an empty name are left out.
			if(name.length() > 0)
				named.put(pos, name);
		}
		return named;
	}
	
	public boolean hasWaypoints() { return !knownWaypoints.isEmpty(); }
	
	public void validateWaypoints()
	{
		List<BlockPos> invalid = new ArrayList<>();
		
		for(BlockPos pos : getAllWaypoints())
			if(!isPointValid(pos))
				invalid.add(pos);
		
		for(BlockPos inv : invalid)
			knownWaypoints.remove(inv);
	}
	
	public boolean isPointValid(BlockPos point)
	{
		return world.func_180495_p(point).func_177230_c() == VOBlocks.LIM_WAYPOINT;
	}
	
	/**
	 * Without a name, one is generated from the world's random source.
	 */
	public boolean addWaypoint(BlockPos pos) { return addWaypoint(pos, NameBook.createName(world.field_73012_v, NameBook.LUMINAN)); }
	
	public boolean addWaypoint(BlockPos pos, String name)
	{
		if(!isPointValid(pos))	return false;
		
		knownWaypoints.put(pos, name);
		// Only broadcasts when field_72995_K is false; removal below sends no packet at all.
		if(!world.field_72995_K)
			PacketHandler.sendToAll(new PacketLimWaypoint(pos, name));
		func_76185_a();
		
		return true;
	}
	
	public boolean renameWaypoint(BlockPos pos, String name)
	{
		if(!knownWaypoints.containsKey(pos))	return false;
		
		VariousOddities.log.info("Renamed Lim waypoint at "+pos+" to "+name);
		knownWaypoints.put(pos, name);
		if(!world.field_72995_K)
			PacketHandler.sendToAll(new PacketLimWaypoint(pos, name));
		func_76185_a();
		return true;
	}
	
	public boolean removeWaypoint(BlockPos pos)
	{
		if(!knownWaypoints.containsKey(pos))	return false;
		
		knownWaypoints.remove(pos);
		func_76185_a();
		
		return true;
	}
	
	public BlockPos getNearestWaypoint(BlockPos pos)
	{
		BlockPos nearest = null;
		double dist = Double.MAX_VALUE;
		
		for(BlockPos point : getAllWaypoints())
		{
			// Points whose block has gone are skipped; if none remain the result is null.
			if(!isPointValid(point))	continue;
			
			final double distance = pos.func_185332_f(point.func_177958_n(), point.func_177956_o(), point.func_177952_p());
			// Strict less-than keeps the first of equal distances, e.g. from the origin, (3,4,0)
			// at distance 5 beats (10,0,0) at distance 10.
			if(distance < dist)
			{
				dist = distance;
				nearest = point;
			}
		}
		return nearest;
	}
	
	public List<BlockPos> getLoadedWaypoints()
	{
		List<BlockPos> loaded = new ArrayList<>();
		
		for(BlockPos point : getAllWaypoints())
			if(world.func_175667_e(point))
				loaded.add(point);
		
		return loaded;
	}
	
	public String getWaypointName(BlockPos pos)
	{
		if(knownWaypoints.containsKey(pos))
			return knownWaypoints.get(pos);
		else
			return null;
	}
}
