/*
 * One row in the active-spell list: it shows the spell's name in an editable text field, the time
 * it has left, and Edit and Dismiss buttons placed at the right end of the row. Only the caster
 * can rename the spell or use the buttons. A rename goes to the server by packet when the entry
 * loses focus, and only if the name changed. Dismissing sends a packet and also marks the spell
 * dead on the client, so the buttons turn off on the next frame.
 */
package com.prinedor.variousoddities.client.gui;

import com.prinedor.variousoddities.config.ConfigVO;
import com.prinedor.variousoddities.network.PacketActiveSpellUpdate;
import com.prinedor.variousoddities.network.PacketHandler;
import com.prinedor.variousoddities.utility.VOHelper;
import com.prinedor.variousoddities.utility.registry.WorldSavedDataSpells;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiListExtended;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class SpellEntry implements GuiListExtended.IGuiListEntry
{
	private static final int MAX_NAME_LENGTH = 130;
	private final Minecraft mc;
	private final GuiActiveSpells parentScreen;
	private final WorldSavedDataSpells.SpellData data;
	
	private final String initialName;
	private GuiTextField nameField;
	private GuiButton dissButton;
	private GuiButton editButton;
	
	private int tooltipY = 0;
	
	public SpellEntry(Minecraft mcIn, GuiActiveSpells screenIn, WorldSavedDataSpells.SpellData dataIn)
	{
		this.mc = mcIn;
		this.parentScreen = screenIn;
		this.data = dataIn;
		initialName = data.getCustomName();
		this.dissButton = new GuiButton(0, 0, 0, 50, 20, "dismiss");
		this.editButton = new GuiButton(1, 0, 0, 50, 20, "edit");
		this.nameField = new GuiTextField(2, this.mc.field_71466_p, 10, 0, 100, this.mc.field_71466_p.field_78288_b + 4);
		this.nameField.func_146203_f(MAX_NAME_LENGTH);
		this.nameField.func_146193_g(-1);
        this.nameField.func_146204_h(-1);
        this.nameField.func_146185_a(false);
        // The caster is found by comparing the spell's caster with the client player by reference.
        boolean owner = data.getCaster(mcIn.field_71441_e) == mcIn.field_71439_g;
        // Players other than the caster see the default name when the client config hides custom
        // names.
        this.nameField.func_146180_a(!owner && ConfigVO.Client.hideCustomSpellNames ? dataIn.getDefaultName() : dataIn.getDisplayName());
        this.nameField.func_146184_c(owner);
		
        // Dismissable spells show the button unless they are permanent, in which case they need to
        // be always dismissable. Only the caster can press it.
        boolean couldDismiss = data.getSpell().isDismissable() && (!data.isPermanent() || data.getSpell().isAlwaysDismissable());
        dissButton.field_146125_m = couldDismiss;
		dissButton.field_146124_l = couldDismiss && owner;
		editButton.field_146125_m = this.editButton.field_146124_l = owner && data.getSpell().isEditable();
	}
	
	public void func_192634_a(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected, float partialTicks)
	{
		// The tooltip sits one and a half row heights below the row's top: y 40 with a 24-pixel
		// row gives 76.
		tooltipY = y + (int)((double)slotHeight * 1.5D);
		
		// The buttons are right-aligned with 5-pixel gaps: for a list width of 200 starting at x
		// 0, Dismiss sits at 145 and Edit at 90, both centred vertically in the row.
		dissButton.field_146128_h = x + listWidth - dissButton.field_146120_f - 5;
		editButton.field_146128_h = dissButton.field_146128_h - editButton.field_146120_f - 5;
		editButton.field_146129_i = dissButton.field_146129_i = y + (slotHeight - editButton.field_146121_g) / 2;
		
		// Refreshed every frame from data.isDead() while still enabled. Edit is only refreshed while it is visible.
		if(dissButton.field_146124_l)
			dissButton.field_146124_l = !data.isDead();
		if(editButton.field_146125_m)
			editButton.field_146124_l = !data.isDead();
		
		nameField.field_146209_f = x + 5;
		nameField.field_146210_g = y + 1;
		// The text field's background is drawn only while it has focus.
		nameField.func_146185_a(nameField.func_146206_l());
		
		dissButton.func_191745_a(mc, mouseX, mouseY, partialTicks);
		editButton.func_191745_a(mc, mouseX, mouseY, partialTicks);
		nameField.func_146194_f();
		
		int activeTime = (int)(mc.field_71441_e.func_82737_E() - data.castTime());
		// Ticks left is the duration at the cast level minus the world ticks since casting. For
		// example, 600 minus 130 gives 470.
		int remaining = data.getSpell().getDuration(data.casterLevel()) - activeTime;
		// Dividing by 20 ticks per second turns 470 ticks into 23 seconds. floorDiv rounds down,
		// so a tick past expiry shows minus one.
		String duration = I18n.func_74837_a("info.varodd:spell_scroll.duration", new Object[] {VOHelper.getFormattedTime(Math.floorDiv(remaining, 20))});
		mc.field_71466_p.func_78276_b(duration, nameField.field_146209_f + 5, y + slotHeight - mc.field_71466_p.field_78288_b - 1, 0xFFFFFF);
	}
	
	public int tooltipY() { return tooltipY; }

	public void func_192633_a(int slotIndex, int x, int y, float partialTicks) { }

	public boolean func_148278_a(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY)
	{
		// The bounds are strict, so a click on the field's edge falls through to the buttons.
		if(mouseX > nameField.field_146209_f && mouseX < nameField.field_146209_f + nameField.field_146218_h && mouseY > nameField.field_146210_g && mouseY < nameField.field_146210_g + nameField.field_146219_i)
			return nameField.func_146192_a(mouseX, mouseY, mouseEvent);
		// A button's press check also needs it to be enabled and visible, so buttons that are
		// hidden or disabled never fire here.
		if(editButton.func_146116_c(mc, mouseX, mouseY))
		{
			data.getSpell().edit(parentScreen.player, data, parentScreen.player.func_130014_f_());
			return true;
		}
		else if(dissButton.func_146116_c(mc, mouseX, mouseY))
		{
			PacketHandler.sendToServer(new PacketActiveSpellUpdate(data.getID()));
			data.setDead(Minecraft.func_71410_x().field_71441_e);
			return true;
		}
		else
			return false;
	}

	public void func_148277_b(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY)
	{
		editButton.func_146118_a(x, y);
		dissButton.func_146118_a(x, y);
	}
	
    public void keyTyped(char typedChar, int keyCode)
	{
		if(nameField.func_146206_l())
			nameField.func_146201_a(typedChar, keyCode);
	}

	public boolean isChanged()
	{
		// With no starting custom name, the entry counts as changed only when the text is
		// non-blank and differs from the display name it was filled with.
		return initialName != null ? !initialName.equals(nameField.func_146179_b()) : !nameField.func_146179_b().trim().isEmpty() && !nameField.func_146179_b().equals(data.getDisplayName());
	}

	public void undoChanges()
	{
		nameField.func_146180_a(initialName);
	}
	
	/**
	 * Returns true only when a rename packet was sent; empty text is never sent.
	 */
	public boolean saveNameElement()
	{
		if(isChanged() && nameField.func_146179_b().length() > 0)
		{
			PacketHandler.sendToServer(new PacketActiveSpellUpdate(data.getID(), nameField.func_146179_b()));
			return true;
		}
		return false;
	}

	public int getSpellID() { return data.getID(); }
	
	public WorldSavedDataSpells.SpellData getSpellData() { return data; }
	
	public boolean hasFocus() { return nameField.func_146206_l(); }

	/**
	 * Saving runs whether or not the field had focus, so a pending rename is always sent when
	 * focus leaves.
	 */
	public void loseFocus(EntityPlayer entityPlayer)
	{
		if(nameField.func_146206_l())
		{
			nameField.func_146195_b(false);
		}
		saveNameElement();
	}
}
