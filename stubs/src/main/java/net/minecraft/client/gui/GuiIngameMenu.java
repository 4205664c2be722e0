// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.gui;

public class GuiIngameMenu extends GuiScreen
{
}
