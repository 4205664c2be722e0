// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.renderer.color;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** The colour handler of each item, as registered. */
public class ItemColors
{
    private final Map<Item, IItemColor> handlers = new LinkedHashMap<Item, IItemColor>();

    /** registerItemColorHandler */
    public void func_186730_a(IItemColor color, Item... items)
    {
        for (Item item : items)
            this.handlers.put(item, color);
    }

    /** colorMultiplier: the handler's colour, or -1 (white) without one. */
    public int func_186728_a(ItemStack stack, int tintIndex)
    {
        IItemColor color = this.handlers.get(stack.func_77973_b());
        return color == null ? -1 : color.func_186726_a(stack, tintIndex);
    }

    public Map<Item, IItemColor> getHandlers() { return this.handlers; }
}
