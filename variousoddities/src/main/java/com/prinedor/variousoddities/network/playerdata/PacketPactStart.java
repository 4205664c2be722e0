/*
 * Client-to-server request to start a pact from a starter item. It carries the player's UUID, the
 * pact name and the stack. Process checks the stack against the name and the player, then removes
 * one matching item. It sets the pact with 0 through the proxy, records a StatList stat and fires
 * a criteria trigger for the item. Last, it sends the client a PacketPactUpdate with action 0 so
 * the client sets the same pact.
 */
package com.prinedor.variousoddities.network.playerdata;

import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.capabilities.player.PlayerPact;
import com.prinedor.variousoddities.item.ItemPactStarter;
import com.prinedor.variousoddities.network.PacketAbstract;
import com.prinedor.variousoddities.network.PacketHandler;

import java.io.IOException;
import java.util.UUID;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.stats.StatList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;

/** Packet to synchronize data on the server, begin a player's pact and
 * to update their inventory and stats accordingly.
 */
public class PacketPactStart extends PacketAbstract.PacketAbstractServer<PacketPactStart>
{
	private UUID playerUUID;
	/**
	 * Defaults to an empty stack. A packet built without a stack fails the ItemPactStarter check
	 * in process and does nothing.
	 */
	private ItemStack heldStack = ItemStack.field_190927_a;
	private ResourceLocation pactResource;
	
	public PacketPactStart() { }
	
	public PacketPactStart(EntityPlayer playerIn, ResourceLocation pactNameIn)
	{
		this.playerUUID = playerIn.func_110124_au();
		this.pactResource = pactNameIn;
	}
	
	public PacketPactStart(EntityPlayer playerIn, ItemStack heldStackIn, ResourceLocation pactNameIn)
	{
		this(playerIn, pactNameIn);
		this.heldStack = heldStackIn;
	}
	
	public PacketPactStart(EntityPlayer playerIn, ItemStack heldStackIn)
	{
		// Gets the pact name from the item. The stack must hold an ItemPactStarter, or the cast
		// throws.
		this(playerIn, heldStackIn, ((ItemPactStarter)heldStackIn.func_77973_b()).getPactNameFromItem(heldStackIn));
	}
	
	protected void write(PacketBuffer buffer) throws IOException
	{
		buffer.func_179252_a(this.playerUUID);
		buffer.func_192572_a(this.pactResource);
		buffer.func_150788_a(this.heldStack);
	}

	protected void read(PacketBuffer buffer) throws IOException
	{
		this.playerUUID = buffer.func_179253_g();
		this.pactResource = buffer.func_192575_l();
		this.heldStack = buffer.func_150791_c();
	}
	
	@SuppressWarnings("deprecation")
	public void process(EntityPlayer player, Side side)
	{
		// The pact starts only from a starter naming it that the player may use and gives up
		if(!(heldStack.func_77973_b() instanceof ItemPactStarter) || !pactResource.equals(((ItemPactStarter)heldStack.func_77973_b()).getPactNameFromItem(heldStack))
				|| !ItemPactStarter.canUseStarter(heldStack, player) || player.field_71071_by.func_174925_a(heldStack.func_77973_b(), heldStack.func_77960_j(), 1, heldStack.func_77978_p()) < 1)
			return;
		// This point is reached only after one item was removed. The pact is read, changed and
		// stored back through the proxy.
		final PlayerPact pact = VariousOddities.proxy.getPactData(player);
		pact.setPact(pactResource, 0);
		VariousOddities.proxy.setPactData(player, pact);
		
		player.func_71029_a(StatList.func_188057_b(this.heldStack.func_77973_b()));
		CriteriaTriggers.field_193138_y.func_193148_a((EntityPlayerMP)player, heldStack);
		
		// Action 0 makes the client call setPact with this name and 0, matching the server; both
		// counts are 0 for that action.
		PacketHandler.sendTo(new PacketPactUpdate(pactResource.toString(), 0, 0), (EntityPlayerMP)player);
	}
}
