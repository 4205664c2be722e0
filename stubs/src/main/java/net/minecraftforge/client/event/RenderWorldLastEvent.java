// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

/** Posted after the world is drawn. */
public class RenderWorldLastEvent extends Event
{
    private final float partialTicks;

    public RenderWorldLastEvent(float partialTicks) { this.partialTicks = partialTicks; }

    public float getPartialTicks() { return this.partialTicks; }
}
