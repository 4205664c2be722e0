// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.renderer.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/** Draws one kind of entity: here it binds textures and poses models, and nothing is drawn. */
public abstract class Render<T extends Entity>
{
    protected final RenderManager field_76990_c; // renderManager
    protected float field_76989_e;               // shadowSize

    protected Render(RenderManager renderManager)
    {
        this.field_76990_c = renderManager;
    }

    /** doRender */
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) { }

    /** getEntityTexture */
    @Nullable
    protected abstract ResourceLocation func_110775_a(T entity);

    /** bindEntityTexture */
    protected boolean func_180548_c(T entity)
    {
        ResourceLocation texture = this.func_110775_a(entity);
        if (texture == null) return false;
        this.func_110776_a(texture);
        return true;
    }

    /** bindTexture */
    public void func_110776_a(ResourceLocation location)
    {
        this.field_76990_c.field_78724_e.func_110577_a(location);
    }

    /** getRenderManager */
    public RenderManager func_177068_d() { return this.field_76990_c; }
}
