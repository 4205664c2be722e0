// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.block.model.ModelManager;

public class BlockRendererDispatcher
{
    private final BlockModelShapes blockModelShapes;
    private final BlockModelRenderer blockModelRenderer = new BlockModelRenderer();

    /**
     * Vanilla takes BlockModelShapes and BlockColors here; this builds shapes itself.
     */
    public BlockRendererDispatcher(ModelManager modelManager)
    {
        this.blockModelShapes = new BlockModelShapes(modelManager);
    }

    /** getBlockModelShapes */
    public BlockModelShapes func_175023_a() { return this.blockModelShapes; }
    /** getBlockModelRenderer */
    public BlockModelRenderer func_175019_b() { return this.blockModelRenderer; }
}
