package com.prinedor.variousoddities.pact.rewards;

import com.google.gson.JsonObject;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.IStringSerializable;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public interface IRewardHandler extends IStringSerializable
{
	/** Applies the effects of this reward to the given player */
	boolean applyToPlayer(EntityPlayerMP playerIn);
	
	/** Revokes the effects of this reward from the given player */
	boolean takeFromPlayer(EntityPlayerMP playerIn);
	
	/** Returns this reward as a translated string */
	String translate();
	
	/**
	 * The handlers shown fill in and return the same instance.
	 */
	IRewardHandler readFromJson(JsonObject json);

	NBTTagCompound writeToNBT(NBTTagCompound nbt);
	
	/**
	 * Client-only. The handlers shown return a new instance built from the stored keys.
	 */
	@SideOnly(Side.CLIENT)
	IRewardHandler readFromNBT(NBTTagCompound nbt);
}
