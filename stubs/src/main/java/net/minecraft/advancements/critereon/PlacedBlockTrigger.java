// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.advancements.critereon;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

/** Fires when a player places a block. Without advancements loaded nothing listens; the trigger records what fired. */
public class PlacedBlockTrigger
{
    private static final ResourceLocation ID = new ResourceLocation("placed_block");
    public final List<Object[]> fired = new ArrayList<Object[]>();

    public ResourceLocation func_192163_a() { return ID; }

    public void func_193173_a(EntityPlayerMP player, BlockPos pos, ItemStack item) { this.fired.add(new Object[] { player, pos, item.func_77946_l() }); }
}
