/*
 * Requests and delivers a player's caster level. When the server receives it, the server ignores
 * the sent level, reads the level from the player's VOPlayerData and sends the packet back to that
 * player. The client stores the received level through the proxy. A client's request can therefore
 * carry any value.
 */
package com.prinedor.variousoddities.network.playerdata;

import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.capabilities.player.VOPlayerData;
import com.prinedor.variousoddities.network.PacketAbstract;
import com.prinedor.variousoddities.network.PacketHandler;

import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.relauncher.Side;

public class PacketCasterLevel extends PacketAbstract<PacketCasterLevel>
{
	public int level;
	
	public PacketCasterLevel()
	{
		super();
	}
	
	public PacketCasterLevel(int levelIn)
	{
		this();
		this.level = levelIn;
	}
	
	protected void write(PacketBuffer buffer) throws IOException
	{
		buffer.writeInt(this.level);
	}

	protected void read(PacketBuffer buffer) throws IOException
	{
		this.level = buffer.readInt();
	}

	public void process(EntityPlayer player, Side side)
	{
		if(side == Side.CLIENT)
			VariousOddities.proxy.setCasterLevel(this.level);
		else
		{
			final VOPlayerData data = VOPlayerData.getPlayerData(player);
			
			// Overwrites the incoming value, so the reply carries the server's level.
			this.level = data.getCasterLevel();
			PacketHandler.sendTo(this, (EntityPlayerMP)player);
		}
	}
}
