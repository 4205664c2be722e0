/*
 * Shows a screen that lists the player's active spells in a GuiActiveSpellsList, draws the count
 * of owned and affected spells below it, and shows a tooltip for the selected spell. The list is
 * rebuilt when refreshTimer runs out, but only while no slot is selected. Clicks, releases and key
 * presses passed through reset the timer, so the list is not rebuilt while someone is using it.
 * Two image buttons switch to the inventory screen or rebuild the list at once.
 */
package com.prinedor.variousoddities.client.gui;

import com.prinedor.variousoddities.config.ConfigVO;
import com.prinedor.variousoddities.magic.IMagicEffect;
import com.prinedor.variousoddities.utility.VOHelper;
import com.prinedor.variousoddities.utility.bus.BusGui;
import com.prinedor.variousoddities.utility.registry.WorldSavedDataSpells;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;

import org.lwjgl.input.Keyboard;

public class GuiActiveSpells extends GuiScreen
{
	/** Main background texture */
	public static final ResourceLocation SCREEN_FOREGROUND = new ResourceLocation("varodd:textures/gui/active_spells.png");
	/**
	 * Style of the alt-fire tooltip line, set up once in the static block below.
	 */
	private static final Style invertedStyle = new Style();
	static
	{
		invertedStyle.func_150238_a(TextFormatting.DARK_PURPLE);
		invertedStyle.func_150217_b(true);
	}
	
	public final EntityPlayer player;
	
	/** The GUI's list of spells */
	private GuiActiveSpellsList spellsList = null;
	private GuiButton invButton, refreshButton;
	/**
	 * Counts down in func_73876_c; when it reaches zero and no slot is selected, the list is
	 * rebuilt.
	 */
	int refreshTimer;
	
	public GuiActiveSpells(EntityPlayer playerIn)
	{
		refreshTimer = 0;
		player = playerIn;
		// The list itself is not built here; func_73866_w_ builds it when the screen opens.
		refreshTimer();
	}
	
	@Override
	public boolean func_73868_f() { return false; }
	
	@Override
	public void func_73866_w_()
	{
		Keyboard.enableRepeatEvents(true);
		this.initialiseList();
		// Button ids 0 and 1 are what func_146284_a compares against; the two buttons sit 120 to
		// the left of centre and 102 to the right of centre.
		func_189646_b(invButton = BusGui.getImageButton(0, field_146294_l / 2 - 120, 24, 2, 0));
		func_189646_b(refreshButton = BusGui.getImageButton(1, field_146294_l / 2 + 120 - 18, 24, 4, 0));
	}
	
	@Override
	public void func_73876_c()
	{
		super.func_73876_c();
		
		if(spellsList != null)
			spellsList.updateScreen();
		// The timer only counts down while nothing is selected, because the decrement sits inside
		// this test, so a selected spell and its tooltip are never swept away by a rebuild.
		if(spellsList == null || spellsList.getSelectedSlot() == -1)
			if(--refreshTimer <= 0)
				this.initialiseList();
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		// Draw order matters: the list is drawn first, then the foreground texture over it, then
		// the text and buttons, and the tooltip comes last so it lies on top of everything.
		func_146276_q_();
		
		if(spellsList != null)
			spellsList.func_148128_a(mouseX, mouseY, partialTicks);
		
		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
		field_146297_k.func_110434_K().func_110577_a(SCREEN_FOREGROUND);
		// Draws a 256 by 210 region of the texture with its left edge 128 left of centre, at y 20.
		func_73729_b(field_146294_l / 2 - 128, 20, 0, 0, 256, 210);
		
		GlStateManager.func_179094_E();
		TextComponentTranslation title = new TextComponentTranslation("gui.varodd:active_spells", new Object[0]);
		// Centres the title: x is half of what is left after subtracting the text width from the
		// screen width.
		field_146289_q.func_175063_a(title.func_150254_d(), (field_146294_l - field_146289_q.func_78256_a(title.func_150254_d())) / 2, 25 + (field_146289_q.field_78288_b / 2), -1);
		if(spellsList != null)
		{
			int ownerCount = spellsList.getOwnerCount();
			int y = 215;
			TextComponentTranslation owned = new TextComponentTranslation("gui.varodd:active_spells.owned", new Object[] {ownerCount});
			field_146289_q.func_175063_a(owned.func_150254_d(), field_146294_l / 2 - 120, y, 4210752);
			// Affected is every list entry minus the owned ones, so 7 entries with 3 owned show 3
			// owned and 4 affected.
			TextComponentTranslation affected = new TextComponentTranslation("gui.varodd:active_spells.affected", new Object[] {spellsList.func_148127_b() - ownerCount});
			// Right-aligned so the text ends at centre plus 120, mirroring the owned count that
			// starts at centre minus 120.
			field_146289_q.func_175063_a(affected.func_150254_d(), field_146294_l / 2 + 120 - field_146289_q.func_78256_a(affected.func_150254_d()), y, 4210752);
		}
		GlStateManager.func_179121_F();
		
		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
		super.func_73863_a(mouseX, mouseY, partialTicks);
		
		if(spellsList != null)
		{
			WorldSavedDataSpells.SpellData selectedSpell = spellsList.getSelectedSpell();
			if(selectedSpell != null)
			{
				GlStateManager.func_179094_E();
				List<String> tooltip = new ArrayList<>();
				// When the spell has a custom name, the default name is shown with a leading "*",
				// unless the client config hides it.
				if(selectedSpell.hasCustomName() && !ConfigVO.Client.hideCustomSpellNames)
					tooltip.add("*"+selectedSpell.getDefaultName());
				IMagicEffect effect = selectedSpell.getSpell();
				String typeFormat = "info.varodd:spell_scroll.level_school";
				List<IMagicEffect.MagicSubType> descriptors = effect.getDescriptors();
				// A non-empty descriptor list switches to the "_descriptors" format key; the
				// descriptor string is passed as an argument either way.
				if(!descriptors.isEmpty() && descriptors.size() > 0)
					typeFormat += "_descriptors";
				
				Style schoolStyle = new Style();
				schoolStyle.func_150238_a(effect.getSchool().getTextColour());
				
				TextComponentTranslation school	= new TextComponentTranslation(typeFormat,
					new Object[] {effect.getLevel(), effect.getSchool().translatedName(), IMagicEffect.MagicSubType.getListAsString(descriptors)});
				school.func_150255_a(schoolStyle);
				tooltip.add(school.func_150254_d());
				if(effect.hasAltFire())
				{
					// The alt-fire line reads on or off from the spell's inverted flag and is
					// added only for effects that have alt fire.
					TextComponentTranslation inverted = new TextComponentTranslation("info.varodd:"+(selectedSpell.inverted() ? "spell_scroll.alt_on" : "spell_scroll.alt_off"), new Object[0]);
					TextComponentTranslation invertedLine = new TextComponentTranslation("info.varodd:spell_scroll.alt_fire", new Object[] {inverted});
					invertedLine.func_150255_a(invertedStyle);
					tooltip.add(invertedLine.func_150254_d());
				}
				tooltip.add(" ");
				for(String descrip : effect.getDescription())
					tooltip.addAll(VOHelper.getStringAsLimitedList(descrip, 45));
				
				this.func_146283_a(tooltip, field_146294_l / 2 - 100, spellsList.tooltipY());
				GlStateManager.func_179121_F();
			}
		}
	}
	
