// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.util.ResourceLocation;

public class RenderHorse extends RenderLiving<EntityHorse>
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/horse/horse_white.png");

    public RenderHorse(RenderManager renderManager)
    {
        super(renderManager, new ModelBase() { }, 0.75F);
    }

    /**
     * Fixed white texture; vanilla layers one from coat and markings.
     */
    @Override
    protected ResourceLocation func_110775_a(EntityHorse entity) { return TEXTURE; }
}
