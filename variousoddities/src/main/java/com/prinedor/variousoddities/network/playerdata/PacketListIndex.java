/*
 * Carries one int in either direction and stores it as the list index in the receiving side's
 * VOPlayerData. Nothing is sent back, and a player without that data is skipped.
 */
package com.prinedor.variousoddities.network.playerdata;

import com.prinedor.variousoddities.capabilities.player.VOPlayerData;
import com.prinedor.variousoddities.network.PacketAbstract;

import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.relauncher.Side;

/** Packet designed to update list index on the receiving side's player capability
 */
public class PacketListIndex extends PacketAbstract<PacketListIndex>
{
	/**
	 * Holds 0 after the empty constructor until read fills it.
	 */
	int index = 0;
	
	public PacketListIndex()
	{
		super();
	}
	
	public PacketListIndex(int indexIn)
	{
		this();
		this.index = indexIn;
	}

	protected void read(PacketBuffer buffer) throws IOException
	{
		this.index = buffer.readInt();
	}

	protected void write(PacketBuffer buffer) throws IOException
	{
		buffer.writeInt(this.index);
	}

	public void process(EntityPlayer player, Side side)
	{
		VOPlayerData playerData = VOPlayerData.getPlayerData(player);
		if(playerData != null)
			playerData.setListIndex(index);
	}
}
