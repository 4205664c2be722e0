package com.prinedor.variousoddities.item;

import com.prinedor.variousoddities.init.VOBlocks;

import net.minecraft.item.ItemBlock;

/** The immovable rod, set down as its block on any face */
public class ItemRodImmovable extends ItemBlock
{
	public ItemRodImmovable()
	{
		super(VOBlocks.ROD_IMMOVABLE);
		setRegistryName(VOBlocks.ROD_IMMOVABLE.getRegistryName());
		func_77655_b("varodd:rod_immovable");
		func_77625_d(1);
	}
}
