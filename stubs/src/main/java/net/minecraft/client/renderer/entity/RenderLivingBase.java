// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;

/** Draws a living entity: poses its main model from the entity's swing and look, then runs each layer. Nothing is drawn. */
public abstract class RenderLivingBase<T extends EntityLivingBase> extends Render<T>
{
    protected ModelBase field_77045_g;                                                    // mainModel
    protected List<LayerRenderer<T>> field_177097_h = new ArrayList<LayerRenderer<T>>(); // layerRenderers

    public RenderLivingBase(RenderManager renderManager, ModelBase model, float shadowSize)
    {
        super(renderManager);
        this.field_77045_g = model;
        this.field_76989_e = shadowSize;
    }

    /** addLayer */
    @SuppressWarnings("unchecked")
    public <V extends EntityLivingBase, U extends LayerRenderer<V>> boolean func_177094_a(U layer)
    {
        return this.field_177097_h.add((LayerRenderer<T>)layer);
    }

    /** getMainModel */
    public ModelBase func_177087_b() { return this.field_77045_g; }

    /**
     * Only the posing, preRenderCallback, renderModel and layers are kept; vanilla also posts
     * Forge's RenderLivingEvent.Pre and Post, applies the matrix transforms and draws the hurt
     * overlay.
     */
    @Override
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        this.field_77045_g.field_78095_p = entity.field_70732_aI + (entity.field_70733_aJ - entity.field_70732_aI) * partialTicks;
        this.field_77045_g.field_78093_q = entity.func_184218_aH();
        this.field_77045_g.field_78091_s = entity.func_70631_g_();
        float bodyYaw = entity.field_70760_ar + (entity.field_70761_aq - entity.field_70760_ar) * partialTicks;
        float headYaw = entity.field_70758_at + (entity.field_70759_as - entity.field_70758_at) * partialTicks;
        float netHeadYaw = headYaw - bodyYaw;
        float headPitch = entity.field_70127_C + (entity.field_70125_A - entity.field_70127_C) * partialTicks;
        float ageInTicks = (float)entity.field_70173_aa + partialTicks;
        float limbSwingAmount = Math.min(1.0F, entity.field_184618_aE + (entity.field_70721_aZ - entity.field_184618_aE) * partialTicks);
        float limbSwing = entity.field_184619_aG - entity.field_70721_aZ * (1.0F - partialTicks);
        float scale = 0.0625F;
        this.func_77041_b(entity, partialTicks);
        this.field_77045_g.func_78086_a(entity, limbSwing, limbSwingAmount, partialTicks);
        this.field_77045_g.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.func_77036_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        this.func_177093_a(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
    }

    /** preRenderCallback */
    protected void func_77041_b(T entity, float partialTickTime) { }

    /** renderModel: binds the texture and renders the main model. */
    protected void func_77036_a(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // Invisible entities are skipped outright; vanilla still draws them translucent when the
        // viewing player can see them, as with teammates.
        if (!entity.func_82150_aj() && this.func_180548_c(entity))
            this.field_77045_g.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
    }

    /** renderLayers */
    protected void func_177093_a(T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        for (LayerRenderer<T> layer : this.field_177097_h)
            layer.func_177141_a(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
    }
}
