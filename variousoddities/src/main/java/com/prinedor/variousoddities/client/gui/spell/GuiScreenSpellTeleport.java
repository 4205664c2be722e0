package com.prinedor.variousoddities.client.gui.spell;

import com.prinedor.variousoddities.entity.EntitySpell;

import net.minecraft.entity.player.EntityPlayer;

/** Screen for a cast teleport spell: shows the spell and its caster until closed */
public class GuiScreenSpellTeleport extends GuiScreenSpell
{
	public GuiScreenSpellTeleport(EntityPlayer playerIn, EntitySpell spellIn)
	{
		super(spellIn);
	}
}
