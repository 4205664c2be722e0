// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.block.model.ModelManager;

public class BlockModelShapes
{
    private final ModelManager modelManager;

    public BlockModelShapes(ModelManager modelManager) { this.modelManager = modelManager; }

    /** getModelManager */
    public ModelManager func_178126_b() { return this.modelManager; }
}
