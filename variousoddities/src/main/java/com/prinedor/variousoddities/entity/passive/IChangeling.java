/*
 * Shared behaviour for hive creatures of any entity class, built from static helpers and default
 * methods over a few members each implementer supplies. The helpers add four hive tasks in
 * priority order, set one attribute, find a task by class and move an entity at once. The defaults
 * treat the main and off hand as a two-slot carry inventory and report the room the busy room task
 * is working. Implementers must be living entities, since the defaults cast this to EntityLiving.
 */
package com.prinedor.variousoddities.entity.passive;

import com.prinedor.variousoddities.entity.ai.changeling.EntityAIChangelingGrabItem;
import com.prinedor.variousoddities.entity.ai.changeling.EntityAIChangelingOperateRoom;
import com.prinedor.variousoddities.entity.ai.changeling.EntityAIChangelingStoreItem;
import com.prinedor.variousoddities.entity.ai.changeling.EntityAIChangelingVisitHive;
import com.prinedor.variousoddities.tileentity.hive.EnumHiveRoom;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;

/**
 * A hive creature, whatever shape it wears. It belongs to a parent rift and carries items in its
 * two hands.
 */
public interface IChangeling
{
	/**
	 * The order fixes the slot indices used below: 0 is the main hand and 1 is the off hand.
	 */
	public static final EntityEquipmentSlot[] CARRY_SLOTS = new EntityEquipmentSlot[] {EntityEquipmentSlot.MAINHAND, EntityEquipmentSlot.OFFHAND};
	
	public static <T extends EntityCreature> void addChangelingBehaviours(T entity)
	{
		// Lower numbers win, so operating a room outranks storing, storing outranks grabbing, and
		// grabbing outranks visiting a hive.
		entity.field_70714_bg.func_75776_a(2, new EntityAIChangelingOperateRoom(entity));
		entity.field_70714_bg.func_75776_a(3, new EntityAIChangelingStoreItem(entity));
		entity.field_70714_bg.func_75776_a(4, new EntityAIChangelingGrabItem(entity));
		entity.field_70714_bg.func_75776_a(5, new EntityAIChangelingVisitHive(entity));
	}
	
	/** Changelings track as far as a young rift reaches */
	public static <T extends EntityCreature> void setChangelingAttributes(T entity)
	{
		entity.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(32D);
	}
	
	/** Returns the entity's task of the given class, or null */
	public static EntityAIBase getChangelingBehaviour(Class<?> classIn, EntityLiving entity)
	{
		// Scans the movement task list in order and returns the first instance of the class, so a
		// subclass task also matches.
		for(EntityAITasks.EntityAITaskEntry entry : entity.field_70714_bg.field_75782_a)
			if(classIn.isInstance(entry.field_75733_a))
				return entry.field_75733_a;
		return null;
	}
	
	public static void teleportTo(EntityCreature entity, double x, double y, double z)
	{
		// The path is cleared first, so the entity does not keep following a route planned from
		// its old spot.
		entity.func_70661_as().func_75499_g();
		entity.func_70634_a(x, y, z);
	}
	
	public BlockPos getParentHivePos();
	
	public void setParentHive(BlockPos hivePos);
	
	public default boolean hasParentHive() { return getParentHivePos() != null; }
	
	public int getFlappingTime();
	
	public default boolean isFlapping() { return getFlappingTime() > 0; }
	
	/** The function of the room this changeling is busy operating, if any */
	public default EnumHiveRoom getHomeRoom()
	{
		EntityAIBase task = getChangelingBehaviour(EntityAIChangelingOperateRoom.class, (EntityLiving)this);
		// Null when the task is missing or not busy.
		return task != null && ((EntityAIChangelingOperateRoom)task).isBusy() ? ((EntityAIChangelingOperateRoom)task).getRoom().getFunction() : null;
	}
	
	public default NonNullList<ItemStack> getCarriedItems()
	{
		// A new two-entry list filled from the hands; an empty hand shows as the empty stack,
		// never as null.
		NonNullList<ItemStack> items = NonNullList.func_191197_a(CARRY_SLOTS.length, ItemStack.field_190927_a);
		for(int i=0; i<CARRY_SLOTS.length; i++)
			items.set(i, ((EntityLiving)this).func_184582_a(CARRY_SLOTS[i]));
		return items;
	}
	
	/**
	 * A slot outside 0 and 1 throws an array index exception.
	 */
	public default void setItemInSlot(int slot, ItemStack stack) { ((EntityLiving)this).func_184201_a(CARRY_SLOTS[slot], stack); }
	
	public default boolean hasCarriedItems()
	{
		for(ItemStack stack : getCarriedItems())
			if(!stack.func_190926_b())
				return true;
		return false;
	}
	
	public default boolean canCarryItem(ItemStack stack)
	{
		for(ItemStack held : getCarriedItems())
			if(held.func_190926_b() || canMerge(held, stack))
				return true;
		return false;
	}
	
	/** Adds as much of the stack as the hands hold and returns the rest */
	public default ItemStack addCarriedItem(ItemStack stack)
	{
		ItemStack remainder = stack.func_77946_l();
		NonNullList<ItemStack> items = getCarriedItems();
		// Hands are tried in slot order: an empty hand takes the whole remainder at once, and a
		// matching stack takes what fits. For example, 10 apples against a main hand holding 60 of
		// 64 moves 4; an empty off hand then takes the other 6, and the result is empty.
		for(int i=0; i<items.size() && !remainder.func_190926_b(); i++)
		{
			ItemStack held = items.get(i);
			if(held.func_190926_b())
			{
				setItemInSlot(i, remainder);
				return ItemStack.field_190927_a;
			}
			if(canMerge(held, remainder))
			{
				int moved = Math.min(remainder.func_190916_E(), held.func_77976_d() - held.func_190916_E());
				held.func_190917_f(moved);
				remainder.func_190918_g(moved);
			}
		}
		return remainder;
	}
	
	static boolean canMerge(ItemStack held, ItemStack stack)
	{
		// Needs the same item, the same tag data and a held stack not yet full, so a full stack
		// never merges and the amount moved is always above zero.
		return ItemStack.func_179545_c(held, stack) && ItemStack.func_77970_a(held, stack) && held.func_190916_E() < held.func_77976_d();
	}
}
