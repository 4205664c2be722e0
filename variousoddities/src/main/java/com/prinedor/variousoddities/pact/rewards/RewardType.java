/*
 * Registry of reward kinds, each with a lower-case serialized name that configs use to pick a
 * reward handler. getByName matches that name ignoring case, getHandler builds a fresh empty
 * handler for a type and optionally fills it from JSON, and getType maps a handler back to its
 * type by comparing classes.
 */
package com.prinedor.variousoddities.pact.rewards;

import com.google.gson.JsonObject;

import net.minecraft.util.IStringSerializable;

public enum RewardType implements IStringSerializable
{
	EXP("experience"),
	LOOT("loot_table"),
	ITEM("item"),
	RECIPE("recipes"),
	FUNCTION("function"),
	REP("reputation"),
	CL("caster_level"),
	SPELL("spell_list"),
	COMMAND("command");

	private final String name;
	
	private RewardType(String nameIn)
	{
		this.name = nameIn;
	}

	public String func_176610_l()	{	return this.name;	}
	
	public static RewardType getByName(String typeName)
	{
		// Matching ignores case, so "LOOT_TABLE" finds LOOT; an unknown name gives null.
		for(RewardType type : RewardType.values())
			if(type.func_176610_l().equalsIgnoreCase(typeName))
				return type;
		return null;
	}
	
	public static IRewardHandler getHandler(String typeName, JsonObject data)
	{
		return getHandler(getByName(typeName), data);
	}
	
	public static IRewardHandler getHandler(RewardType type)
	{
		// Every call returns a new handler, so callers never share state between rewards.
		switch(type)
		{
		case COMMAND:
			return new RewardCommand();
		case CL:
			return new RewardCL();
		case EXP:
			return new RewardExperience();
		case FUNCTION:
			return new RewardFunction();
		case ITEM:
			return new RewardItem();
		case LOOT:
			return new RewardLoot();
		case RECIPE:
			return new RewardRecipes();
		case REP:
			return new RewardReputation();
		case SPELL:
			return new RewardSpell();
		default:
			return null;
		}
	}
	
	public static IRewardHandler getHandler(RewardType type, JsonObject data)
	{
		IRewardHandler handler = getHandler(type);
		// The handler's readFromJson result is returned, which for the handlers shown here is the
		// same instance now filled.
		return handler == null ? null : handler.readFromJson(data);
	}
	
	public static RewardType getType(IRewardHandler handlerIn)
	{
		// Types are checked in declaration order by building a handler for each and comparing
		// exact classes, so subclasses of a handler do not match; no match gives null.
		for(RewardType type : RewardType.values())
			if(getHandler(type) != null && getHandler(type).getClass() == handlerIn.getClass())
				return type;
		return null;
	}
}
