package com.prinedor.variousoddities.item;

import net.minecraft.init.Items;
import net.minecraft.item.Item;

/** A coin of one of four metals; iron and gold coins smelt back into nuggets */
public class ItemCoin extends ItemVO
{
	private final EnumCoin coin;
	
	public ItemCoin(EnumCoin coinIn)
	{
		super(coinIn.name().toLowerCase() + "_coin");
		coin = coinIn;
	}
	
	public EnumCoin getCoin(){ return coin; }
	
	public static enum EnumCoin
	{
		STONE(false),
		IRON(true),
		GOLD(true),
		DIAMOND(false);
		
		private final boolean smelts;
		
		private EnumCoin(boolean smeltsIn)
		{
			smelts = smeltsIn;
		}
		
		public boolean canBeSmelted(){ return smelts; }
		
		/** The nugget this coin is worth, or null for coins of no metal */
		public Item getNugget()
		{
			switch(this)
			{
				case IRON:	return Items.field_191525_da;
				case GOLD:	return Items.field_151074_bl;
				default:	return null;
			}
		}
	}
}
