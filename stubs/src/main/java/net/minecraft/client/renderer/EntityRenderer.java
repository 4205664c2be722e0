// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.renderer;

/** The world view: nothing is drawn. */
public class EntityRenderer
{
    /** setupFogColor */
    public void func_191514_d(boolean black) { }

    /** drawNameplate: nothing is drawn. */
    public static void func_189692_a(net.minecraft.client.gui.FontRenderer font, String text, float x, float y, float z, int verticalShift, float viewerYaw, float viewerPitch, boolean isThirdPerson, boolean isSneaking) { }
}
