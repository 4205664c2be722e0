/*
 * Sends a changeling with no assigned hive room to the nearest reachable dropped item and gives it
 * the stack. func_75250_a stores its pick in targetItem. func_75249_e, func_75246_d and
 * func_75253_b all read that field, so they depend on func_75250_a having returned true first.
 * func_75251_c clears it.
 */
package com.prinedor.variousoddities.entity.ai.changeling;

import com.google.common.base.Predicate;
import com.prinedor.variousoddities.entity.passive.IChangeling;
import com.prinedor.variousoddities.tileentity.hive.EnumHiveRoom;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class EntityAIChangelingGrabItem extends EntityAIBase
{
	private static final Predicate<EntityItem> ITEM_FILTER = new Predicate<EntityItem>()
	{
		public boolean apply(EntityItem input)
		{
			return input.func_70089_S() && !input.func_174874_s();
		}
	};
	
	private final World theWorld;
	private final EntityCreature theMob;
	private final IChangeling theChangeling;
	private final PathNavigate theNavigator;
	
	private EntityItem targetItem = null;
	private final Comparator<EntityItem> distSort;
	
    public EntityAIChangelingGrabItem(EntityCreature creatureIn)
    {
        this.theWorld = creatureIn.func_130014_f_();
        this.theMob = creatureIn;
        // Null for creatures that are not IChangeling; func_75250_a then returns false, so the
        // task never runs for them.
        this.theChangeling = (creatureIn instanceof IChangeling ? (IChangeling)creatureIn : null);
        this.theNavigator = creatureIn.func_70661_as();
        
        distSort = new Comparator<EntityItem>()
		{
			public int compare(EntityItem o1, EntityItem o2)
			{
				double dist1 = o1.func_70068_e(theMob);
				double dist2 = o2.func_70068_e(theMob);
				return dist1 > dist2 ? 1 : dist1 < dist2 ? -1 : 0;
			}
		};
    }

	public boolean func_75250_a()
	{
		// Only changelings whose home room is null or NONE look for items.
		if(theChangeling == null || (theChangeling.getHomeRoom() != null && theChangeling.getHomeRoom() != EnumHiveRoom.NONE))
			return false;
		
		if(theMob.func_70638_az() != null)
			return false;
		
		if(!theNavigator.func_75500_f())
			return false;
		
		// Get slower the more players can see it
		List<EntityPlayer> players = this.theWorld.field_73010_i;
		int observerCount = 0;
		for(EntityPlayer player : players)
			if(isObserving(player, theMob))
				observerCount++;
		
		// Passes with chance 1 in (20 + 40 times observers): 1 in 20 when unseen, 1 in 100 with
		// two observers.
		if(theMob.func_70681_au().nextInt(20 + (40 * observerCount)) > 0)
			return false;
		
		List<EntityItem> possibleItems = new ArrayList<>();
		// The mob's box is grown by 8 horizontally and 4 vertically. An item also needs a stack
		// the changeling can carry and a non-null path from func_75494_a.
		for(EntityItem item : this.theWorld.func_175647_a(EntityItem.class, theMob.func_174813_aQ().func_72314_b(8D, 4D, 8D), ITEM_FILTER))
			if(theChangeling.canCarryItem(item.func_92059_d()) && theNavigator.func_75494_a(item) != null)
				possibleItems.add(item);
		
		if(!possibleItems.isEmpty())
		{
			// distSort orders by ascending func_70068_e value, so index 0 is the closest item.
			possibleItems.sort(distSort);
			targetItem = possibleItems.get(0);
			return true;
		}
		return false;
	}
	
	public void func_75251_c()
	{
		targetItem = null;
	}
	
	public void func_75249_e()
	{
		if(targetItem.func_70032_d(theMob) > 1.5D)
			theNavigator.func_75497_a(targetItem, 1D);
	}
	
	public boolean func_75253_b()
	{
		return theMob.func_70638_az() == null && targetItem != null && targetItem.func_70089_S() && theChangeling.canCarryItem(targetItem.func_92059_d());
	}
	
	public void func_75246_d()
	{
		if(targetItem.func_70032_d(theMob) > 1.5D)
		{
			// Re-paths only once the last path has ended. If the navigator is still idle after
			// asking again, the item is unreachable, and nulling targetItem ends the task at the
			// next func_75253_b check.
			if(theNavigator.func_75500_f())
			{
				theNavigator.func_75497_a(targetItem, 1D);
				if(theNavigator.func_75500_f())
					targetItem = null;
			}
		}
		else
		{
			// addCarriedItem returns what did not fit. An empty leftover removes the item entity;
			// otherwise the entity keeps the remainder.
			ItemStack floorItem = theChangeling.addCarriedItem(targetItem.func_92059_d());
			if(floorItem.func_190926_b())
				targetItem.func_70106_y();
			else
				targetItem.func_92058_a(floorItem);
			
			// Pitch is (a - b) * 0.2 + 1 with a and b in [0, 1), so it falls between 0.8 and 1.2.
			theMob.func_184185_a(SoundEvents.field_187638_cR, 1F, (theMob.func_70681_au().nextFloat() - theMob.func_70681_au().nextFloat()) * 0.2F + 1F);
		}
	}
	
    /**
     * The player's normalized look vector is dotted with the direction from the player's eyes to
     * the mob's eye height. The dot must exceed 1 - 0.025 / distance; at distance 5 that means
     * above 0.995. Only then is func_70685_l consulted.
     */
    public boolean isObserving(EntityPlayer player, EntityCreature creature)
    {
		Vec3d vec3d = player.func_70676_i(1F).func_72432_b();
		Vec3d vec3d1 = new Vec3d(creature.field_70165_t - player.field_70165_t, creature.func_174813_aQ().field_72338_b + creature.func_70047_e() - (player.field_70163_u + player.func_70047_e()), creature.field_70161_v - player.field_70161_v);
		double d0 = vec3d1.func_72433_c();
		vec3d1 = vec3d1.func_72432_b();
		double d1 = vec3d.func_72430_b(vec3d1);
		return d1 > 1D - 0.025D / d0 ? player.func_70685_l(creature) : false;
    }
}
