// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.realms;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

/** Realms are not reachable here: switching shows the screen given as the way back. */
public class RealmsBridge
{
    public void switchToRealms(GuiScreen lastScreen)
    {
        Minecraft.func_71410_x().func_147108_a(lastScreen);
    }
}
