/*
 * Reward that hands the player a fixed list of item stacks. The stacks come from the varargs
 * constructor, from a JSON "items" array of objects with id, data, count and nbt, or from an NBT
 * list of stack compounds. writeToNBT and readFromNBT round-trip that list, and readFromNBT
 * returns a new instance. Taking the reward back does nothing.
 */
package com.prinedor.variousoddities.pact.rewards;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.utility.VOHelper;

import java.util.Arrays;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.JsonUtils;

public class RewardItem implements IRewardHandler
{
	/**
	 * Null until the constructor or readFromJson fills it, and applyToPlayer iterates it directly.
	 */
	private ItemStack[] items = null;
	
	public RewardItem() { }
	
	public RewardItem(ItemStack... itemsIn) { this.items = itemsIn; }

	public boolean applyToPlayer(EntityPlayerMP player)
	{
		// Each stack is offered to the player in array order, and the result of each insertion is
		// ignored, so the method always reports success.
		for(ItemStack item : items)
			player.func_191521_c(item);
		return true;
	}

	/** Has no effect */
	public boolean takeFromPlayer(EntityPlayerMP player) { return false; }

	public RewardItem readFromJson(JsonObject object)
	{
		// A missing "items" key yields an empty array, giving a reward with no stacks.
		JsonArray lootList = JsonUtils.func_151213_a(object, "items", new JsonArray());
		this.items = new ItemStack[lootList.size()];
		for(int j=0; j<items.length; ++j)
		{
			JsonObject entry = (JsonObject)lootList.get(j);
			Item item = JsonUtils.func_188172_b(entry.get("id"), "id");
			// An unreadable id is logged and that entry is skipped, so the loop moves on to the
			// next one.
			if(item == null)
			{
				VariousOddities.log.error("Couldn't read item from pact config "+entry.get("id"));
				continue;
			}
			// Defaults are data 0 and count 1, so {"id":"minecraft:stone"} becomes one stack of
			// stone with data 0.
			int data = JsonUtils.func_151204_g(entry, "data") ? JsonUtils.func_151203_m(entry, "data") : 0;
			int count = JsonUtils.func_151204_g(entry, "count") ? JsonUtils.func_151203_m(entry, "count") : 1;
			NBTTagCompound nbt = new NBTTagCompound();
			if(JsonUtils.func_151204_g(entry, "nbt"))
				nbt = VOHelper.getNBTFromJson(JsonUtils.func_152754_s(entry, "nbt"));
			
			ItemStack stack = new ItemStack(item, count, data);
			// An entry without an "nbt" key keeps the freshly made compound, which is only
			// attached when func_82582_d reports false.
			if(!nbt.func_82582_d())
				stack.func_77982_d(nbt);
			
			this.items[j] = stack;
		}
		return this;
	}

	public RewardItem readFromNBT(NBTTagCompound compound)
	{
		// Tag type 10 selects compound entries, each rebuilt into a stack by ItemStack's compound
		// constructor.
		NBTTagList itemList = compound.func_150295_c("items", 10);
		ItemStack[] items = new ItemStack[itemList.func_74745_c()];
		for(int i=0; i<itemList.func_74745_c(); ++i)
			items[i] = new ItemStack(itemList.func_150305_b(i));
		return new RewardItem(items);
	}

	public NBTTagCompound writeToNBT(NBTTagCompound compound)
	{
		NBTTagList items = new NBTTagList();
		for(ItemStack item : this.items)
			items.func_74742_a(item.func_77955_b(new NBTTagCompound()));
		compound.func_74782_a("items", items);
		return compound;
	}

	public String func_176610_l()	{	return "items="+Arrays.toString(this.items);	}
	
	public String translate()
	{
		// The message names no items, so every item reward shows the same text.
		return I18n.func_135052_a("pact.varodd:reward_items");
	}
}
