// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.fml.client;

import net.minecraft.client.gui.GuiScreen;

/** The list of loaded mods; Escape goes back to the parent screen. */
public class GuiModList extends GuiScreen
{
    private final GuiScreen mainMenu;

    public GuiModList(GuiScreen parent)
    {
        this.mainMenu = parent;
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws java.io.IOException
    {
        if (keyCode == 1)
            this.field_146297_k.func_147108_a(this.mainMenu);
    }
}
