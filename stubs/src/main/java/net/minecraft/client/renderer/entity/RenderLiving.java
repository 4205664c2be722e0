// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.EntityLiving;

public abstract class RenderLiving<T extends EntityLiving> extends RenderLivingBase<T>
{
    public RenderLiving(RenderManager renderManager, ModelBase model, float shadowSize)
    {
        super(renderManager, model, shadowSize);
    }

    /** setLightmap: sets the entity's light on the lightmap unit; nothing is drawn. */
    public void func_177105_a(T entity)
    {
        int light = entity.func_70070_b();
        net.minecraft.client.renderer.OpenGlHelper.func_77475_a(net.minecraft.client.renderer.OpenGlHelper.field_77476_b, (float)(light % 65536), (float)(light / 65536));
    }
}
