// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.renderer.color;

import net.minecraft.item.ItemStack;

public interface IItemColor
{
    /** colorMultiplier */
    int func_186726_a(ItemStack stack, int tintIndex);
}
