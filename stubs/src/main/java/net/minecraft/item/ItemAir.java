// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.item;

import net.minecraft.block.Block;

/** The item of the air block: the item of every empty stack. */
public class ItemAir extends Item
{
    private final Block block;

    public ItemAir(Block blockIn)
    {
        this.block = blockIn;
        if (blockIn != null && !BLOCK_TO_ITEM.containsKey(blockIn))
            BLOCK_TO_ITEM.put(blockIn, this);
    }

    public String func_77667_c(ItemStack stack) { return this.block.func_149739_a(); }

    public String func_77658_a() { return this.block.func_149739_a(); }
}
