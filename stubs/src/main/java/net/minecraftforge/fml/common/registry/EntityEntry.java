// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.fml.common.registry;

import java.lang.reflect.Constructor;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** A registered entity type: its class, name and network id. */
public class EntityEntry extends IForgeRegistryEntry.Impl<EntityEntry>
{
    private final Class<? extends Entity> cls;
    private final String name;
    int networkId = -1;

    public EntityEntry(Class<? extends Entity> cls, String name)
    {
        this.cls = cls;
        this.name = name;
    }

    public Class<? extends Entity> getEntityClass()
    {
        return cls;
    }

    public String getName()
    {
        return name;
    }

    public int getNetworkId()
    {
        return networkId;
    }

    /** Builds the entity through its (World) constructor. */
    public Entity newInstance(World world)
    {
        try
        {
            Constructor<? extends Entity> c = cls.getConstructor(World.class);
            return c.newInstance(world);
        }
        catch (ReflectiveOperationException e)
        {
            throw new RuntimeException("Could not construct entity " + cls.getName(), e);
        }
    }
}
