/*
 * Amulet bauble that glows, stacks to one and, while worn by a player, keeps a shared static
 * modifier adding 4 to reach distance. Unequipping removes that modifier again. Both paths
 * identify the modifier by a UUID read from the config, and they skip wearers that are not
 * players.
 */
package com.prinedor.variousoddities.item.bauble;

import baubles.api.BaubleType;

import com.prinedor.variousoddities.config.ConfigVO;
import com.prinedor.variousoddities.creativetab.CreativeTabVO;
import com.prinedor.variousoddities.item.IItemHasInfo;

import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class ItemAmuletMage extends ItemBauble implements IItemHasInfo
{
	/**
	 * Parsed once when the class is initialised, so the config value must already be loaded by
	 * then. A malformed string makes UUID.fromString throw.
	 */
	private static final UUID handUUID = UUID.fromString(ConfigVO.General.uuids.mageAmuletUUID);
	private static final AttributeModifier hand = new AttributeModifier(handUUID, "item.varodd:ring_movement_attackSpeed", 4D, 0).func_111168_a(true);
	
	public ItemAmuletMage()
	{
		super("amulet_mage", BaubleType.AMULET);
		this.func_77637_a(CreativeTabVO.LOOT_TAB);
        this.func_77625_d(1);
	}

	@Override
	public boolean func_77636_d(ItemStack itemstack)	{ return true; }
	
	@Override
	public void onWornTick(ItemStack itemstack, EntityLivingBase player)
	{
		if(!(player instanceof EntityPlayer))
			return;
		
		IAttributeInstance reach = player.func_110148_a(EntityPlayer.REACH_DISTANCE);
		// This runs on every worn tick, so the check keeps the same modifier from being added
		// again while it is already present.
		if(!reach.func_180374_a(hand))
			reach.func_111121_a(hand);
	}
	
	@Override
	public void onUnequipped(ItemStack itemstack, EntityLivingBase player)
	{
		if(!(player instanceof EntityPlayer))
			return;
		
		IAttributeInstance reach = player.func_110148_a(EntityPlayer.REACH_DISTANCE);
		if(reach.func_180374_a(hand))
			reach.func_111124_b(hand);
	}
}
