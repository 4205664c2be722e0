// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingEvent;

/**
 * Only Clone is nested here; Forge's PlayerEvent also holds others, such as BreakSpeed and
 * StartTracking.
 */
public class PlayerEvent extends LivingEvent
{
    private final EntityPlayer entityPlayer;

    public PlayerEvent(EntityPlayer player)
    {
        super(player);
        this.entityPlayer = player;
    }

    public EntityPlayer getEntityPlayer()
    {
        return entityPlayer;
    }

    /** Posted when a respawned (or returning-from-the-End) player replaces its old entity. */
    public static class Clone extends PlayerEvent
    {
        private final EntityPlayer original;
        private final boolean wasDeath;

        public Clone(EntityPlayer newPlayer, EntityPlayer oldPlayer, boolean wasDeath)
        {
            super(newPlayer);
            this.original = oldPlayer;
            this.wasDeath = wasDeath;
        }

        public EntityPlayer getOriginal()
        {
            return original;
        }

        public boolean isWasDeath()
        {
            return wasDeath;
        }
    }
}
