/*
 * Tracks one named pact requirement as a countdown. count starts at initialCount and drops by one
 * for each event that applyCriterionEvent accepts, and zero means complete. Matching and display
 * text are delegated to the CriterionType together with the stored conditions.
 */
package com.prinedor.variousoddities.pact.criteria;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldServer;

public class PactCriterion
{
	public final String name;
	private final CriterionType type;
	private final NBTTagCompound conditions;
	
	private final int initialCount;
	private int count;
	
	public PactCriterion(NBTTagCompound dataIn)
	{
		// Type is stored as the enum ordinal, so reordering CriterionType constants changes how
		// saved data loads.
		this(dataIn.func_74779_i("Name"), CriterionType.values()[dataIn.func_74762_e("Type")], dataIn.func_74762_e("InitialCount"), dataIn.func_74762_e("Count"), dataIn.func_74775_l("Conditions"));
	}
	
	public PactCriterion(String nameIn, CriterionType typeIn, int countIn, NBTTagCompound conditionsIn)
	{
		// A new criterion starts with count equal to initialCount, meaning no progress yet.
		this(nameIn, typeIn, countIn, countIn, conditionsIn);
	}
	
	public PactCriterion(String nameIn, CriterionType typeIn, int initialCountIn, int countIn, NBTTagCompound conditionsIn)
	{
		this.name = nameIn;
		this.type = typeIn;
		
		this.count = countIn;
		this.initialCount = initialCountIn;
		this.conditions = conditionsIn;
	}
	
	public NBTTagCompound writeToNBT(NBTTagCompound compound)
	{
		compound.func_74778_a("Name", name);
		compound.func_74768_a("Type", type.ordinal());
		compound.func_74768_a("InitialCount", initialCount);
		compound.func_74768_a("Count", count);
		compound.func_74782_a("Conditions", conditions);
		return compound;
	}
	
	public int count() { return count; }
	
	public void setCount(int par1Int)
	{
		// Clamps count to 0..initialCount; with initialCount 3, setCount(5) gives 3 and
		// setCount(-1) gives 0.
		count = Math.max(0, Math.min(initialCount, par1Int));
	}
	
	public int initialCount() { return initialCount; }
	
	@Override
	public String toString()
	{
		// Progress rises as count falls: initialCount 3 and count 1 prints "name(2 / 3)".
		int progress = initialCount - count;
		return name + "(" + progress + " / " + initialCount + ")";
	}
	
	public String translated(EntityPlayer par1Player)
	{
		return I18n.func_135052_a(type.translate(par1Player, initialCount - count, initialCount, conditions));
	}
	
	public NBTTagCompound getConditions() { return conditions; }
	
	public boolean applyCriterionEvent(WorldServer world, Object... context)
	{
		// Checking isComplete first keeps count from going below zero and skips the test once the
		// criterion is done.
		if(!isComplete() && type.test(world, conditions, context))
		{
			count--;
			return true;
		}
		return false;
	}
	
	public boolean isComplete()
	{
		return count == 0;
	}
	
	public CriterionType getType() { return type; }
}
