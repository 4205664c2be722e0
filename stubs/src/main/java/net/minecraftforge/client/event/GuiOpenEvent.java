// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Posted before a screen opens; a handler may swap the screen or cancel the opening. */
@Cancelable
public class GuiOpenEvent extends Event
{
    private GuiScreen gui;

    public GuiOpenEvent(GuiScreen gui) { this.gui = gui; }

    public GuiScreen getGui() { return this.gui; }
    public void setGui(GuiScreen gui) { this.gui = gui; }
}
