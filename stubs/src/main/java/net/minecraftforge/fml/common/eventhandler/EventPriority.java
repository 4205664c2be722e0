// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.fml.common.eventhandler;

/** Listener order, first to last. */
public enum EventPriority
{
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
