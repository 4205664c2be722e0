// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.gui.achievement;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.stats.StatisticsManager;

public class GuiStats extends GuiScreen
{
    protected final GuiScreen parentScreen;
    /**
     * Kept but never read here, whereas the real screen lists these statistics.
     */
    private final StatisticsManager stats;

    public GuiStats(GuiScreen parent, StatisticsManager stats)
    {
        this.parentScreen = parent;
        this.stats = stats;
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws java.io.IOException
    {
        if (keyCode == 1)
            this.field_146297_k.func_147108_a(this.parentScreen);
    }
}
