// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.renderer.block.model;

/** A model ready to draw. The stand-in's models have no geometry. */
public interface IBakedModel
{
}
