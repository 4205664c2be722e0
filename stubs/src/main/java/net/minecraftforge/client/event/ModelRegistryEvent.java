// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

/** Posted on the client after the registry events: the time to name item models (ModelLoader). */
public class ModelRegistryEvent extends Event
{
}
