package com.prinedor.variousoddities.utility.registry;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.common.util.Constants;

/**
 * Saved data that registers positions in one world, each with a type name. Tile entities that
 * must know of each other (eggs and the like) register their positions here.
 */
public abstract class WorldSavedDataRegistry extends WorldSavedData
{
	private final Map<BlockPos, String> points = new HashMap<>();
	
	public WorldSavedDataRegistry(String name)
	{
		super(name);
	}
	
	/** Registers the position as the given type, replacing any type it had */
	protected void addPoint(BlockPos pos, String type)
	{
		points.put(pos, type);
		func_76185_a();
	}
	
	/** Returns true if the position was registered */
	protected boolean removePoint(BlockPos pos)
	{
		if(points.remove(pos) == null)
			return false;
		func_76185_a();
		return true;
	}
	
	/** The type the position is registered as, or null */
	@Nullable
	protected String getPointType(BlockPos pos)
	{
		return points.get(pos);
	}
	
	@Override
	public void func_76184_a(NBTTagCompound nbt)
	{
		points.clear();
		NBTTagList list = nbt.func_150295_c("Points", Constants.NBT.TAG_COMPOUND);
		for(int i=0; i<list.func_74745_c(); i++)
		{
			NBTTagCompound entry = list.func_150305_b(i);
			points.put(NBTUtil.func_186861_c(entry), entry.func_74779_i("Type"));
		}
	}
	
	@Override
	public NBTTagCompound func_189551_b(NBTTagCompound compound)
	{
		NBTTagList list = new NBTTagList();
		for(Map.Entry<BlockPos, String> entry : points.entrySet())
		{
			NBTTagCompound point = NBTUtil.func_186859_a(entry.getKey());
			point.func_74778_a("Type", entry.getValue());
			list.func_74742_a(point);
		}
		compound.func_74782_a("Points", list);
		return compound;
	}
}
