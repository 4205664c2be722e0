// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.gui;

/** Drawing helpers: they accept their calls and draw nothing. */
public class Gui
{
    /** zLevel */
    public float field_73735_i;

    /** drawRect */
    public static void func_73734_a(int left, int top, int right, int bottom, int color) { }
    /** drawModalRectWithCustomSizedTexture */
    public static void func_146110_a(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) { }
    /** drawScaledCustomSizeModalRect */
    public static void func_152125_a(int x, int y, float u, float v, int uWidth, int vHeight, int width, int height, float tileWidth, float tileHeight) { }

    /** drawHorizontalLine */
    protected void func_73730_a(int startX, int endX, int y, int color) { }
    /** drawVerticalLine */
    protected void func_73728_b(int x, int startY, int endY, int color) { }
    /** drawGradientRect */
    protected void func_73733_a(int left, int top, int right, int bottom, int startColor, int endColor) { }
    /** drawCenteredString */
    public void func_73732_a(FontRenderer font, String text, int x, int y, int color) { font.func_175063_a(text, (float)(x - font.func_78256_a(text) / 2), (float)y, color); }
    /** drawString */
    public void func_73731_b(FontRenderer font, String text, int x, int y, int color) { font.func_175063_a(text, (float)x, (float)y, color); }
    /** drawTexturedModalRect */
    public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height) { }
}
