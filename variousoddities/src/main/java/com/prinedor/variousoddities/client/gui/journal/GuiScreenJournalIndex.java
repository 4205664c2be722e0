/*
 * Lists the names held in the player's journal, with scanned mobs first and then scanned players,
 * twelve to a page. Buttons step between pages and one button closes the screen. The list is
 * copied once, when the screen is built, so anything scanned while it is open shows only after it
 * is opened again. The page number decides both which slice is drawn and which paging buttons are
 * enabled.
 */
package com.prinedor.variousoddities.client.gui.journal;

import com.prinedor.variousoddities.capabilities.player.PlayerJournal;
import com.prinedor.variousoddities.capabilities.player.VOPlayerData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;

/** The journal's index: every mob and player the player has scanned, a page of entries at a time */
public class GuiScreenJournalIndex extends GuiScreen
{
	/**
	 * Page size, which also sets how many rows fit below the title.
	 */
	private static final int PER_PAGE = 12;
	private final List<String> entries = new ArrayList<>();
	private int page = 0;
	private GuiButton prevButton, nextButton;
	
	public GuiScreenJournalIndex(EntityPlayer playerIn)
	{
		VOPlayerData data = VOPlayerData.getPlayerData(playerIn);
		// With no player data the list stays empty, so page 0 draws only the title and both paging
		// buttons are disabled.
		if(data != null)
		{
			PlayerJournal journal = data.getJournal();
			entries.addAll(journal.getScannedMobs());
			entries.addAll(journal.getScannedPlayers());
		}
	}
	
	public void func_73866_w_()
	{
		this.field_146292_n.clear();
		int x = this.field_146294_l / 2, y = this.field_146295_m / 2;
		// Keeps references to the paging buttons so updateButtons can enable or disable them.
		this.field_146292_n.add(prevButton = new GuiButton(0, x - 100, y + 80, 40, 20, "<"));
		this.field_146292_n.add(nextButton = new GuiButton(1, x + 60, y + 80, 40, 20, ">"));
		this.field_146292_n.add(new GuiButton(2, x - 50, y + 80, 100, 20, I18n.func_135052_a("gui.done")));
		// Must run after both buttons exist, since it writes to them; running it again on resize
		// keeps their state matched to the current page.
		updateButtons();
	}
	
	private void updateButtons()
	{
		prevButton.field_146124_l = page > 0;
		// Enabled only while a later page has at least one entry: 12 entries give 12 < 12, false,
		// while 13 give true.
		nextButton.field_146124_l = (page + 1) * PER_PAGE < entries.size();
	}
	
	protected void func_146284_a(GuiButton button) throws IOException
	{
		switch(button.field_146127_k)
		{
			// Only the disabled state of the buttons keeps page between 0 and the last page.
			case 0:	page--; break;
			case 1:	page++; break;
			// Returns at once, skipping updateButtons, because the screen is gone.
			case 2:	this.field_146297_k.func_147108_a(null); return;
		}
		updateButtons();
	}
	
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		int x = this.field_146294_l / 2, y = this.field_146295_m / 2 - 100;
		this.func_73732_a(this.field_146289_q, I18n.func_135052_a("gui.varodd:journal.index"), x, y, 16777215);
		// For page 1 with 20 entries, i runs from 12 to 19, and i % PER_PAGE puts them in rows 0
		// to 7, 12 pixels apart.
		for(int i = page * PER_PAGE; i < Math.min(entries.size(), (page + 1) * PER_PAGE); i++)
			this.func_73732_a(this.field_146289_q, entries.get(i), x, y + 16 + (i % PER_PAGE) * 12, 14737632);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
	
	/**
	 * Returning false leaves the game running while the index is open.
	 */
	public boolean func_73868_f() { return false; }
}
