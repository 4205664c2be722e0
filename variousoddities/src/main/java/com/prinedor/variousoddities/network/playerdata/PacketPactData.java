/*
 * Moves a player's pact as an NBT compound. When the server receives it, the server ignores the
 * sent data. If the player's capability holds a pact, the server replies to that player with a new
 * packet built from it. The client loads the data into the pact the proxy returns for the player,
 * when that pact is not null.
 */
package com.prinedor.variousoddities.network.playerdata;

import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.capabilities.player.PlayerPact;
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

public class PacketPactData extends PacketAbstract<PacketPactData>
{
	NBTTagCompound pactData;
	
	public PacketPactData()
	{
		super();
	}
	
	public PacketPactData(NBTTagCompound data)
	{
		this();
		pactData = data;
	}

	public PacketPactData(PlayerPact pact)
	{
		this();
		// The pact is written into a new compound when the packet is built.
		pactData = pact.writeToNBT(new NBTTagCompound());
	}

	@Override
	protected void write(PacketBuffer buffer) throws IOException
	{
		buffer.func_150786_a(pactData);
	}

	@Override
	protected void read(PacketBuffer buffer) throws IOException
	{
		pactData = buffer.func_150793_b();
	}

	@Override
	public void process(EntityPlayer player, Side side)
	{
		if(side == Side.CLIENT)
		{
			if(VariousOddities.proxy.getPactData(player) != null)
				VariousOddities.proxy.getPactData(player).readFromNBT(pactData);
		}
		else
		{
			// The capability result is cast with no null check, so the player must carry it.
			final PlayerPact pact = ((VOPlayerData)player.getCapability(VOHelper.CAPABILITY_PLAYER, null)).getPact();
			
			if(pact != null)
				PacketHandler.sendTo(new PacketPactData(pact), (EntityPlayerMP)player);
		}
	}
}
