package com.prinedor.variousoddities.utility;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.prinedor.variousoddities.capabilities.player.IPlayerData;
import com.prinedor.variousoddities.capabilities.slime.EntitySlimeData;
import com.prinedor.variousoddities.config.MobTypes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagByte;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagLong;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;

/** Odds and ends used all over the mod */
public class VOHelper
{
	/** Set by Forge once PlayerCapabilityManager.register() has run */
	@CapabilityInject(IPlayerData.class)
	public static Capability<IPlayerData> CAPABILITY_PLAYER = null;
	
	/** Set by Forge once EntitySlimeData.register() has run */
	@CapabilityInject(EntitySlimeData.class)
	public static Capability<EntitySlimeData> CAPABILITY_SLIME = null;
	
	/** Unit vector of the given yaw, level with the horizon */
	public static Vec3d getVectorForRotation(float yaw)
	{
		return getVectorForRotation(0F, yaw);
	}
	
	/**
	 * Unit vector facing the given pitch and yaw, in degrees as entities hold them: yaw 0 faces
	 * south (+Z), yaw 90 west (-X), and a positive pitch faces down.
	 */
	public static Vec3d getVectorForRotation(float pitch, float yaw)
	{
		double yawRad = Math.toRadians(yaw);
		double pitchRad = Math.toRadians(pitch);
		double horizontal = Math.cos(pitchRad);
		return new Vec3d(-Math.sin(yawRad) * horizontal, -Math.sin(pitchRad), Math.cos(yawRad) * horizontal);
	}
	
	/** Seconds as "m:ss", or "h:mm:ss" from an hour up. Negative values count as 0 */
	public static String getFormattedTime(int seconds)
	{
		seconds = Math.max(0, seconds);
		int hours = seconds / 3600;
		int minutes = (seconds % 3600) / 60;
		int secs = seconds % 60;
		if(hours > 0)
			return String.format("%d:%02d:%02d", hours, minutes, secs);
		return String.format("%d:%02d", minutes, secs);
	}
	
	/**
	 * Splits the text into lines of at most the given length, breaking between words. Line breaks
	 * in the text are kept, and a word longer than a line is cut.
	 */
	public static List<String> getStringAsLimitedList(String text, int limit)
	{
		List<String> lines = new ArrayList<>();
		limit = Math.max(1, limit);
		for(String paragraph : getStringFromNewlines(text))
		{
			StringBuilder line = new StringBuilder();
			for(String word : paragraph.split(" "))
			{
				if(word.isEmpty()) continue;
				
				if(line.length() > 0 && line.length() + 1 + word.length() > limit)
				{
					lines.add(line.toString());
					line = new StringBuilder();
				}
				
				while(word.length() > limit)
				{
					if(line.length() > 0)
					{
						lines.add(line.toString());
						line = new StringBuilder();
					}
					lines.add(word.substring(0, limit));
					word = word.substring(limit);
				}
				
				if(line.length() > 0)
					line.append(' ');
				line.append(word);
			}
			lines.add(line.toString());
		}
		return lines;
	}
	
	/** Splits the text at line breaks, whether real ones or the two characters \n as lang files hold them */
	public static List<String> getStringFromNewlines(String text)
	{
		List<String> lines = new ArrayList<>();
		if(text == null)
			return lines;
		for(String line : text.replace("\\n", "\n").split("\n", -1))
			lines.add(line);
		return lines;
	}
	
	/**
	 * Converts a JSON object to NBT: objects become compounds, arrays lists, booleans bytes (1 or
	 * 0), whole numbers ints (longs if too large), other numbers doubles, anything else strings.
	 */
	public static NBTTagCompound getNBTFromJson(JsonObject json)
	{
		NBTTagCompound compound = new NBTTagCompound();
		for(Map.Entry<String, JsonElement> entry : json.entrySet())
		{
			NBTBase tag = getNBTFromJsonElement(entry.getValue());
			if(tag != null)
				compound.func_74782_a(entry.getKey(), tag);
		}
		return compound;
	}
	
