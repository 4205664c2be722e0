package com.prinedor.variousoddities.client.gui.spell;

import com.prinedor.variousoddities.entity.EntitySpell;

import net.minecraft.entity.player.EntityPlayer;

/** Screen for a cast planeshift spell: shows the spell and its caster until closed */
public class GuiScreenSpellPlaneShift extends GuiScreenSpell
{
	public GuiScreenSpellPlaneShift(EntityPlayer playerIn, EntitySpell spellIn)
	{
		super(spellIn);
	}
}
