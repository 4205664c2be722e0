package com.prinedor.variousoddities.item;

import com.prinedor.variousoddities.init.VOBlocks;

import net.minecraft.item.ItemBlock;

/** The lantern, set down as the lantern block */
public class ItemLantern extends ItemBlock
{
	public ItemLantern()
	{
		super(VOBlocks.LANTERN);
		setRegistryName(VOBlocks.LANTERN.getRegistryName());
		func_77655_b("varodd:lantern");
	}
}
