/*
 * Base screen for a spell entity. It draws the spell's translated name and its caster's display
 * name, centred, with one button that closes it. Each tick it checks the spell entity and closes
 * itself once that entity is dead. Subclasses only pass the spell in.
 */
package com.prinedor.variousoddities.client.gui.spell;

import com.prinedor.variousoddities.entity.EntitySpell;
import com.prinedor.variousoddities.magic.IMagicEffect;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;

/** Screen for a cast spell (teleport, planeshift): shows the spell and its caster until closed */
public abstract class GuiScreenSpell extends GuiScreen
{
	/**
	 * The entity whose life bounds this screen; it is read on every tick and every frame.
	 */
	private final EntitySpell spell;
	
	protected GuiScreenSpell(EntitySpell spellIn)
	{
		this.spell = spellIn;
	}
	
	public void func_73866_w_()
	{
		this.field_146292_n.clear();
		this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 50, this.field_146295_m / 2 + 40, 100, 20, I18n.func_135052_a("gui.done")));
	}
	
	protected void func_146284_a(GuiButton button) throws IOException
	{
		// Only one button exists, so any press closes the screen.
		this.field_146297_k.func_147108_a(null);
	}
	
	public void func_73876_c()
	{
		// The screen has nothing to show once its spell has ended
		if(this.spell.field_70128_L)
			this.field_146297_k.func_147108_a(null);
	}
	
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		IMagicEffect effect = this.spell.getSpell();
		// A spell with no effect shows no name line, only the caster's line when there is an
		// owner.
		if(effect != null)
			this.func_73732_a(this.field_146289_q, effect.getTranslatedName(), this.field_146294_l / 2, this.field_146295_m / 2 - 20, 16777215);
		if(this.spell.getOwner() != null)
			this.func_73732_a(this.field_146289_q, this.spell.getOwner().func_145748_c_().func_150260_c(), this.field_146294_l / 2, this.field_146295_m / 2, 14737632);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
	
	/**
	 * Returning false keeps the game, and so the spell entity, ticking while the screen is open.
	 */
	public boolean func_73868_f() { return false; }
}
