// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** The GUI size: the display size divided by the largest scale (at most the GUI scale setting) that keeps it at least 320x240. */
public class ScaledResolution
{
    private final int scaledWidth;
    private final int scaledHeight;
    private final int scaleFactor;

    public ScaledResolution(Minecraft mc)
    {
        int scale = 1;
        int limit = mc.field_71474_y.field_74335_Z == 0 ? 1000 : mc.field_71474_y.field_74335_Z;
        while (scale < limit && mc.field_71443_c / (scale + 1) >= 320 && mc.field_71440_d / (scale + 1) >= 240)
            scale++;
        this.scaleFactor = scale;
        this.scaledWidth = (int)Math.ceil((double)mc.field_71443_c / scale);
        this.scaledHeight = (int)Math.ceil((double)mc.field_71440_d / scale);
    }

    /** getScaledWidth */
    public int func_78326_a() { return this.scaledWidth; }
    /** getScaledHeight */
    public int func_78328_b() { return this.scaledHeight; }
    /** getScaleFactor */
    public int func_78325_e() { return this.scaleFactor; }
}
