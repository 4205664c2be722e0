package com.prinedor.variousoddities.item;

import com.prinedor.variousoddities.init.VOBlocks;

import net.minecraft.item.ItemBlock;

/** The alarm stone, set down as the alarm stone block */
public class ItemAlarmStone extends ItemBlock
{
	public ItemAlarmStone()
	{
		super(VOBlocks.ALARM_STONE);
		setRegistryName(VOBlocks.ALARM_STONE.getRegistryName());
		func_77655_b("varodd:alarm_stone");
	}
}
