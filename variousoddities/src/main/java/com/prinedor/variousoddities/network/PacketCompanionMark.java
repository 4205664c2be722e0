/*
 * Client-to-server mark request. It carries the chosen companion ids, a target entity id, and a
 * position. The server gathers the named companions, or every entity in range when none are named.
 * A target id of 0 or more makes this an entity mark; -1 makes it a position mark. Each
 * configurable mob that answers this player and this mark type is marked.
 */
package com.prinedor.variousoddities.network;

import com.prinedor.variousoddities.entity.IConfigurableMob;
import com.prinedor.variousoddities.utility.CompanionMarking;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;

/** A player's mark, given to the companions they picked (or all their companions nearby) */
public class PacketCompanionMark extends PacketAbstract.PacketAbstractServer<PacketCompanionMark>
{
	private int[] companions;
	/**
	 * A value of -1 means a position mark. The position field is written on every send, so read
	 * always finds all three fields.
	 */
	private int entityID = -1;
	private BlockPos pos = BlockPos.field_177992_a;
	
	public PacketCompanionMark() { }
	
	public PacketCompanionMark(List<Integer> companionsIn, int entityIDIn)
	{
		// The list is copied into an array because the buffer writes int arrays.
		this.companions = new int[companionsIn.size()];
		for(int i=0; i<companions.length; i++)
			companions[i] = companionsIn.get(i);
		this.entityID = entityIDIn;
	}
	
	public PacketCompanionMark(List<Integer> companionsIn, BlockPos posIn)
	{
		this(companionsIn, -1);
		this.pos = posIn;
	}
	
	protected void read(PacketBuffer buffer) throws IOException
	{
		this.companions = buffer.func_186863_b();
		this.entityID = buffer.readInt();
		this.pos = buffer.func_179259_c();
	}
	
	protected void write(PacketBuffer buffer) throws IOException
	{
		buffer.func_186875_a(companions);
		buffer.writeInt(entityID);
		buffer.func_179255_a(pos);
	}
	
	public void process(EntityPlayer player, Side side)
	{
		List<Entity> mobs = new ArrayList<Entity>();
		// An empty selection means every entity within CompanionMarking.RANGE of the player's box.
		// Ids whose entity is no longer loaded are skipped.
		if(companions.length == 0)
			mobs.addAll(player.field_70170_p.func_72839_b(player, player.func_174813_aQ().func_186662_g(CompanionMarking.RANGE)));
		else
			for(int id : companions)
				if(player.field_70170_p.func_73045_a(id) != null)
					mobs.add(player.field_70170_p.func_73045_a(id));
		
		Entity target = entityID < 0 ? null : player.field_70170_p.func_73045_a(entityID);
		CompanionMarking.MarkType type = entityID < 0 ? CompanionMarking.MarkType.POSITION : CompanionMarking.MarkType.ENTITY;
		// An entity mark whose target has gone stops here, rather than falling back to a position
		// mark.
		if(entityID >= 0 && target == null)
			return;
		
		for(Entity mob : mobs)
			if(mob instanceof IConfigurableMob)
			{
				IConfigurableMob companion = (IConfigurableMob)mob;
				// Entities that are not IConfigurableMob are ignored.
				if(companion.shouldRespondToPlayer(player) && companion.shouldRespondToMark(type))
				{
					if(target != null)
						companion.markEntity(target);
					else
						companion.markPosition(pos);
				}
			}
	}
}
