package com.prinedor.variousoddities.config;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.monster.EntityGolem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

/**
 * Sorts mobs by kind. A mob counts as a kind either by its own nature (creature attribute or
 * class) or by being listed under mob_types in the config.
 */
public class MobTypes
{
	/** Id every player is journalled under */
	public static final String PLAYER_KEY = "minecraft:player";
	
	/** The registry id of this entity class as a lower-case string, e.g. "varodd:kobold", or null if it is not registered */
	@Nullable
	public static String getEntityKey(Class<? extends Entity> entityClass)
	{
		if(entityClass == null)
			return null;
		if(EntityPlayer.class.isAssignableFrom(entityClass))
			return PLAYER_KEY;
		
		ResourceLocation key = EntityList.func_191306_a(entityClass);
		return key == null ? null : key.toString().toLowerCase();
	}
	
	public static boolean isUndead(@Nullable EntityLivingBase entityIn)
	{
		if(entityIn == null)
			return false;
		return entityIn.func_70668_bt() == EnumCreatureAttribute.UNDEAD || isListed(entityIn, ConfigVO.Mobs.undead);
	}
	
	public static boolean isGolem(@Nullable EntityLivingBase entityIn)
	{
		if(entityIn == null)
			return false;
		return entityIn instanceof EntityGolem || isListed(entityIn, ConfigVO.Mobs.golems);
	}
	
	private static boolean isListed(EntityLivingBase entityIn, String[] list)
	{
		String key = getEntityKey(entityIn.getClass());
		if(key != null)
			for(String entry : list)
				if(entry.trim().equalsIgnoreCase(key))
					return true;
		return false;
	}
}
