/*
 * Scrolling list of SpellEntry rows, built once in the constructor from the spells
 * WorldSavedDataSpells holds for the player's dimension. Live spells the player cast come first,
 * and ownerCount marks where they end; live spells of others within NEARBY_RANGE follow. One row
 * at a time is selected by index, with -1 meaning none. A click picks a row, keys go to that row,
 * and Enter, a click elsewhere or the spell dying lets it go.
 */
package com.prinedor.variousoddities.client.gui;

import com.prinedor.variousoddities.utility.registry.WorldSavedDataSpells;
import com.prinedor.variousoddities.utility.registry.WorldSavedDataSpells.SpellData;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiListExtended;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** The player's own active spells, then the others near them, one SpellEntry each; a clicked row is selected */
@SideOnly(Side.CLIENT)
public class GuiActiveSpellsList extends GuiListExtended
{
	/** Others' spells within this many blocks are listed */
	private static final double NEARBY_RANGE = 32D;
	private final EntityPlayer player;
	/**
	 * Indexes 0 to ownerCount - 1 hold the player's own spells. For example, 2 own spells and 3
	 * nearby ones give ownerCount 2 and 5 rows.
	 */
	private final List<SpellEntry> entries = new ArrayList<>();
	private final int ownerCount;
	private int selected = -1;
	
	public GuiActiveSpellsList(Minecraft mcIn, int width, int height, int top, int bottom, int slotHeight, GuiActiveSpells parent, EntityPlayer playerIn)
	{
		super(mcIn, width, height, top, bottom, slotHeight);
		this.player = playerIn;
		List<SpellEntry> others = new ArrayList<>();
		// Spells with no spell or already dead are skipped. The distance test applies only to
		// other casters, so the player's own spells are listed at any range within the dimension.
		for(SpellData data : WorldSavedDataSpells.get(playerIn.func_130014_f_()).getSpellsInDimension(playerIn.field_71093_bK))
			if(data.getSpell() == null || data.isDead())
				continue;
			else if(data.getCaster(playerIn.func_130014_f_()) == playerIn)
				entries.add(new SpellEntry(mcIn, parent, data));
			else if(data.getDistance(playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v) <= NEARBY_RANGE)
				others.add(new SpellEntry(mcIn, parent, data));
		// Counted before the others are appended, so it covers only the player's own rows.
		this.ownerCount = entries.size();
		entries.addAll(others);
	}
	
	public IGuiListEntry func_148180_b(int index) { return entries.get(index); }
	
	public int func_148127_b() { return entries.size(); }
	
	public int getOwnerCount() { return ownerCount; }
	
	public int getSelectedSlot() { return selected; }
	
	/**
	 * entries is never shortened in this class, so a selected index stays valid while the list
	 * exists.
	 */
	public SpellData getSelectedSpell() { return selected < 0 ? null : entries.get(selected).getSpellData(); }
	
	public int tooltipY() { return selected < 0 ? this.field_148153_b : entries.get(selected).tooltipY(); }
	
	public float getAmountScrolledF() { return this.field_148169_q; }
	
	public void setAmountScrolled(float amount) { this.field_148169_q = amount; }
	
	/** A dismissed spell's row stops being selected */
	public void updateScreen()
	{
		// Only the selection is cleared; the dead spell's row stays in the list.
		if(selected >= 0 && entries.get(selected).getSpellData().isDead())
			selected = -1;
	}
	
	public boolean func_148179_a(int mouseX, int mouseY, int mouseEvent)
	{
		int slot = func_148124_c(mouseX, mouseY);
		// The row losing the selection gets loseFocus with the player before another row takes
		// over. Clicking the same row again keeps it selected without that call.
		if(selected >= 0 && selected != slot)
			entries.get(selected).loseFocus(player);
		selected = slot;
		// The click counts as handled whenever it hit a row, even if the base list did not use it.
		// A negative slot has already cleared the selection.
		return super.func_148179_a(mouseX, mouseY, mouseEvent) || slot >= 0;
	}
	
	/** Keys go to the selected row; Enter saves its name and lets it go */
	public void keyTyped(char typedChar, int keyCode)
	{
		if(selected < 0)
			return;
		// Enter is key code 28. It ends editing through loseFocus, the same way a click elsewhere
		// does, and then clears the selection.
		if(keyCode == 28)
		{
			entries.get(selected).loseFocus(player);
			selected = -1;
		}
		else
			entries.get(selected).keyTyped(typedChar, keyCode);
	}
}
