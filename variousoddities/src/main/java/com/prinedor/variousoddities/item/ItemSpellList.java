package com.prinedor.variousoddities.item;

import com.prinedor.variousoddities.capabilities.player.VOPlayerData;
import com.prinedor.variousoddities.magic.IMagicEffect;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** A caster's list, turned to any of the spells the player has active; it is never used up */
public class ItemSpellList extends ItemSpellContainer
{
	public ItemSpellList()
	{
		super("spell_list");
	}
	
	public String[] getSpells(ItemStack stack, EntityPlayer player)
	{
		VOPlayerData data = player == null ? null : VOPlayerData.getPlayerData(player);
		return data == null ? new String[0] : data.getActiveList().toArray(new String[0]);
	}
	
	public static void setCurrentSpell(IMagicEffect spell, ItemStack stack) { setSpell(stack, spell); }
}
