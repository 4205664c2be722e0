/*
 * Changeling base for rifts that fixes the possible rooms to four types and maps each type to a
 * changeling behaviour. A static search scans the world's loaded tile entities for the nearest
 * changeling rift in range. The hive block and spread methods are empty defaults for subclasses.
 */
package com.prinedor.variousoddities.tileentity.hive;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class TileEntityRiftChangeling extends TileEntityRift
{
	protected static final EnumHiveRoom[] ROOMS = new EnumHiveRoom[] {
			EnumHiveRoom.HATCHERY,
			EnumHiveRoom.STORAGE,
			EnumHiveRoom.RITUAL,
			EnumHiveRoom.GARDEN};
	
	public EnumHiveRoom[] getPossibleRooms() { return ROOMS; }
	
	public HiveRoomBehaviours.HiveRoomBehaviour getBehaviourForRoom(EnumHiveRoom room)
	{
		switch(room)
		{
		case GARDEN:
			return HiveRoomBehaviours.CHANGELING_GARDEN;
		case HATCHERY:
			return HiveRoomBehaviours.CHANGELING_HATCHERY;
		case RITUAL:
			return HiveRoomBehaviours.CHANGELING_RITUAL;
		case STORAGE:
			return HiveRoomBehaviours.CHANGELING_STORAGE;
		default:
			return null;
		}
	}
	
	/**
	 * Double.MAX_VALUE leaves only each rift's own reach to limit the search.
	 */
	public static boolean isNearRift(BlockPos pos, World worldIn) { return getNearestRift(pos, worldIn, Double.MAX_VALUE) != null; }
	
	public static TileEntityRiftChangeling getNearestRift(BlockPos pos, World worldIn, double maxDist)
	{
		TileEntityRiftChangeling nearest = null;
		double nearestDist = Double.MAX_VALUE;
		for(TileEntity tile : worldIn.field_147482_g)
			if(tile instanceof TileEntityRiftChangeling)
			{
				// Squared distance; each rift reaches 32 blocks per size point, so a size 2 rift
				// is skipped for a point 70 blocks away.
				double dist = tile.func_145835_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
				TileEntityRiftChangeling rift = (TileEntityRiftChangeling)tile;
				double maxRange = 32 * rift.getSize();
				if(Math.sqrt(dist) > maxRange) continue;
				if(nearest == null || dist < nearestDist)
				{
					nearest = rift;
					nearestDist = dist;
				}
			}
		return nearest;
	}
	
	/**
	 * Returns a new empty list on each call.
	 */
	public List<BlockPos> getHiveBlocks() { return new ArrayList<>(); }
	
	public void addHiveBlock(BlockPos blockPos) { }
	
	public void removeHiveBlock(BlockPos blockPos) { }
	
	public void addSpreadHook(BlockPos pos) { }
}
