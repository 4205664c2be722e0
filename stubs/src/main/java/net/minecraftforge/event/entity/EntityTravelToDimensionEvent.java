// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable
public class EntityTravelToDimensionEvent extends EntityEvent
{
    private final int dimension;

    public EntityTravelToDimensionEvent(Entity entity, int dimension)
    {
        super(entity);
        this.dimension = dimension;
    }

    public int getDimension()
    {
        return dimension;
    }
}
