/*
 * Sends one slot's contents from client to server, and the server puts the stack into that slot of
 * the container the player has open. The window id travels as a byte and the slot as a short, so
 * both values must fit those ranges.
 */
package com.prinedor.variousoddities.network;

import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.relauncher.Side;

/** Packet designed to update server-side screen content
 */
public class PacketSetSlot extends PacketAbstract.PacketAbstractServer<PacketSetSlot>
{
	private int windowId;
    private int slot;
    private ItemStack item = ItemStack.field_190927_a;
	
	public PacketSetSlot() { }

    public PacketSetSlot(int windowIdIn, int slotIn, ItemStack itemIn)
    {
    	super();
        this.windowId = windowIdIn;
        this.slot = slotIn;
        // A copy is sent, so later changes to the caller's stack do not alter the packet.
        this.item = itemIn.func_77946_l();
    }
	
	public void read(PacketBuffer buf) throws IOException {
		windowId = buf.readByte();
		slot = buf.readShort();
		item = buf.func_150791_c();
	}

	public void write(PacketBuffer buf) throws IOException {
		buf.writeByte(windowId);
		buf.writeShort(slot);
		buf.func_150788_a(item);
	}

	public void process(EntityPlayer player, Side side)
	{
		// The packet is dropped when no container is open or a different window is open, for
		// example a screen that closed before the packet arrived.
		if (player.field_71070_bA == null || player.field_71070_bA.field_75152_c != windowId) return;
		player.field_71070_bA.func_75141_a(slot, item);
	}
}
