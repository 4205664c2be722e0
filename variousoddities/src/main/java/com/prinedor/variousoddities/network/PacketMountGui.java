/*
 * A packet whose only payload is a player UUID. Processing it opens the mount's GUI for the
 * handling player when that player rides an AbstractMount.
 */
package com.prinedor.variousoddities.network;

import com.prinedor.variousoddities.entity.AbstractMount;

import java.io.IOException;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.relauncher.Side;

public class PacketMountGui extends PacketAbstract.PacketAbstractServer<PacketMountGui>
{
	private UUID playerUUID;
	
	/**
	 * Leaves playerUUID null until read fills it.
	 */
	public PacketMountGui() { }
	
	public PacketMountGui(EntityPlayer player)
	{
		this.playerUUID = player.func_110124_au();
	}
	
	@Override
	protected void read(PacketBuffer par1Buffer) throws IOException
	{
		// The UUID is the only field written and read, so read and write must stay in the same
		// order.
		this.playerUUID = par1Buffer.func_179253_g();
	}
	
	@Override
	protected void write(PacketBuffer par1Buffer) throws IOException
	{
		par1Buffer.func_179252_a(playerUUID);
	}
	
	@Override
	public void process(EntityPlayer par1Player, Side par2Side)
	{
		EntityPlayer thePlayer = par1Player;
		// A packet with no player is dropped.
		if(thePlayer == null)
			return;
		
		if(thePlayer.func_184187_bx() != null && thePlayer.func_184187_bx() instanceof AbstractMount)
		{
			AbstractMount theMount = (AbstractMount)thePlayer.func_184187_bx();
			
			theMount.openGUI(thePlayer);
		}
	}
}
