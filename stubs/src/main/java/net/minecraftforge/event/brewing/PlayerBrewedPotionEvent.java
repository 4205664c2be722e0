// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.event.brewing;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** Posted when a player takes a brewed potion out of a brewing stand. */
public class PlayerBrewedPotionEvent extends PlayerEvent
{
    private final ItemStack stack;

    public PlayerBrewedPotionEvent(EntityPlayer player, ItemStack stack)
    {
        super(player);
        this.stack = stack;
    }

    public ItemStack getStack()
    {
        return stack;
    }
}
