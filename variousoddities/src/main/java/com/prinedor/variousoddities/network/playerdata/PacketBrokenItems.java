/*
 * Carries a player's broken items to the client as an NBT list. When the packet is handled there,
 * the list replaces the broken-item record in that player's VOPlayerData. write wraps the list in
 * a compound under the key BrokenItems, and read takes it back out under the same key, so the two
 * methods must agree on that key.
 */
package com.prinedor.variousoddities.network.playerdata;

import com.prinedor.variousoddities.capabilities.player.VOPlayerData;
import com.prinedor.variousoddities.network.PacketAbstract;

import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.relauncher.Side;

public class PacketBrokenItems extends PacketAbstract.PacketAbstractClient<PacketBrokenItems>
{
	private NBTTagList itemList = new NBTTagList();
	
	public PacketBrokenItems() { }
	
	public PacketBrokenItems(NBTTagList brokenItems)
	{
		itemList = brokenItems;
	}
	
	protected void write(PacketBuffer buff) throws IOException
	{
		NBTTagCompound compound = new NBTTagCompound();
		compound.func_74782_a("BrokenItems", itemList);
		buff.func_150786_a(compound);
	}
	
	protected void read(PacketBuffer buff) throws IOException
	{
		// Tag type 10 keeps only compound entries; each one is later rebuilt into an ItemStack.
		itemList = buff.func_150793_b().func_150295_c("BrokenItems", 10);	// NBTTagCompound
	}
	
	public void process(EntityPlayer player, Side side)
	{
		if(side == Side.CLIENT)
		{
			VOPlayerData playerData = VOPlayerData.getPlayerData(player);
			// Clearing first makes the record match the received list instead of growing with
			// every packet.
			playerData.clearBrokenItems();
			for(int i=0; i<itemList.func_74745_c(); i++)
				playerData.addBrokenItem(new ItemStack(itemList.func_150305_b(i)));
		}
	}
}
