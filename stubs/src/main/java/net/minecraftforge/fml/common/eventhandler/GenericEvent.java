// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Type;

/** An event listened for by its type argument, e.g. RegistryEvent.Register<Block>. */
public class GenericEvent<T> extends Event
{
    private final Class<T> type;

    public GenericEvent(Class<T> type)
    {
        this.type = type;
    }

    public Type getGenericType()
    {
        return type;
    }
}
