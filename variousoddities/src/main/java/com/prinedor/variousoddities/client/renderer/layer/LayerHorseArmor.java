/*
 * Draws horse armor as an extra layer by rendering a second pegasus model with the armor's
 * texture. Each frame it reads the horse's armor type and draws nothing for NONE. Otherwise it
 * scales up, binds the texture named by that armor type, poses the model for the current frame and
 * draws it.
 */
package com.prinedor.variousoddities.client.renderer.layer;

import com.prinedor.variousoddities.client.model.ModelPegasus;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderHorse;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.passive.HorseArmorType;
import net.minecraft.util.ResourceLocation;

public class LayerHorseArmor implements LayerRenderer<EntityHorse>
{
    private final RenderHorse renderer;
    /**
     * One static model is shared by every instance of this layer, so each render must pose it
     * before drawing.
     */
    private static final ModelPegasus horseModel = new ModelPegasus();
    private static final double ARMOR_SCALE = 1.05D;

    public LayerHorseArmor(RenderHorse par1Renderer)
    {
        this.renderer = par1Renderer;
    }

    @Override
    public void func_177141_a(EntityHorse entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        HorseArmorType armorType = entitylivingbaseIn.func_184783_dl();

        if (armorType != HorseArmorType.NONE)
        {
        	GlStateManager.func_179094_E();
            // Scaling by 1.05 enlarges the armor five percent so it sits just outside the horse's
            // own model.
            GlStateManager.func_179139_a(ARMOR_SCALE, ARMOR_SCALE, ARMOR_SCALE);
            this.renderer.func_110776_a(this.getHorseArmourTexture(entitylivingbaseIn));
            // The pose must be set before the draw call, or the armor would lag behind the horse's
            // limbs.
            horseModel.func_78086_a(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks);
            horseModel.func_78088_a(entitylivingbaseIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
            GlStateManager.func_179121_F();
        }
    }

    public boolean func_177142_b()
    {
        return false;
    }

    public ResourceLocation getHorseArmourTexture(EntityHorse par1Horse)
    {
        return new ResourceLocation(par1Horse.func_184783_dl().func_188574_d());
    }
}
