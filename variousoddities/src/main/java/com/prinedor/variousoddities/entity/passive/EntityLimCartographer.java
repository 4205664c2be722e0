/*
 * A creature that answers a right-click. On the server it reads the world's saved Lim data and
 * finds the waypoint nearest its own block. It then sends the player either a none-found message
 * or the waypoint's name with its x, y and z. Sneaking players and dead cartographers get the
 * parent's handling instead.
 */
package com.prinedor.variousoddities.entity.passive;

import com.prinedor.variousoddities.entity.EntityOddity;
import com.prinedor.variousoddities.utility.WorldSavedDataLim;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

/** A Lim mapmaker who tells a player the name and place of the nearest Lim waypoint */
public class EntityLimCartographer extends EntityOddity
{
	public EntityLimCartographer(World worldIn)
	{
		super(worldIn);
		this.func_110163_bv();
	}
	
	public boolean func_184645_a(EntityPlayer player, EnumHand hand)
	{
		if(!func_70089_S() || player.func_70093_af())
			return super.func_184645_a(player, hand);
		if(!field_70170_p.field_72995_K)
		{
			WorldSavedDataLim data = WorldSavedDataLim.get(field_70170_p);
			BlockPos point = data.getNearestWaypoint(func_180425_c());
			if(point == null)
				player.func_145747_a(new TextComponentTranslation("entity.varodd:lim_cartographer.none"));
			else
				player.func_145747_a(new TextComponentTranslation("entity.varodd:lim_cartographer.waypoint", data.getWaypointName(point), point.func_177958_n(), point.func_177956_o(), point.func_177952_p()));
		}
		// Returns true on both sides to mark the interaction handled, even on the client, where
		// nothing is sent.
		return true;
	}
}
