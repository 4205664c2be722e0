/*
 * Player event carrying the armor stack that broke and the damage source behind it; both are fixed
 * at construction and only exposed through getters.
 */
package com.prinedor.variousoddities.api.event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerBreakArmorEvent extends PlayerEvent
{
	private final ItemStack stack;
	private final DamageSource source;
	
	public PlayerBreakArmorEvent(EntityPlayer player, ItemStack stackIn, DamageSource sourceIn)
	{
		super(player);
		stack = stackIn;
		source = sourceIn;
	}

	public ItemStack getArmor() { return stack; }
	public DamageSource getSource() { return source; }
}
