// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.event.world;

import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class WorldEvent extends Event
{
    private final World world;

    public WorldEvent(World world) { this.world = world; }

    public World getWorld() { return this.world; }

    /** Posted when a world is unloaded, as the server stops. */
    public static class Unload extends WorldEvent
    {
        public Unload(World world) { super(world); }
    }
}
