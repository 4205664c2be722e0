/*
 * Lock items, one for each EnumLockQuality, each placing the block its quality picks and named
 * after that quality, e.g. GOOD gives "varodd:lock_good".
 */
package com.prinedor.variousoddities.item;

import com.prinedor.variousoddities.init.VOBlocks;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;

/** A lock, set down as the lock block of its quality */
public class ItemLock extends ItemBlock
{
	public ItemLock(EnumLockQuality qualityIn)
	{
		super(qualityIn.getBlock());
		// The item takes the block's registry name, so the item and its block share one.
		setRegistryName(qualityIn.getBlock().getRegistryName());
		func_77655_b("varodd:lock_"+qualityIn.name().toLowerCase());
	}
	
	public static enum EnumLockQuality
	{
		SIMPLE(3F),
		AVERAGE(10F),
		GOOD(25F),
		/**
		 * Hardness rises with quality, from 3 for SIMPLE to 50 for SUPERIOR.
		 */
		SUPERIOR(50F);
		
		/** How hard the lock is to break */
		private final float hardness;
		
		private EnumLockQuality(float hardnessIn)
		{
			hardness = hardnessIn;
		}
		
		public float getHardness(){ return hardness; }
		
		public Block getBlock()
		{
			switch(this)
			{
				case AVERAGE:	return VOBlocks.LOCK_AVERAGE;
				case GOOD:		return VOBlocks.LOCK_GOOD;
				case SUPERIOR:	return VOBlocks.LOCK_SUPERIOR;
				// SIMPLE falls through to the default, so every quality maps to a block.
				default:		return VOBlocks.LOCK_SIMPLE;
			}
		}
	}
}
