// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.block.model.IBakedModel;

/** Draws block models: nothing is drawn. */
public class BlockModelRenderer
{
    /** renderModelBrightnessColor */
    public void func_178262_a(IBakedModel model, float brightness, float red, float green, float blue) { }
}
