/*
 * While carried is empty, the hand flies toward the nearest EntityItem that passes func_70089_S
 * within RANGE of its owner's box, and it takes that item's stack once it is within reach. While
 * loaded, it flies to its owner and hands the stack over. func_70071_h_, onDeath and the two NBT
 * methods all share the carried stack.
 */
package com.prinedor.variousoddities.entity.pet;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** A floating mage hand: it fetches loose items near its owner and hands them over */
public class EntityHandMage extends EntityPet
{
	public static final double RANGE = 8D;
	/**
	 * Length of each step: the direction to the goal is normalised, then scaled by this.
	 */
	private static final double SPEED = 0.2D;
	
	private ItemStack carried = ItemStack.field_190927_a;
	
	public EntityHandMage(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.4F, 0.4F);
		this.func_189654_d(true);
		this.field_70145_X = true;
	}
	
	public void func_70071_h_()
	{
		super.func_70071_h_();
		if(field_70170_p.field_72995_K || field_70128_L) return;
		// Testing the UUID first keeps null out of func_152378_a; when no owner is found, the hand
		// doesn't move during this call.
		EntityPlayer owner = getOwnerUUID() == null ? null : field_70170_p.func_152378_a(getOwnerUUID());
		if(owner == null) return;
		
		Entity goal = owner;
		if(carried.func_190926_b())
		{
			List<EntityItem> items = field_70170_p.func_72872_a(EntityItem.class, owner.func_174813_aQ().func_186662_g(RANGE));
			EntityItem nearest = null;
			for(EntityItem item : items)
				if(item.func_70089_S() && (nearest == null || func_70068_e(item) < func_70068_e(nearest)))
					nearest = item;
			if(nearest != null && func_70092_e(nearest.field_70165_t, nearest.field_70163_u + nearest.field_70131_O * 0.5D, nearest.field_70161_v) < 1D)
			{
				// An item in reach is taken in the same call that finds it, and goal stays the
				// owner, so the hand turns back at once.
				carried = nearest.func_92059_d().func_77946_l();
				nearest.func_70106_y();
			}
			else if(nearest != null)
				goal = nearest;
		}
		// Both reaches are measured to mid-body, where the hand flies
		else if(func_70092_e(owner.field_70165_t, owner.field_70163_u + owner.field_70131_O * 0.5D, owner.field_70161_v) < 2.25D)
		{
			if(!owner.field_71071_by.func_70441_a(carried))
				owner.func_70099_a(carried, 0F);
			carried = ItemStack.field_190927_a;
		}
		
		// E.g. hand at 0,0,0 and goal at 3,-1.9,4 with field_70131_O 1.8: dy is -1, dist about
		// 5.10, and the step is about 0.118, -0.039, 0.157.
		double dx = goal.field_70165_t - field_70165_t, dy = goal.field_70163_u + goal.field_70131_O * 0.5D - field_70163_u, dz = goal.field_70161_v - field_70161_v;
		double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
		if(dist > 1D)
			func_70091_d(MoverType.SELF, dx / dist * SPEED, dy / dist * SPEED, dz / dist * SPEED);
	}
	
	/** Drops what it carries when it goes */
	public void onDeath()
	{
		if(!field_70170_p.field_72995_K && !carried.func_190926_b())
			func_70099_a(carried, 0F);
		// Emptied even where field_72995_K is set, and before super runs.
		carried = ItemStack.field_190927_a;
		super.onDeath();
	}
	
	protected void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		this.carried = new ItemStack(compound.func_74775_l("Carried"));
	}
	
	protected void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		// This key must match the one func_70037_a reads.
		compound.func_74782_a("Carried", carried.func_77955_b(new NBTTagCompound()));
	}
}
