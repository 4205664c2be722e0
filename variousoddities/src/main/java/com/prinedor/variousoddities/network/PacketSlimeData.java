/*
 * Syncs a slime's capability data as a UUID plus an NBT compound. When the server receives it, the
 * server sends the same packet on to all clients. A client finds the slime with that UUID and
 * loads the compound into its EntitySlimeData. If the UUID, the slime or its data is missing, the
 * client does nothing.
 */
package com.prinedor.variousoddities.network;

import com.prinedor.variousoddities.capabilities.slime.EntitySlimeData;
import com.prinedor.variousoddities.utility.VOHelper;

import java.io.IOException;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntitySlime;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.relauncher.Side;

public class PacketSlimeData extends PacketAbstract<PacketSlimeData>
{
	private UUID uuid = null;
	private NBTTagCompound slimeNBT = new NBTTagCompound();
	
	public PacketSlimeData()
	{
		super();
	}
	
	public PacketSlimeData(EntitySlime entityIn, EntitySlimeData slimeData)
	{
		// A null slimeData becomes an empty compound, so the packet carries a tag in either case.
		this(entityIn, slimeData == null ? new NBTTagCompound() : (NBTTagCompound)VOHelper.CAPABILITY_SLIME.getStorage().writeNBT(VOHelper.CAPABILITY_SLIME, slimeData, null));
	}
	
	public PacketSlimeData(EntitySlime entityIn, NBTTagCompound data)
	{
		super();
		this.uuid = entityIn.func_110124_au();
		this.slimeNBT = data;
	}

	protected void write(PacketBuffer buffer) throws IOException
	{
		buffer.func_179252_a(uuid);
		buffer.func_150786_a(slimeNBT);
	}

	protected void read(PacketBuffer buffer) throws IOException
	{
		this.uuid = buffer.func_179253_g();
		this.slimeNBT = buffer.func_150793_b();
	}

	public void process(EntityPlayer player, Side side)
	{
		if(side == Side.SERVER)
		{
			PacketHandler.sendToAll(this);
			return;
		}
		
		if(uuid == null)
			return;
		
		EntitySlime slimeEntity = null;
		// Checks each entity in that list in turn, and keeps the first EntitySlime whose UUID
		// equals the sent one.
		for(Entity ent : player.func_130014_f_().field_72996_f)
			if(ent instanceof EntitySlime && ent.func_110124_au().equals(uuid))
			{
				slimeEntity = (EntitySlime)ent;
				break;
			}
		if(slimeEntity == null)
			return;
		
		final EntitySlimeData slimeData = EntitySlimeData.getSlimeData(slimeEntity);
		if(slimeData == null)
			return;
		
		slimeData.readFromNBT(slimeNBT);
	}
}
