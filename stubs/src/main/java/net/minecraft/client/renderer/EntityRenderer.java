// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.renderer;

/** The world view: nothing is drawn. */
public class EntityRenderer
{
    /** setupFogColor */
    public void func_191514_d(boolean black) { }
}
