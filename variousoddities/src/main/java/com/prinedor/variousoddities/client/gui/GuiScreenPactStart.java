/*
 * Asks the player to confirm or decline the pact named by the held ItemPactStarter. Confirm sends
 * a PacketPactStart to the server with the player, stack and pact name, and either button then
 * ends the screen through the same player call. Each tick the screen ends itself as well when
 * there is no pact name, the player already has that same pact, or the player is no longer alive,
 * so it does not stay open after the pact is made.
 */
package com.prinedor.variousoddities.client.gui;

import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.capabilities.player.PlayerPact;
import com.prinedor.variousoddities.item.ItemPactStarter;
import com.prinedor.variousoddities.network.PacketHandler;
import com.prinedor.variousoddities.network.playerdata.PacketPactStart;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class GuiScreenPactStart extends GuiScreen
{
	public final EntityPlayer player;
	public final ItemStack heldStack;
	public final ResourceLocation pactName;
	
	public GuiButton confirm, decline;

	public GuiScreenPactStart(EntityPlayer par1Player, ItemStack heldItem)
	{
		this.player = par1Player;
		this.heldStack = heldItem;
		// The held item must be an ItemPactStarter or the cast throws; a null name is allowed here
		// and makes the tick check close the screen.
		this.pactName = ((ItemPactStarter)heldStack.func_77973_b()).getPactNameFromItem(heldStack);
	}

	public boolean func_73868_f()
	{
		return false;
	}

	@Override
	public void func_73866_w_()
	{
		this.field_146292_n.clear();
		// The two 98-wide buttons sit side by side: confirm spans centre-100 to centre-2 and
		// decline centre+2 to centre+100, leaving a 4-pixel gap.
		this.field_146292_n.add(confirm = new GuiButton(0, this.field_146294_l / 2 - 100, this.field_146295_m / 4 + 48 - 16, 98, 20, I18n.func_135052_a("gui.varodd:pact_confirm", new Object[0])));
		this.field_146292_n.add(decline = new GuiButton(1, this.field_146294_l / 2 + 2, this.field_146295_m / 4 + 48 - 16, 98, 20, I18n.func_135052_a("gui.varodd:pact_decline", new Object[0])));
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	protected void func_146284_a(GuiButton button) throws IOException
	{
		switch(button.field_146127_k)
		{
		case 0:
			PacketHandler.sendToServer(new PacketPactStart(player, heldStack, pactName));
			break;
		// Decline, id 1, lands here, so it sends nothing and only closes.
		default:
			break;
		}
		
		this.player.func_71053_j();
	}

	@Override
	public void func_73876_c()
	{
		PlayerPact pact = VariousOddities.proxy.getPactData(player);
		// The pact data is read every tick, so the screen closes as soon as the client sees the
		// named pact in place.
		if(pactName == null || (pact.hasPact() && pact.getPactId().equals(pactName)) || !player.func_70089_S())
			player.func_71053_j();
	}
}
