// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.event.entity.living;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Posted when two mobs breed; canceling stops the child from spawning. */
@Cancelable
public class BabyEntitySpawnEvent extends Event
{
    private final EntityLiving parentA;
    private final EntityLiving parentB;
    private final EntityPlayer causedByPlayer;
    private EntityAgeable child;

    public BabyEntitySpawnEvent(EntityLiving parentA, EntityLiving parentB, @Nullable EntityAgeable child)
    {
        this.parentA = parentA;
        this.parentB = parentB;
        this.child = child;
        // The player who fed parent A, when it is an animal in love.
        EntityPlayer player = null;
        if (parentA instanceof EntityAnimal)
            player = ((EntityAnimal) parentA).func_191993_do();
        if (player == null && parentB instanceof EntityAnimal)
            player = ((EntityAnimal) parentB).func_191993_do();
        this.causedByPlayer = player;
    }

    public EntityLiving getParentA()
    {
        return parentA;
    }

    public EntityLiving getParentB()
    {
        return parentB;
    }

    @Nullable
    public EntityPlayer getCausedByPlayer()
    {
        return causedByPlayer;
    }

    @Nullable
    public EntityAgeable getChild()
    {
        return child;
    }

    public void setChild(EntityAgeable child)
    {
        this.child = child;
    }
}
