package com.prinedor.variousoddities.utility;

import com.prinedor.variousoddities.entity.IConfigurableMob;
import com.prinedor.variousoddities.network.PacketCompanionMark;
import com.prinedor.variousoddities.network.PacketHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

/**
 * Client side of the mark and companion keys. The companion key picks which of the player's
 * configurable companions listen, the mark key marks what the player looks at, and the marking is
 * sent to the server once KeyHandler's timeout runs out.
 */
public class CompanionMarking
{
	public static enum MarkType { ENTITY, POSITION; }
	
	public static final double RANGE = 32D;
	
	/** Entity ids of the picked companions, empty means every companion near the player */
	private static final List<Integer> companions = new ArrayList<Integer>();
	private static Entity markedEntity = null;
	private static BlockPos markedPos = null;
	
	/** Marks the entity the player looks at, else the block, replacing the previous mark */
	public static void onMarkKey(EntityPlayer player)
	{
		markedEntity = getLookedAt(player, false);
		RayTraceResult trace = markedEntity == null ? player.func_174822_a(RANGE, 1F) : null;
		markedPos = trace != null && trace.field_72313_a == RayTraceResult.Type.BLOCK ? trace.func_178782_a() : null;
	}
	
	/** Picks or unpicks the companion the player looks at; sneaking clears the picks */
	public static void onCompanionKey(EntityPlayer player, boolean sneaking)
	{
		if(sneaking)
		{
			companions.clear();
			return;
		}
		Entity mob = getLookedAt(player, true);
		if(mob != null && !companions.remove(Integer.valueOf(mob.func_145782_y())))
			companions.add(mob.func_145782_y());
	}
	
	/** Sends the current mark to the server and clears it */
	public static void issueMarking(EntityPlayer player)
	{
		if(markedEntity != null)
			PacketHandler.sendToServer(new PacketCompanionMark(companions, markedEntity.func_145782_y()));
		else if(markedPos != null)
			PacketHandler.sendToServer(new PacketCompanionMark(companions, markedPos));
		markedEntity = null;
		markedPos = null;
	}
	
	/** Nearest entity (or configurable companion of the player) under the player's aim within RANGE */
	private static Entity getLookedAt(EntityPlayer player, boolean companionsOnly)
	{
		Vec3d eyes = player.func_174824_e(1F);
		Vec3d end = eyes.func_178787_e(player.func_70676_i(1F).func_186678_a(RANGE));
		Entity nearest = null;
		double best = RANGE;
		for(Entity entity : player.field_70170_p.func_72839_b(player, player.func_174813_aQ().func_186662_g(RANGE)))
		{
			if(companionsOnly && !(entity instanceof IConfigurableMob && ((IConfigurableMob)entity).shouldRespondToPlayer(player)))
				continue;
			RayTraceResult hit = entity.func_174813_aQ().func_186662_g(0.3D).func_72327_a(eyes, end);
			if(hit != null && eyes.func_72438_d(hit.field_72307_f) < best)
			{
				best = eyes.func_72438_d(hit.field_72307_f);
				nearest = entity;
			}
		}
		return nearest;
	}
}