	public void initialiseList()
	{
		// Keeps the scroll amount across a rebuild; the first build starts at 0.
		float scroll = spellsList == null ? 0F : spellsList.getAmountScrolledF();
		// The list covers y 44 to 213, so the counts drawn at y 215 sit just below it.
		int top = 44, height = 169;
		spellsList = new GuiActiveSpellsList(Minecraft.func_71410_x(), 250, height, top, top+height, 30, this, player);
		spellsList.setAmountScrolled(scroll);
		this.refreshTimer();
	}
	
	@Override
	public void func_146274_d() throws IOException
	{
		super.func_146274_d();
		spellsList.func_178039_p();
	}
	
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		// Left clicks go to the list first; other buttons, and left clicks the list turns down, go
		// to the screen and reset the timer.
		if(mouseButton != 0 || !spellsList.func_148179_a(mouseX, mouseY, mouseButton))
		{
			super.func_73864_a(mouseX, mouseY, mouseButton);
			this.refreshTimer();
		}
	}
	
	@Override
	protected void func_146286_b(int mouseX, int mouseY, int state)
	{
		if(state != 0 || !spellsList.func_148181_b(mouseX, mouseY, state))
		{
			super.func_146286_b(mouseX, mouseY, state);
			this.refreshTimer();
		}
	}
	
	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException
	{
		// LWJGL key code 1 is Escape, which goes to the base screen; every other key goes to the
		// list and resets the timer.
		if(keyCode == 1)
			super.func_73869_a(typedChar, keyCode);
		else
		{
			if(spellsList != null)
				spellsList.keyTyped(typedChar, keyCode);
			this.refreshTimer();
		}
	}
	
	@Override
	protected void func_146284_a(GuiButton button) throws IOException
	{
		if(button.field_146127_k == invButton.field_146127_k)
			field_146297_k.func_147108_a(new GuiInventory(player));
		else if(button.field_146127_k == refreshButton.field_146127_k)
			this.initialiseList();
	}
	
	/**
	 * Sets the countdown back to 60 updates.
	 */
	public void refreshTimer() { refreshTimer = 60; }
	
	@SuppressWarnings("deprecation")
	public void drawTexturedModalRect(int x, int y, int textureXMin, int textureYMin, int textureXMax, int textureYMax, int width, int height)
    {
        // 0.00390625 is 1/256, which turns texture pixel coordinates into the 0 to 1 range:
        // textureXMax 128 gives u = 0.5.
        float f = 0.00390625F;
        float f1 = 0.00390625F;
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferbuilder = tessellator.func_178180_c();
        // 7 = GL_QUADS
        bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        // The corners are emitted bottom-left, bottom-right, top-right, top-left, and the source
        // rectangle is given by its min and max corners apart from the on-screen width and height,
        // so a region can be stretched.
        bufferbuilder.func_181662_b((double)(x + 0), (double)(y + height), (double)this.field_73735_i).func_187315_a((double)((float)(textureXMin) * f), (double)((float)(textureYMax) * f1)).func_181675_d();
        bufferbuilder.func_181662_b((double)(x + width), (double)(y + height), (double)this.field_73735_i).func_187315_a((double)((float)(textureXMax) * f), (double)((float)(textureYMax) * f1)).func_181675_d();
        bufferbuilder.func_181662_b((double)(x + width), (double)(y + 0), (double)this.field_73735_i).func_187315_a((double)((float)(textureXMax) * f), (double)((float)(textureYMin) * f1)).func_181675_d();
        bufferbuilder.func_181662_b((double)(x + 0), (double)(y + 0), (double)this.field_73735_i).func_187315_a((double)((float)(textureXMin) * f), (double)((float)(textureYMin) * f1)).func_181675_d();
        tessellator.func_78381_a();
    }
}
