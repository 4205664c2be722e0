/*
 * Lets a mimic with no target chase the closest living item within range, steering toward it each
 * tick. Once the item is in reach, the mimic puts the stack into its chest inventory. The item
 * entity is removed if the whole stack fits, or shrunk to the leftover if not. The public
 * isHunting flag stays true from start until reset, so other code can see that a chase is on.
 */
package com.prinedor.variousoddities.entity.ai;

import com.prinedor.variousoddities.entity.EntityMimic;
import com.prinedor.variousoddities.inventory.InventoryMimic;

import java.util.List;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;

/** The mimic hops after loose items nearby and swallows them into its chest */
public class EntityAIMimicHuntItem extends EntityAIBase
{
	private final EntityMimic theMimic;
	private final double range;
	private final double speed;
	private final double pickupRange;
	private EntityItem targetItem;
	public boolean isHunting = false;
	
	public EntityAIMimicHuntItem(EntityMimic mimicIn, double rangeIn, double speedIn, double pickupRangeIn)
	{
		this.theMimic = mimicIn;
		this.range = rangeIn;
		this.speed = speedIn;
		this.pickupRange = pickupRangeIn;
		this.func_75248_a(1);
	}
	
	public boolean func_75250_a()
	{
		if(theMimic.func_70638_az() != null) return false;
		// The box is grown by range on every side, so an item in a box corner can be chosen even
		// though continuing requires a true distance under range.
		List<EntityItem> items = theMimic.field_70170_p.func_72872_a(EntityItem.class, theMimic.func_174813_aQ().func_186662_g(range));
		targetItem = null;
		// The nearest live item wins. On equal distance the earlier one in the list is kept,
		// because the comparison is strict.
		for(EntityItem item : items)
			if(!item.field_70128_L && (targetItem == null || theMimic.func_70068_e(item) < theMimic.func_70068_e(targetItem)))
				targetItem = item;
		return targetItem != null;
	}
	
	public boolean func_75253_b()
	{
		return targetItem != null && !targetItem.field_70128_L && theMimic.func_70638_az() == null && theMimic.func_70068_e(targetItem) < range * range;
	}
	
	public void func_75249_e(){ isHunting = true; }
	
	public void func_75251_c()
	{
		isHunting = false;
		targetItem = null;
	}
	
	public void func_75246_d()
	{
		theMimic.func_70605_aq().func_75642_a(targetItem.field_70165_t, targetItem.field_70163_u, targetItem.field_70161_v, speed);
		// Reach is measured from the mimic's edge, since half its width is added. With pickup
		// range 1 and width 2, an item within 2 blocks of the centre is taken.
		if(theMimic.func_70032_d(targetItem) <= pickupRange + theMimic.field_70130_N / 2)
		{
			// The chest adds what it can and returns the remainder; an empty remainder means the
			// whole stack fit.
			ItemStack rest = ((InventoryMimic)theMimic.getChestInventory()).func_174894_a(targetItem.func_92059_d());
			if(rest.func_190926_b())
				targetItem.func_70106_y();
			else
				targetItem.func_92058_a(rest);
			// Clearing the target makes the next continue check fail, so a fresh nearest item is
			// picked on a later start.
			targetItem = null;
		}
	}
}
