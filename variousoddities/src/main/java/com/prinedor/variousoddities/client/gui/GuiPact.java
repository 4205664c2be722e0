/*
 * Draws the player's pact as centred text lines every frame, starting at y 20 and moving down 12
 * pixels per line. The pact data is fetched again through the proxy on each frame, so the screen
 * follows changes while it is open. Without a pact it shows one line. With a pact it shows the
 * pact line, one line per criterion, and the next tier's rewards while below the top level.
 */
package com.prinedor.variousoddities.client.gui;

import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.capabilities.player.PlayerPact;
import com.prinedor.variousoddities.pact.Pact;
import com.prinedor.variousoddities.pact.criteria.PactCriterion;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Shows the player's pact and level, the criteria left for the next level and that level's rewards.
 */
public class GuiPact extends GuiScreen
{
	private final EntityPlayer player;
	
	public GuiPact(EntityPlayer playerIn)
	{
		this.player = playerIn;
	}
	
	public boolean func_73868_f()
	{
		// The game is not paused while this screen is open.
		return false;
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		PlayerPact pactData = VariousOddities.proxy.getPactData(player);
		Pact pact = pactData.getPact();
		int x = this.field_146294_l / 2, y = 20;
		// Both conditions are checked. Either a missing pact flag or a null pact shows the no-pact
		// line.
		if(!pactData.hasPact() || pact == null)
			this.func_73732_a(this.field_146289_q, I18n.func_135052_a("pact.varodd:none"), x, y, 16777215);
		else
		{
			this.func_73732_a(this.field_146289_q, pactData.toString(), x, y, 16777215);
			for(PactCriterion criterion : pactData.getCriteria().values())
				this.func_73732_a(this.field_146289_q, criterion.translated(player), x, y += 12, 16777215);
			// Tiers are indexed by level, so a player at level 2 sees tier 3's rewards. At the
			// maximum level no reward lines are drawn.
			if(pactData.getLevel() < pact.getMaxLevel())
				for(String line : pact.getTiers()[pactData.getLevel() + 1].getRewards().rewardsToStrings())
					this.func_73732_a(this.field_146289_q, line, x, y += 12, 10526880);
		}
		// The superclass draws the buttons last, on top of the text.
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