	@Nullable
	private static NBTBase getNBTFromJsonElement(JsonElement element)
	{
		if(element == null || element.isJsonNull())
			return null;
		
		if(element.isJsonObject())
			return getNBTFromJson(element.getAsJsonObject());
		
		if(element.isJsonArray())
		{
			JsonArray array = element.getAsJsonArray();
			NBTTagList list = new NBTTagList();
			for(JsonElement entry : array)
			{
				NBTBase tag = getNBTFromJsonElement(entry);
				if(tag != null)
					list.func_74742_a(tag);
			}
			return list;
		}
		
		JsonPrimitive primitive = element.getAsJsonPrimitive();
		if(primitive.isBoolean())
			return new NBTTagByte((byte)(primitive.getAsBoolean() ? 1 : 0));
		if(primitive.isNumber())
		{
			double value = primitive.getAsDouble();
			String text = primitive.getAsString();
			boolean whole = text.indexOf('.') < 0 && text.indexOf('e') < 0 && text.indexOf('E') < 0;
			if(whole)
			{
				long longValue = primitive.getAsLong();
				if(longValue >= Integer.MIN_VALUE && longValue <= Integer.MAX_VALUE)
					return new NBTTagInt((int)longValue);
				return new NBTTagLong(longValue);
			}
			return new NBTTagDouble(value);
		}
		return new NBTTagString(primitive.getAsString());
	}
	
	/**
	 * The nearest living entity the given entity is looking at within range, stopping at blocks,
	 * or null if there is none.
	 */
	@Nullable
	public static EntityLivingBase getEntityLookTarget(EntityLivingBase looker, double range)
	{
		Vec3d eyes = new Vec3d(looker.field_70165_t, looker.field_70163_u + looker.func_70047_e(), looker.field_70161_v);
		Vec3d look = looker.func_70676_i(1F);
		Vec3d end = eyes.func_72441_c(look.field_72450_a * range, look.field_72448_b * range, look.field_72449_c * range);
		
		// Blocks in the way shorten the reach
		RayTraceResult blockHit = looker.field_70170_p.func_147447_a(eyes, end, false, true, false);
		if(blockHit != null && blockHit.field_72307_f != null)
			end = blockHit.field_72307_f;
		double reach = eyes.func_72438_d(end);
		
		AxisAlignedBB searchArea = looker.func_174813_aQ().func_72321_a(look.field_72450_a * range, look.field_72448_b * range, look.field_72449_c * range).func_186662_g(1D);
		EntityLivingBase nearest = null;
		double nearestDist = reach;
		for(Entity entity : looker.field_70170_p.func_72839_b(looker, searchArea))
		{
			if(!(entity instanceof EntityLivingBase) || !entity.func_70067_L())
				continue;
			
			// An entity around the eyes is as near as can be
			AxisAlignedBB box = entity.func_174813_aQ().func_186662_g(entity.func_70111_Y());
			double dist;
			if(box.func_72318_a(eyes))
				dist = 0D;
			else
			{
				double fraction = getIntercept(box, eyes, end);
				if(fraction < 0D)
					continue;
				dist = reach * fraction;
			}
			
			if(dist <= nearestDist && (nearest == null || dist < nearestDist))
			{
				nearest = (EntityLivingBase)entity;
				nearestDist = dist;
			}
		}
		return nearest;
	}
	
	/** How far along the line from start to end it first enters the box, from 0 to 1, or -1 if it misses */
	private static double getIntercept(AxisAlignedBB box, Vec3d start, Vec3d end)
	{
		double[] from = {start.field_72450_a, start.field_72448_b, start.field_72449_c};
		double[] delta = {end.field_72450_a - start.field_72450_a, end.field_72448_b - start.field_72448_b, end.field_72449_c - start.field_72449_c};
		double[] min = {box.field_72340_a, box.field_72338_b, box.field_72339_c};
		double[] max = {box.field_72336_d, box.field_72337_e, box.field_72334_f};
		
		double enter = 0D, leave = 1D;
		for(int axis=0; axis<3; axis++)
		{
			if(delta[axis] == 0D)
			{
				if(from[axis] < min[axis] || from[axis] > max[axis])
					return -1D;
				continue;
			}
			double t1 = (min[axis] - from[axis]) / delta[axis];
			double t2 = (max[axis] - from[axis]) / delta[axis];
			enter = Math.max(enter, Math.min(t1, t2));
			leave = Math.min(leave, Math.max(t1, t2));
			if(enter > leave)
				return -1D;
		}
		return enter;
	}
	
	/** Whether the entity has this creature attribute. Mobs listed as undead in the config count as undead */
	public static boolean isCreatureAttribute(EntityLivingBase livingIn, EnumCreatureAttribute attribute)
	{
		if(livingIn == null)
			return false;
		if(livingIn.func_70668_bt() == attribute)
			return true;
		return attribute == EnumCreatureAttribute.UNDEAD && MobTypes.isUndead(livingIn);
	}
}
