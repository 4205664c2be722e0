/*
 * Server-to-client copy of the whole pact list. The no-argument constructor takes the current
 * pacts from PactHandler. Write sends a count followed by each pact as NBT, and read rebuilds the
 * array from those compounds. Process replaces the receiving side's list with setPacts.
 */
package com.prinedor.variousoddities.network.playerdata;

import com.prinedor.variousoddities.network.PacketAbstract;
import com.prinedor.variousoddities.pact.Pact;
import com.prinedor.variousoddities.pact.PactHandler;

import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;

/**	Keep Pacts list in sync with the server
 */
public class PacketPacts extends PacketAbstract.PacketAbstractClient<PacketPacts>
{
	Pact[] pacts = null;
	
	public PacketPacts()
	{
		super();
		// Looks up each listed name in turn, so the array holds one entry per name PactHandler
		// lists when the packet is built.
		final ResourceLocation[] pactNames = PactHandler.getPacts().toArray(new ResourceLocation[0]);
		this.pacts = new Pact[pactNames.length];
		for(int i=0; i<pactNames.length; i++)
			this.pacts[i] = PactHandler.getPact(pactNames[i]);
	}

	protected void write(PacketBuffer buffer) throws IOException
	{
		buffer.writeInt(this.pacts.length);
		for(Pact pact : this.pacts)
			buffer.func_150786_a(pact.writeToNBT(new NBTTagCompound()));
	}

	protected void read(PacketBuffer buffer) throws IOException
	{
		final int count = buffer.readInt();
		pacts = new Pact[count];
		for(int i=0; i<count; i++)
			pacts[i] = Pact.readFromNBT(buffer.func_150793_b());
	}

	public void process(EntityPlayer player, Side side)
	{
		PactHandler.setPacts(pacts);
	}
}
