// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.advancements.critereon;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/** Fires when a player consumes an item. Without advancements loaded nothing listens; the trigger records what fired. */
public class ConsumeItemTrigger
{
    private static final ResourceLocation ID = new ResourceLocation("consume_item");
    public final List<Object[]> fired = new ArrayList<Object[]>();

    public ResourceLocation func_192163_a() { return ID; }

    public void func_193148_a(EntityPlayerMP player, ItemStack item) { this.fired.add(new Object[] { player, item.func_77946_l() }); }
}
