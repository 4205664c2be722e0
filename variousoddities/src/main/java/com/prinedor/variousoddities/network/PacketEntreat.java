/*
 * Payload-free request; the server acts on whatever entreatable container the sender has open.
 */
package com.prinedor.variousoddities.network;

import com.prinedor.variousoddities.inventory.container.ContainerEntreatable;

import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.relauncher.Side;

/** Sent by the Entreat button: the server entreats through the player's open container */
public class PacketEntreat extends PacketAbstract.PacketAbstractServer<PacketEntreat>
{
	/**
	 * There are no fields; the packet's arrival alone is the request.
	 */
	protected void write(PacketBuffer buffer) throws IOException { }
	
	protected void read(PacketBuffer buffer) throws IOException { }
	
	public void process(EntityPlayer player, Side side)
	{
		// Nothing happens unless the open container is a ContainerEntreatable and its canEntreat
		// check passes.
		if(player.field_71070_bA instanceof ContainerEntreatable)
		{
			ContainerEntreatable container = (ContainerEntreatable)player.field_71070_bA;
			if(container.canEntreat(player))
				container.onEntreat(player);
		}
	}
}
