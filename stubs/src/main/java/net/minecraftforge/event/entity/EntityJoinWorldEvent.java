// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

/** Posted when an entity is added to a world; canceling keeps it out. */
@Cancelable
public class EntityJoinWorldEvent extends EntityEvent
{
    private final World world;

    public EntityJoinWorldEvent(Entity entity, World world)
    {
        super(entity);
        this.world = world;
    }

    public World getWorld()
    {
        return world;
    }
}
