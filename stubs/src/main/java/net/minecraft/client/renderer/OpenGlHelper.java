// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.renderer;

public class OpenGlHelper
{
    /** defaultTexUnit (GL_TEXTURE0) */
    public static int field_77478_a = 33984;
    /** lightmapTexUnit (GL_TEXTURE1) */
    public static int field_77476_b = 33985;

    /** setLightmapTextureCoords: accepted, nothing drawn. */
    public static void func_77475_a(int target, float x, float y) { }
}
