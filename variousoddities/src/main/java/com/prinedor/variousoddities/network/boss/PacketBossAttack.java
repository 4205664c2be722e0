/*
 * Copies a boss's current attack, its attack state and the ticks spent in that state from server
 * to client, so the client's attack handler for that entity matches the server's. The boss is
 * found by entity id in the receiving player's world. The attack travels by name and the state by
 * its position in the AttackState enum.
 */
package com.prinedor.variousoddities.network.boss;

import com.prinedor.variousoddities.entity.IBossAttacker;
import com.prinedor.variousoddities.entity.ai.boss.BossAttackHandler;
import com.prinedor.variousoddities.network.PacketAbstract;

import java.io.IOException;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.relauncher.Side;

/** Tells clients which attack a boss is casting or using, and for how long it has */
public class PacketBossAttack extends PacketAbstract.PacketAbstractClient<PacketBossAttack>
{
	private int entityID;
	private BossAttackHandler.AttackState state;
	private String name;
	private int ticks;
	
	public PacketBossAttack() { }
	
	public PacketBossAttack(EntityLiving bossIn, BossAttackHandler.AttackState stateIn, String nameIn, int ticksIn)
	{
		this.entityID = bossIn.func_145782_y();
		this.state = stateIn;
		this.name = nameIn;
		this.ticks = ticksIn;
	}
	
	protected void read(PacketBuffer buffer) throws IOException
	{
		entityID = buffer.readInt();
		// The state is read back by ordinal, so AttackState must keep the same order on both
		// sides. Names longer than 64 characters are refused on the next line.
		state = BossAttackHandler.AttackState.values()[buffer.readByte()];
		name = buffer.func_150789_c(64);
		ticks = buffer.readInt();
	}
	
	protected void write(PacketBuffer buffer) throws IOException
	{
		buffer.writeInt(entityID);
		buffer.writeByte(state.ordinal());
		buffer.func_180714_a(name);
		buffer.writeInt(ticks);
	}
	
	public void process(EntityPlayer player, Side side)
	{
		Entity boss = player.func_130014_f_().func_73045_a(entityID);
		// An id that matches no entity, or an entity that is not an IBossAttacker, is ignored.
		if(boss instanceof IBossAttacker)
		{
			BossAttackHandler handler = ((IBossAttacker)boss).getAttackHandler();
			handler.setCurrentAttack(handler.getAttackByName(name));
			handler.setAttackState(state);
			handler.setTicksInState(ticks);
		}
	}
}
