/*
 * Server-to-client list of spell records, written as a count followed by one NBT compound per
 * record. On arrival the whole list is handed to WorldSavedDataSpells.setClientSpells.
 */
package com.prinedor.variousoddities.network;

import com.prinedor.variousoddities.utility.registry.WorldSavedDataSpells;
import com.prinedor.variousoddities.utility.registry.WorldSavedDataSpells.SpellData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.relauncher.Side;

/** Gives the client the spell records around its player */
public class PacketClientSpells extends PacketAbstract.PacketAbstractClient<PacketClientSpells>
{
	private List<SpellData> spells = new ArrayList<>();
	
	public PacketClientSpells() { }
	
	public PacketClientSpells(List<SpellData> spellsIn)
	{
		this.spells = spellsIn;
	}
	
	protected void read(PacketBuffer buffer) throws IOException
	{
		// Records are appended to the list made by the no-argument constructor, so a count of 0
		// passes on an empty list.
		for(int count = buffer.readInt(); count > 0; count--)
			spells.add(SpellData.fromNBT(buffer.func_150793_b(), null));
	}
	
	protected void write(PacketBuffer buffer) throws IOException
	{
		buffer.writeInt(spells.size());
		for(SpellData data : spells)
			buffer.func_150786_a(data.writeToNBT(new NBTTagCompound()));
	}
	
	public void process(EntityPlayer player, Side side)
	{
		WorldSavedDataSpells.setClientSpells(spells);
	}
}
