// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.renderer;

/** Item lighting: accepted, nothing drawn. */
public class RenderHelper
{
    public static void func_74518_a() { }   // disableStandardItemLighting
    public static void func_74520_c() { }   // enableGUIStandardItemLighting
}
