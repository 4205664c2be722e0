// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;

/** The advancements the client knows of; the stand-in's client learns of none. */
public class ClientAdvancementManager
{
    private final Minecraft mc;

    public ClientAdvancementManager(Minecraft mc) { this.mc = mc; }
}
