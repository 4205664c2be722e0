// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.gui.advancements;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.ClientAdvancementManager;

public class GuiScreenAdvancements extends GuiScreen
{
    private final ClientAdvancementManager manager;

    public GuiScreenAdvancements(ClientAdvancementManager manager)
    {
        this.manager = manager;
    }
}
