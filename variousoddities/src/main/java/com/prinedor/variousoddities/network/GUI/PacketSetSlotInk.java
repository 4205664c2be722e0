package com.prinedor.variousoddities.network.GUI;

import com.prinedor.variousoddities.inventory.container.ContainerInk;
import com.prinedor.variousoddities.network.PacketAbstract;

import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.relauncher.Side;

public class PacketSetSlotInk extends PacketAbstract.PacketAbstractServer<PacketSetSlotInk>
{
	int slotID;
	ItemStack itemStack;
	public PacketSetSlotInk(){ }
	public PacketSetSlotInk(ItemStack stackIn, int slotIn)
	{
		super();
		this.slotID = slotIn;
		this.itemStack = stackIn;
	}
	
	protected void read(PacketBuffer buffer) throws IOException
	{
		this.slotID = buffer.readInt();
		this.itemStack = buffer.func_150791_c();
	}

	protected void write(PacketBuffer buffer) throws IOException
	{
		buffer.writeInt(this.slotID);
		buffer.func_150788_a(this.itemStack);
	}

	public void process(EntityPlayer player, Side side)
	{
		if(player.field_71070_bA instanceof ContainerInk)
			((ContainerInk)player.field_71070_bA).func_75141_a(this.slotID, this.itemStack);
	}
}
