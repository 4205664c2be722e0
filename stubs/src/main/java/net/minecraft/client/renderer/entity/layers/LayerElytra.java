// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.EntityLivingBase;

/** The elytra on the back: nothing is drawn. */
public class LayerElytra implements LayerRenderer<EntityLivingBase>
{
    protected final RenderLivingBase<?> field_188356_a; // renderPlayer

    public LayerElytra(RenderLivingBase<?> renderer)
    {
        this.field_188356_a = renderer;
    }

    @Override
    public void func_177141_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) { }

    @Override
    public boolean func_177142_b() { return false; }
}
