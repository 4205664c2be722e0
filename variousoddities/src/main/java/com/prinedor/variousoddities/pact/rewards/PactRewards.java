/*
 * Bundles an ordered list of reward handlers for a pact and moves it between JSON, NBT and live
 * effects. The Gson deserializer builds it from JSON through RewardType. writeToNBT stores each
 * reward as a type name plus a data compound, and the client-only readFromNBT rebuilds the rewards
 * from that list. apply and remove walk the list in order, call each handler on the player and
 * ignore the booleans the handlers return.
 */
package com.prinedor.variousoddities.pact.rewards;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.utility.VOHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.JsonUtils;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PactRewards
{
	/**
	 * Shared instance with no rewards. Its list is an ordinary ArrayList held by reference.
	 */
	public static final PactRewards EMPTY = new PactRewards(new ArrayList<>());
	
	private final List<IRewardHandler> rewards;
	
	/**
	 * Keeps the given list itself rather than a copy.
	 */
	public PactRewards(List<IRewardHandler> rewardsIn)
	{
		rewards = rewardsIn;
	}
	
	/** Applies all the contained rewards to the given player */
	public void apply(EntityPlayerMP player)
	{
		for(IRewardHandler reward : rewards)
			reward.applyToPlayer(player);
	}
	
	public void remove(EntityPlayerMP player)
	{
		// Revokes in the same order as apply. Handlers that cannot undo their effect return false,
		// and that result is ignored here.
		for(IRewardHandler reward : rewards)
			reward.takeFromPlayer(player);
	}
	
	public boolean isEmpty() { return rewards.isEmpty(); }
	
	/** Returns the contents of this object as a string for debug purposes */
	public String toString()
	{
		// An empty list prints as rewards=none. Otherwise the names from getName() are joined with
		// commas, for example PactRewards{command=say hi, experience=5}.
		String rewardList = rewards.isEmpty() ? "rewards=none" : "";
		for(int i=0; i<rewards.size(); ++i)
		{
			rewardList = rewardList.concat(rewards.get(i).func_176610_l());
			if(i < rewards.size()-1)
				rewardList = rewardList.concat(", ");
		}
		
		return "PactRewards{" + rewardList + '}';
	}
	
	public List<String> rewardsToStrings()
	{
		List<String> stringList = new ArrayList<>();
		for(IRewardHandler reward : rewards)
			stringList.addAll(VOHelper.getStringAsLimitedList(reward.translate(), 10));
		return stringList;
	}
	
	public static class Deserializer implements JsonDeserializer<PactRewards>
	{
		public PactRewards deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException
		{
			List<IRewardHandler> rewards = new ArrayList<>();
			// Expects a "rewards" array whose entries are objects, each with a string "type" and
			// an object "data".
			JsonArray rewardList = JsonUtils.func_151207_m(json, "rewards");
			for(int i=0; i<rewardList.size(); ++i)
			{
				JsonObject entry = (JsonObject)rewardList.get(i);
				String rewardType = JsonUtils.func_151200_h(entry, "type");
				
				IRewardHandler handler = null;
				// Only handler creation is guarded. A non-object entry or a missing type throws
				// out of the whole deserialization, while a failure inside getHandler or a missing
				// data object is logged and that entry is dropped.
				try
				{ handler = RewardType.getHandler(rewardType, JsonUtils.func_152754_s(entry, "data")); }
				catch(Exception e)
				{
					VariousOddities.log.error("Malformed pact reward JSON "+entry.toString());
				}
				
				if(handler != null)
					rewards.add(handler);
			}
			
			return new PactRewards(rewards);
		}
	}
	
	@SideOnly(Side.CLIENT)
	public static PactRewards readFromNBT(NBTTagList tagList)
	{
		List<IRewardHandler> rewards = new ArrayList<>();
		
		for(int i=0; i<tagList.func_74745_c(); ++i)
		{
			NBTTagCompound rewardData = tagList.func_150305_b(i);
			// Entries whose type name is unknown are skipped without logging.
			RewardType type = RewardType.getByName(rewardData.func_74779_i("type"));
			if(type != null)
			{
				IRewardHandler handler = RewardType.getHandler(type);
				if(handler != null)
				{
					// The handler from RewardType acts as a prototype; the instance returned by
					// readFromNBT is the one kept.
					handler = handler.readFromNBT(rewardData.func_74775_l("data"));
					rewards.add(handler);
				}
			}
		}
		return new PactRewards(rewards);
	}
	
	public NBTTagCompound writeToNBT(NBTTagCompound compound)
	{
		NBTTagList rewards = new NBTTagList();
		for(IRewardHandler reward : this.rewards)
		{
			NBTTagCompound data = new NBTTagCompound();
			// Each entry is written as {type, data}, the layout that readFromNBT reads back from
			// the list stored under "rewards".
			data.func_74778_a("type", RewardType.getType(reward).func_176610_l());
			data.func_74782_a("data", reward.writeToNBT(new NBTTagCompound()));
			rewards.func_74742_a(data);
		}
		compound.func_74782_a("rewards", rewards);
		return compound;
	}
}
