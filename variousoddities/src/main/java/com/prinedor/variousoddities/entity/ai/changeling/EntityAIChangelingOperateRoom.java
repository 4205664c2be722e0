/*
 * A visit request is stored from outside through requestVisitTo, which lets the task start.
 * Whether a room is set acts as the busy flag used by start, continue and reset. The timer first
 * limits the trip to 600 ticks; arrival resets it, and it then limits the stay to 100. Reset
 * clears the room, so another request is needed for the next visit.
 */
package com.prinedor.variousoddities.entity.ai.changeling;

import com.prinedor.variousoddities.entity.passive.IChangeling;
import com.prinedor.variousoddities.tileentity.hive.BoxRoom;
import com.prinedor.variousoddities.tileentity.hive.HiveRoomBehaviours;

import java.util.Random;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.math.BlockPos;

/**
 * Answers a room's request for a visit: the changeling walks (or warps, if far or pathless) to
 * the room's core, works the room once on arrival and lingers there a while as an occupant.
 */
public class EntityAIChangelingOperateRoom extends EntityAIBase
{
	/**
	 * Ticks allowed to reach the room, and ticks spent there after arriving.
	 */
	private static final int TIMEOUT = 600, LINGER = 100;
	
	private final EntityCreature theMob;
	private BoxRoom room = null;
	private HiveRoomBehaviours.HiveRoomBehaviour behaviour = null;
	private Random rand = null;
	private boolean arrived = false;
	private int timer = 0;
	
	public EntityAIChangelingOperateRoom(EntityCreature mobIn)
	{
		this.theMob = mobIn;
	}
	
	public boolean isBusy() { return room != null; }
	
	public BoxRoom getRoom() { return room; }
	
	public BlockPos getDestination() { return room == null ? null : room.getCore(); }
	
	public void requestVisitTo(BoxRoom roomIn, HiveRoomBehaviours.HiveRoomBehaviour behaviourIn, Random randIn)
	{
		this.room = roomIn;
		this.behaviour = behaviourIn;
		this.rand = randIn;
		this.arrived = false;
		this.timer = 0;
	}
	
	public boolean func_75250_a() { return isBusy(); }
	
	/**
	 * The limit switches on arrival, so the timer reset on arrival starts the 100-tick stay.
	 * Gaining a target ends the visit at once.
	 */
	public boolean func_75253_b() { return isBusy() && theMob.func_70638_az() == null && timer < (arrived ? LINGER : TIMEOUT); }
	
	public void func_75249_e()
	{
		BlockPos core = getDestination();
		// Beyond 16 blocks (256 squared), or when no path can be set, the mob is moved straight to
		// the core block's centre. A short trip with a path walks instead.
		if(theMob.func_174818_b(core) > 256D || !theMob.func_70661_as().func_75492_a(core.func_177958_n() + 0.5D, core.func_177956_o(), core.func_177952_p() + 0.5D, 1D))
			IChangeling.teleportTo(theMob, core.func_177958_n() + 0.5D, core.func_177956_o(), core.func_177952_p() + 0.5D);
	}
	
	public void func_75246_d()
	{
		timer++;
		// Arrival is any overlap of the mob's box with the room bounds, not reaching the core.
		// Because arrived then stays true, the room behaviour runs only once.
		if(!arrived && room.getBounds().func_72326_a(theMob.func_174813_aQ()))
		{
			arrived = true;
			timer = 0;
			// Drops the path toward the core so the mob lingers where it entered.
			theMob.func_70661_as().func_75499_g();
			behaviour.function(room, theMob.func_130014_f_(), rand);
		}
	}
	
	public void func_75251_c()
	{
		room = null;
		behaviour = null;
	}
}
