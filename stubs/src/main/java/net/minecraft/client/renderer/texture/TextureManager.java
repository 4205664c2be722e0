// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.renderer.texture;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

/** Binds textures: nothing is uploaded; the textures asked for are kept so a run can list them. */
public class TextureManager
{
    private final Set<ResourceLocation> bound = new LinkedHashSet<ResourceLocation>();

    /** bindTexture */
    public void func_110577_a(ResourceLocation location)
    {
        this.bound.add(location);
    }

    public Set<ResourceLocation> getBoundTextures() { return this.bound; }
}
