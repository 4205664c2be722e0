/*
 * Lists one button row per control the mob reports, and no rows when the mob is not an
 * IConfigurableMob. Each control is cloned once at construction. The rows act on those clones, and
 * getCurrentSettings returns the same array for the caller to use. Each row keeps a single button,
 * which is moved and relabelled every time the row is drawn.
 */
package com.prinedor.variousoddities.client.gui;

import com.prinedor.variousoddities.entity.IConfigurableMob;
import com.prinedor.variousoddities.entity.ai.pet.EntityControl;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiListExtended;
import net.minecraft.entity.Entity;

/** Scrolling list of a mob's controls, one button each; a press changes the screen's own copy of that control */
public class GuiConfigurableMobSettingsList extends GuiListExtended
{
	private final Entity mob;
	private final EntityControl.Control[] settings;
	private final ControlEntry[] entries;
	
	public GuiConfigurableMobSettingsList(Minecraft mcIn, int heightIn, int widthIn, int left, int top, Entity mobIn)
	{
		// The superclass takes width before height, the reverse of this constructor's order. The
		// list spans from top to top + heightIn, with 22-pixel rows.
		super(mcIn, widthIn, heightIn, top, top + heightIn, 22);
		// The left and right bounds come from left and widthIn, so the list can be placed anywhere
		// on the screen.
		this.field_148152_e = left;
		this.field_148151_d = left + widthIn;
		this.mob = mobIn;
		EntityControl.Control[] controls = mobIn instanceof IConfigurableMob ? ((IConfigurableMob)mobIn).getControls() : IConfigurableMob.NO_CONTROLS;
		this.settings = new EntityControl.Control[controls.length];
		this.entries = new ControlEntry[controls.length];
		for(int i = 0; i < controls.length; i++)
		{
			this.settings[i] = controls[i].clone();
			this.entries[i] = new ControlEntry(this.settings[i]);
		}
	}
	
	/** The controls as the player has set them here */
	public EntityControl.Control[] getCurrentSettings() { return this.settings; }
	
	/**
	 * Rows are 4 pixels narrower than the list width field, and each row's button takes this
	 * width.
	 */
	public int func_148139_c() { return this.field_148155_a - 4; }
	
	protected int func_148127_b() { return this.entries.length; }
	
	public GuiListExtended.IGuiListEntry func_148180_b(int index) { return this.entries[index]; }
	
	private class ControlEntry implements GuiListExtended.IGuiListEntry
	{
		private final EntityControl.Control control;
		private final GuiButton button;
		
		private ControlEntry(EntityControl.Control controlIn)
		{
			this.control = controlIn;
			// The position is left at 0,0 here because the draw method moves the button onto its
			// row every frame.
			this.button = new GuiButton(0, 0, 0, func_148139_c(), 20, "");
		}
		
		public void func_192633_a(int slotIndex, int x, int y, float partialTicks) { }
		
		public void func_192634_a(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected, float partialTicks)
		{
			button.field_146128_h = x;
			button.field_146129_i = y;
			button.field_146126_j = control.getTranslatedName();
			// The whole settings array is passed in, so whether a control is enabled is judged
			// against the player's current choices in this list.
			button.field_146124_l = control.enabled(mob, field_148161_k.field_71439_g, settings);
			button.func_191745_a(field_148161_k, mouseX, mouseY, partialTicks);
		}
		
		public boolean func_148278_a(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY)
		{
			// Returning false reports that this row did not handle the click.
			if(!button.func_146116_c(field_148161_k, mouseX, mouseY))
				return false;
			// Acts on this list's clone, the same object held in settings.
			control.onButton(mob, field_148161_k.field_71439_g);
			return true;
		}
		
		public void func_148277_b(int slotIndex, int relativeX, int relativeY, int mouseEvent, int x, int y)
		{
			// Passes the mouse release on to the button.
			button.func_146118_a(x, y);
		}
	}
}
