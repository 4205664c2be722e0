/*
 * Reward that rolls one or more loot tables for the player. applyToPlayer rolls every table
 * through addLootFromTable, which puts each generated stack in the inventory with a pickup sound
 * or drops it at the player. Table names come from a JSON "loot" string array or an NBT string
 * list, and readFromNBT returns a new instance. Taking the reward back does nothing.
 */
package com.prinedor.variousoddities.pact.rewards;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Random;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.minecraft.world.storage.loot.LootContext;

public class RewardLoot implements IRewardHandler
{
	/**
	 * Null until the constructor or readFromJson fills it.
	 */
	private ResourceLocation[] lootTables = null;
	
	public RewardLoot() { }
	
	public RewardLoot(ResourceLocation... tablesIn) { this.lootTables = tablesIn; }

	public boolean applyToPlayer(EntityPlayerMP player)
	{
		boolean success = false;
		for(ResourceLocation table : lootTables)
			success = addLootFromTable(table, player) || success;
		return success;
	}
	
	private boolean addLootFromTable(ResourceLocation table, EntityPlayerMP player)
	{
		// The context is built from the player's server world and the player, and func_184817_da()
		// is passed as the builder's number argument.
		LootContext context = new LootContext.Builder(player.func_71121_q()).func_186472_a(player).func_186470_a(player).func_186469_a(player.func_184817_da()).func_186471_a();
		boolean inventoryChange = false;
		World world = player.func_130014_f_();
		for(ItemStack stack : world.func_184146_ak().func_186521_a(table).func_186462_a(player.func_70681_au(), context))
		{
			// Stacks that fit play a quiet pop at the player's position and count as an inventory
			// change.
			if(player.func_191521_c(stack))
			{
				Random rand = player.func_70681_au();
				// Volume is 0.2 and the pitch is ((a - b) * 0.7 + 1) * 2 for two random floats in
				// [0, 1), so it lies between 0.6 and 3.4; a = b gives 2.0.
				world.func_184148_a((EntityPlayer)null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187638_cR, SoundCategory.PLAYERS, 0.2F, ((rand.nextFloat() - rand.nextFloat()) * 0.7F + 1.0F) * 2.0F);
				inventoryChange = true;
			}
			else
			{
				// A stack that does not fit is dropped as an entity instead, and dropped stacks
				// never count toward the return value.
				EntityItem itemEntity = player.func_71019_a(stack, false);
				if(itemEntity != null)
				{
					itemEntity.func_174868_q();
					itemEntity.func_145797_a(player.func_70005_c_());
				}
			}
		}
		// The container is synced once after the loop rather than once per stack.
		if(inventoryChange)	player.field_71069_bz.func_75142_b();
		// True only if at least one stack went into the inventory; a roll that yields nothing, or
		// only drops, returns false.
		return inventoryChange;
	}

	/** Has no effect */
	public boolean takeFromPlayer(EntityPlayerMP player) { return false; }

	public RewardLoot readFromJson(JsonObject object)
	{
		// A missing "loot" key gives an empty array, so applyToPlayer then returns false.
		JsonArray lootList = JsonUtils.func_151213_a(object, "loot", new JsonArray());
		this.lootTables = new ResourceLocation[lootList.size()];
		for(int j=0; j<lootTables.length; ++j)
			lootTables[j] = new ResourceLocation(JsonUtils.func_151206_a(lootList.get(j), "loot["+j+"]"));
		return this;
	}

	public RewardLoot readFromNBT(NBTTagCompound compound)
	{
		// Tag type 8 selects string entries, each holding one table name.
		NBTTagList lootList = compound.func_150295_c("loot", 8);
		ResourceLocation[] tables = new ResourceLocation[lootList.func_74745_c()];
		for(int i=0; i<lootList.func_74745_c(); ++i)
			tables[i] = new ResourceLocation(lootList.func_150307_f(i));
		return new RewardLoot(tables);
	}

	public NBTTagCompound writeToNBT(NBTTagCompound compound)
	{
		NBTTagList loot = new NBTTagList();
		for(ResourceLocation table : lootTables)
			loot.func_74742_a(new NBTTagString(table.toString()));
		compound.func_74782_a("loot", loot);
		return compound;
	}

	public String func_176610_l()	{	return "loot="+Arrays.toString(lootTables);	}
	
	public String translate()
	{
		return I18n.func_135052_a("pact.varodd:reward_loot");
	}
}
