/*
 * Moves a player's journal as an NBT compound. When the server receives it, the incoming data is
 * not used. Instead, a new packet built from the journal in the player's capability goes back to
 * that player. The client loads the data into the proxy's journal, if one exists.
 */
package com.prinedor.variousoddities.network.playerdata;

import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.capabilities.player.PlayerJournal;
import com.prinedor.variousoddities.capabilities.player.VOPlayerData;
import com.prinedor.variousoddities.network.PacketAbstract;
import com.prinedor.variousoddities.network.PacketHandler;
import com.prinedor.variousoddities.utility.VOHelper;

import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.relauncher.Side;

public class PacketJournalData extends PacketAbstract<PacketJournalData>
{
	NBTTagCompound journalData;
	
	public PacketJournalData()
	{
		super();
	}
	
	public PacketJournalData(NBTTagCompound data)
	{
		this();
		journalData = data;
	}

	public PacketJournalData(PlayerJournal journal)
	{
		this();
		// The journal is written into a new compound when the packet is built.
		journalData = journal.writeToNBT(new NBTTagCompound());
	}

	@Override
	protected void write(PacketBuffer buffer) throws IOException
	{
		buffer.func_150786_a(journalData);
	}

	@Override
	protected void read(PacketBuffer buffer) throws IOException
	{
		journalData = buffer.func_150793_b();
	}

	@Override
	public void process(EntityPlayer player, Side side)
	{
		if(side == Side.CLIENT)
		{
			if(VariousOddities.proxy.getJournalData() != null)
			VariousOddities.proxy.getJournalData().readFromNBT(journalData);
		}
		else
		{
			// The capability result is cast and used with no null check, so the player must have
			// it attached.
			final PlayerJournal journal = ((VOPlayerData)player.getCapability(VOHelper.CAPABILITY_PLAYER, null)).getJournal();
			
			if(journal != null)
			{
				PacketHandler.sendTo(new PacketJournalData(journal), (EntityPlayerMP)player);
			}
		}
	}
}
