// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.gui;

public class GuiMultiplayer extends GuiScreen
{
    private final GuiScreen parentScreen;

    public GuiMultiplayer(GuiScreen parent)
    {
        this.parentScreen = parent;
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws java.io.IOException
    {
        if (keyCode == 1)
            this.field_146297_k.func_147108_a(this.parentScreen);
    }
}
