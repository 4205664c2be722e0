// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

/**
 * Unlike the game's options screen, this stub adds no buttons and never changes the settings it is
 * given.
 */
public class GuiOptions extends GuiScreen
{
    private final GuiScreen lastScreen;
    private final GameSettings settings;

    public GuiOptions(GuiScreen parent, GameSettings settings)
    {
        this.lastScreen = parent;
        this.settings = settings;
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws java.io.IOException
    {
        if (keyCode == 1)
            this.field_146297_k.func_147108_a(this.lastScreen);
    }
}
