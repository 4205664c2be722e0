// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.event.entity.player;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;

/** Posted when a player's item breaks or is used up. */
public class PlayerDestroyItemEvent extends PlayerEvent
{
    private final ItemStack original;
    @Nullable
    private final EnumHand hand;

    public PlayerDestroyItemEvent(EntityPlayer player, ItemStack original, @Nullable EnumHand hand)
    {
        super(player);
        this.original = original;
        this.hand = hand;
    }

    public ItemStack getOriginal()
    {
        return original;
    }

    @Nullable
    public EnumHand getHand()
    {
        return hand;
    }
}
