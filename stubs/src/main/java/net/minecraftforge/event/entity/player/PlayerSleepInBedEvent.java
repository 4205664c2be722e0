// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;

/** Posted when a player tries to sleep in a bed. */
public class PlayerSleepInBedEvent extends PlayerEvent
{
    private final BlockPos pos;
    private EntityPlayer.SleepResult result;

    public PlayerSleepInBedEvent(EntityPlayer player, BlockPos pos)
    {
        super(player);
        this.pos = pos;
    }

    public BlockPos getPos()
    {
        return pos;
    }

    /** The outcome a listener decided, or null to let the normal checks run. */
    public EntityPlayer.SleepResult getResultStatus()
    {
        return result;
    }

    public void setResult(EntityPlayer.SleepResult result)
    {
        this.result = result;
    }
}
