// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

public class PlayerInteractEvent extends PlayerEvent
{
    private final EnumHand hand;
    private final BlockPos pos;

    public PlayerInteractEvent(EntityPlayer player, EnumHand hand, BlockPos pos)
    {
        super(player);
        this.hand = hand;
        this.pos = pos;
    }

    public EnumHand getHand()
    {
        return hand;
    }

    public ItemStack getItemStack()
    {
        return getEntityPlayer().func_184586_b(hand);
    }

    public BlockPos getPos()
    {
        return pos;
    }

    public World getWorld()
    {
        return getEntityPlayer().func_130014_f_();
    }

    /** Posted when a player right-clicks a block; canceling stops both the block's and the item's action. */
    @Cancelable
    public static class RightClickBlock extends PlayerInteractEvent
    {
        public RightClickBlock(EntityPlayer player, EnumHand hand, BlockPos pos) { super(player, hand, pos); }
    }

    /** Posted when a player right-clicks an entity; canceling stops the interaction. */
    @Cancelable
    public static class EntityInteract extends PlayerInteractEvent
    {
        private final Entity target;

        public EntityInteract(EntityPlayer player, EnumHand hand, Entity target)
        {
            super(player, hand, new BlockPos(target));
            this.target = target;
        }

        public Entity getTarget()
        {
            return target;
        }
    }
}
