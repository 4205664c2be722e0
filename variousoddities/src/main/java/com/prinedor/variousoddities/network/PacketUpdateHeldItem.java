package com.prinedor.variousoddities.network;

import com.prinedor.variousoddities.item.ItemSpellContainer;

import java.io.IOException;
import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.relauncher.Side;

/** Sends the spell and alt-fire setting chosen on the scroll screen to the held spell item on the server */
public class PacketUpdateHeldItem extends PacketAbstract.PacketAbstractServer<PacketUpdateHeldItem>
{
	private EnumHand hand;
	private ItemStack stack;
	
	public PacketUpdateHeldItem() { }
	
	/** The buffer holds the updated stack */
	public PacketUpdateHeldItem(EnumHand handIn, PacketBuffer stackBuffer)
	{
		this.hand = handIn;
		try
		{
			this.stack = stackBuffer.func_150791_c();
		}
		catch(IOException e)
		{
			this.stack = ItemStack.field_190927_a;
		}
	}
	
	protected void read(PacketBuffer buffer) throws IOException
	{
		hand = EnumHand.values()[buffer.readByte()];
		stack = buffer.func_150791_c();
	}
	
	protected void write(PacketBuffer buffer) throws IOException
	{
		buffer.writeByte(hand.ordinal());
		buffer.func_150788_a(stack);
	}
	
	/** Only a spell the held item can hold is taken */
	public void process(EntityPlayer player, Side side)
	{
		ItemStack held = player.func_184586_b(hand);
		if(held.func_77973_b() != stack.func_77973_b() || !(held.func_77973_b() instanceof ItemSpellContainer))
			return;
		String spell = ItemSpellContainer.getSpellName(stack);
		if(spell.equals(ItemSpellContainer.getSpellName(held)) || Arrays.asList(ItemSpellContainer.getContainedSpells(held, player)).contains(spell))
			ItemSpellContainer.setSpell(held, spell);
		ItemSpellContainer.setInverted(held, ItemSpellContainer.isInverted(stack));
	}
}
