/*
 * Draws whatever an entity holds in its two hands over its body model. The render method maps the
 * main and off hands to right and left using the entity's primary hand. It then renders each side
 * inside one pushed matrix. Each renderHeldItem call pushes its own matrix, moves to the arm with
 * translateToHand, orients the item and passes it to the game's item renderer.
 */
package com.prinedor.variousoddities.client.renderer.layer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHandSide;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class LayerHeldItemBase
implements LayerRenderer<EntityLivingBase>
{
    /** The RenderLivingBase that has been passed into the constructor of this class. */
    protected final RenderLivingBase<?> theRenderer;

    public LayerHeldItemBase(RenderLivingBase<?> livingEntityRendererIn)
    {
        this.theRenderer = livingEntityRendererIn;
    }
    
    public void func_177141_a(EntityLivingBase entityIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // With a right primary hand the main-hand stack goes in the right hand; a left-handed
        // entity swaps both, so its main hand draws on the left.
        boolean rightHanded = entityIn.func_184591_cq() == EnumHandSide.RIGHT;
        ItemStack itemLeft = rightHanded ? entityIn.func_184592_cb() : entityIn.func_184614_ca();
        ItemStack itemRight = rightHanded ? entityIn.func_184614_ca() : entityIn.func_184592_cb();

        // When both hands are empty, no matrix is pushed and nothing is drawn.
        if (!itemLeft.func_190926_b() || !itemRight.func_190926_b())
        {
            GlStateManager.func_179094_E();

            // For a child model, items are shifted 0.75 along y and halved in size to match the
            // smaller body.
            if (this.theRenderer.func_177087_b().field_78091_s)
            {
                GlStateManager.func_179109_b(0.0F, 0.75F, 0.0F);
                GlStateManager.func_179152_a(0.5F, 0.5F, 0.5F);
            }

            this.renderHeldItem(entityIn, itemRight, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, EnumHandSide.RIGHT);
            this.renderHeldItem(entityIn, itemLeft, ItemCameraTransforms.TransformType.THIRD_PERSON_LEFT_HAND, EnumHandSide.LEFT);

            GlStateManager.func_179121_F();
        }
    }
    
    protected void renderHeldItem(EntityLivingBase entityIn, ItemStack itemstack, ItemCameraTransforms.TransformType cameraTransform, EnumHandSide handSide)
    {
        if (!itemstack.func_190926_b())
        {
            GlStateManager.func_179094_E();

            // While sneaking, the item moves 0.2 along y to follow the lowered arm.
            if (entityIn.func_70093_af())
            {
                GlStateManager.func_179109_b(0.0F, 0.2F, 0.0F);
            }

            this.translateToHand(handSide);
            // These two rotations turn the item from the arm's frame to point forward out of the
            // hand.
            GlStateManager.func_179114_b(-90.0F, 1.0F, 0.0F, 0.0F);
            GlStateManager.func_179114_b(180.0F, 0.0F, 1.0F, 0.0F);
            boolean leftHand = handSide == EnumHandSide.LEFT;
            // The x offset is one sixteenth (0.0625) and flips sign for the left hand, so both
            // hands get mirrored placement.
            GlStateManager.func_179109_b((float)(leftHand ? -1 : 1) / 16.0F, 0.125F, -0.625F);
            Minecraft.func_71410_x().func_175597_ag().func_187462_a(entityIn, itemstack, cameraTransform, leftHand);
            GlStateManager.func_179121_F();
        }
    }
    
    /**
     * Scale 0.0625 is one model pixel. The cast throws ClassCastException unless the renderer's
     * main model is a ModelBiped.
     */
    protected void translateToHand(EnumHandSide handSide)
    {
        ((ModelBiped)this.theRenderer.func_177087_b()).func_187073_a(0.0625F, handSide);
    }

    public boolean func_177142_b()
    {
        return false;
    }
}
