/*
 * Client-to-server packet that applies a mob's controls from an NBT compound. The server finds the
 * mob by UUID in the player's world. It applies the controls only if that mob answers to the
 * sender.
 */
package com.prinedor.variousoddities.network;

import com.prinedor.variousoddities.entity.IConfigurableMob;

import java.io.IOException;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.relauncher.Side;

/** Sent when the mob settings screen closes: the server sets the mob's controls, if it answers to the player */
public class PacketConfigureMob extends PacketAbstract.PacketAbstractServer<PacketConfigureMob>
{
	private UUID mobID;
	private NBTTagCompound controls;
	
	public PacketConfigureMob() { }
	
	public PacketConfigureMob(UUID mobIn, NBTTagCompound controlsIn)
	{
		this.mobID = mobIn;
		this.controls = controlsIn;
	}
	
	protected void read(PacketBuffer buffer) throws IOException
	{
		mobID = buffer.func_179253_g();
		controls = buffer.func_150793_b();
	}
	
	protected void write(PacketBuffer buffer) throws IOException
	{
		buffer.func_179252_a(mobID);
		buffer.func_150786_a(controls);
	}
	
	public void process(EntityPlayer player, Side side)
	{
		// A compound that read as null leaves the mob unchanged.
		if(controls == null)
			return;
		// Every loaded entity is scanned, with no early exit, and each match with the UUID is
		// updated.
		for(Entity entity : player.field_70170_p.field_72996_f)
			if(entity.func_110124_au().equals(mobID) && entity instanceof IConfigurableMob && ((IConfigurableMob)entity).shouldRespondToPlayer(player))
				((IConfigurableMob)entity).readControlsFromNBT(controls);
	}
}
