// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraftforge.fml.common.eventhandler.Event;

public class GuiContainerEvent extends Event
{
    private final GuiContainer guiContainer;

    public GuiContainerEvent(GuiContainer guiContainer) { this.guiContainer = guiContainer; }

    public GuiContainer getGuiContainer() { return this.guiContainer; }

    /** Posted after a container screen's foreground layer is drawn. */
    public static class DrawForeground extends GuiContainerEvent
    {
        private final int mouseX;
        private final int mouseY;

        public DrawForeground(GuiContainer guiContainer, int mouseX, int mouseY)
        {
            super(guiContainer);
            this.mouseX = mouseX;
            this.mouseY = mouseY;
        }

        public int getMouseX() { return this.mouseX; }
        public int getMouseY() { return this.mouseY; }
    }
}
