/*
 * Carries an ink slot change from client to server. The constructor stores a stack and a slot
 * index, and write sends the index and then the stack. Read restores them in that same order. On
 * the server, process puts the stack into the ContainerInk slot only if every check passes.
 */
package com.prinedor.variousoddities.network.GUI;

import com.prinedor.variousoddities.init.VOItems;
import com.prinedor.variousoddities.inventory.container.ContainerInk;
import com.prinedor.variousoddities.item.ItemMagicInk;
import com.prinedor.variousoddities.network.PacketAbstract;

import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.relauncher.Side;

public class PacketSetSlotInk extends PacketAbstract.PacketAbstractServer<PacketSetSlotInk>
{
	/**
	 * Index into the container's slot list. Process rejects anything below zero or at or past that
	 * list's size.
	 */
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
		// Must mirror write: the int index comes first, then the stack.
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
		// Only what the ink button offers (no ink, or one magic ink of a listed colour) and only into a slot of the screen
		if(player.field_71070_bA instanceof ContainerInk && slotID >= 0 && slotID < player.field_71070_bA.field_75151_b.size()
				&& (itemStack.func_190926_b() || itemStack.func_77973_b() == VOItems.MAGIC_INK && itemStack.func_190916_E() == 1 && ItemMagicInk.VARIANTS.contains(itemStack.func_77960_j())))
			((ContainerInk)player.field_71070_bA).func_75141_a(this.slotID, this.itemStack);
	}
}
