// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public abstract class CreativeTabs
{
    public static final List<CreativeTabs> TABS = new ArrayList<CreativeTabs>();
    public static final CreativeTabs field_78027_g = new CreativeTabs("search")
    {
        public ItemStack func_78016_d() { return ItemStack.field_190927_a; }
    };

    private final String label;

    public CreativeTabs(String label)
    {
        this.label = label;
        TABS.add(this);
    }

    public String func_78013_b() { return this.label; }

    public String func_78024_c() { return "itemGroup." + this.label; }

    /** The icon of the tab. */
    public abstract ItemStack func_78016_d();

    /** Fills the list with every registered item's sub-items for this tab. */
    public void func_78018_a(NonNullList<ItemStack> items)
    {
        for (Item item : Item.field_150901_e)
            item.func_150895_a(this, items);
    }
}
