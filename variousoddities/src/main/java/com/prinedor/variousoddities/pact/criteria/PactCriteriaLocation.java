/*
 * Tests whether a position satisfies a location predicate built from the whole condition compound.
 * It also formats the criterion's target coordinates for display.
 */
package com.prinedor.variousoddities.pact.criteria;

import net.minecraft.advancements.critereon.LocationPredicate;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldServer;

public class PactCriteriaLocation implements CriterionType.ICriterionHandler
{
	public boolean test(WorldServer world, NBTTagCompound conditions, Object... context)
	{
		LocationPredicate predicate = PactCriteriaUtils.getLocation(conditions);
		// Each context element must be boxed as a Double, because the cast unboxes directly and
		// fails for other number types.
		double xPos = (double)context[0];
		double yPos = (double)context[1];
		double zPos = (double)context[2];
		
		return predicate.func_193452_a(world, xPos, yPos, zPos);
	}
	
	// Display location coordinates
	public String translate(EntityPlayer par1Player, CriterionType par2Type, int progress, int initialCount, NBTTagCompound conditions)
	{
		// Missing X, Y or Z falls back to the player's current coordinate truncated toward zero,
		// so the display shows the player's own position for that axis.
		int x = conditions.func_74764_b("X") ? conditions.func_74762_e("X") : (int)par1Player.field_70165_t;
		int y = conditions.func_74764_b("Y") ? conditions.func_74762_e("Y") : (int)par1Player.field_70163_u;
		int z = conditions.func_74764_b("Z") ? conditions.func_74762_e("Z") : (int)par1Player.field_70161_v;
		return I18n.func_135052_a(par2Type.translateName(), x, y, z);
	}
}
