package com.prinedor.variousoddities.creativetab;

import java.util.function.Supplier;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** The mod's three creative tabs: mob-made oddities, blocks, and loot */
public class CreativeTabVO extends CreativeTabs
{
	public static final CreativeTabs ODDITIES_TAB = new CreativeTabVO("varodd_oddities", () -> new ItemStack(Items.field_151063_bx));
	public static final CreativeTabs BLOCKS_TAB = new CreativeTabVO("varodd_blocks", () -> new ItemStack(Item.func_150898_a(Blocks.field_150486_ae)));
	public static final CreativeTabs LOOT_TAB = new CreativeTabVO("varodd_loot", () -> new ItemStack(Items.field_151043_k));
	
	/** Looked up when the tab is first drawn, after the items exist */
	private final Supplier<ItemStack> icon;
	
	public CreativeTabVO(String label, Supplier<ItemStack> iconIn)
	{
		super(label);
		this.icon = iconIn;
	}
	
	@Override
	public ItemStack func_78016_d()
	{
		return icon.get();
	}
}
