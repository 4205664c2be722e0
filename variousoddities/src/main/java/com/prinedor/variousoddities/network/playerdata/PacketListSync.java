/*
 * Syncs a player's storage and active spell lists together with that player's UUID. Each array is
 * written as its element count, then an int array of string lengths, then the strings. Read
 * rebuilds them in the same order. Process finds the player with that UUID in the receiving
 * player's world and replaces both lists in their VOPlayerData.
 */
package com.prinedor.variousoddities.network.playerdata;

import com.prinedor.variousoddities.capabilities.player.VOPlayerData;
import com.prinedor.variousoddities.network.PacketAbstract;

import java.io.IOException;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.relauncher.Side;

/** Packet designed to send a player's list data
 */
public class PacketListSync extends PacketAbstract<PacketListSync>
{
	String[] storage = new String[0];
	String[] active = new String[0];
	UUID playerID = null;
	
	public PacketListSync()
	{
		super();
	}
	
	public PacketListSync(VOPlayerData dataIn)
	{
		this();
		this.storage = dataIn.getStorageList();
		this.active = dataIn.getActiveList().toArray(new String[0]);
		this.playerID = dataIn.getPlayerUUID();
	}

	protected void write(PacketBuffer buffer) throws IOException
	{ 
		writeArrayToBuffer(buffer, this.storage);
		writeArrayToBuffer(buffer, this.active);
		buffer.func_179252_a(this.playerID);
	}
	
	private void writeArrayToBuffer(PacketBuffer buffer, String[] array)
	{
		buffer.writeInt(array.length);
		// The lengths are sent ahead of the strings. Read passes length[i] to the call for the
		// i-th string, so the count, lengths and strings must stay aligned.
		int[] length = new int[array.length]; for(int i=0; i<array.length; i++) length[i] = array[i].length();
		buffer.func_186875_a(length);
		for(String entry : array)
			buffer.func_180714_a(entry);
	}

	protected void read(PacketBuffer buffer) throws IOException
	{
		this.storage = readArrayFromBuffer(buffer);
		this.active = readArrayFromBuffer(buffer);
		this.playerID = buffer.func_179253_g();
	}
	
	private String[] readArrayFromBuffer(PacketBuffer buffer)
	{
		String[] array = new String[buffer.readInt()];
		int[] length = buffer.func_186863_b();
		for(int i=0; i<array.length; i++)
			array[i] = buffer.func_150789_c(length[i]);
		return array;
	}

	public void process(EntityPlayer player, Side side)
	{
		EntityPlayer otherPlayer = player.func_130014_f_().func_152378_a(this.playerID);
		if(otherPlayer == null)
			return;
		// On the server, a sender can only replace its own lists. On the client, any player found
		// in the world can be updated.
		if(side == Side.SERVER && otherPlayer != player)
			return;
		
		VOPlayerData playerData = VOPlayerData.getPlayerData(otherPlayer);
		if(playerData == null)
			return;
		
		playerData.setSpellsStorage(storage);
		playerData.setSpellsActive(active);
	}
}
