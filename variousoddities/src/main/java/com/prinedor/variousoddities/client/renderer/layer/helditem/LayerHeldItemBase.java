/*
 * Draws the items an entity holds as a render layer over a biped model. The layer call first works
 * out which stack belongs on each physical side. handleItems wraps both draws in one matrix push,
 * with an optional half-size offset. renderHeldItem places each non-empty stack at the matching
 * arm and hands it to the game's item renderer. translateToHand maps a side to an arm and needs
 * the renderer's model to be a ModelBiped.
 */
package com.prinedor.variousoddities.client.renderer.layer.helditem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public abstract class LayerHeldItemBase implements LayerRenderer<EntityLivingBase>
{
    /**
     * Renderer this layer is attached to; its model supplies the field_78091_s flag and the arm
     * positions used by translateToHand.
     */
    protected final RenderLivingBase<?> theRenderer;

    public LayerHeldItemBase(RenderLivingBase<?> livingEntityRendererIn)
    {
        this.theRenderer = livingEntityRendererIn;
    }

    public void func_177141_a(EntityLivingBase entityIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
    	// The arguments go by side, not by hand: the OFF_HAND lookup fills the left slot and the
    	// MAIN_HAND lookup the right. A right-handed entity with a sword in its main hand and a
    	// shield in its off hand gets the shield on the left and the sword on the right; for a
    	// left-handed entity the two swap.
    	this.handleItems(getHeldItem(entityIn, EnumHand.OFF_HAND), getHeldItem(entityIn, EnumHand.MAIN_HAND), entityIn);
    }
    
    /** Gets the held item from the given entity for the given side **/
    public ItemStack getHeldItem(EntityLivingBase entityIn, EnumHand side)
    {
    	// When the entity's handed side is LEFT the hands are swapped, so the result is the stack
    	// for a physical side rather than a logical hand.
    	boolean isLeftHanded = entityIn.func_184591_cq() == EnumHandSide.LEFT;
        ItemStack heldMain = entityIn.func_184614_ca();
        ItemStack heldOff = entityIn.func_184592_cb();
        if(side == EnumHand.OFF_HAND)
        	return isLeftHanded ? heldMain : heldOff;
        else
    		return isLeftHanded ? entityIn.func_184592_cb() : heldMain;
    }
    
    /** Render the items currently being held */
    public void handleItems(ItemStack itemLeft, ItemStack itemRight, EntityLivingBase entityIn)
    {
        // Skips the matrix work when both stacks are empty.
        if (!itemLeft.func_190926_b() || !itemRight.func_190926_b())
        {
            GlStateManager.func_179094_E();

            // With the model's field_78091_s flag set, both items are offset 0.75 on Y and drawn
            // at half size.
            if(this.theRenderer.func_177087_b().field_78091_s)
            {
                GlStateManager.func_179109_b(0.0F, 0.75F, 0.0F);
                GlStateManager.func_179152_a(0.5F, 0.5F, 0.5F);
            }

            this.renderHeldItem(entityIn, itemRight, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, EnumHandSide.RIGHT);
            this.renderHeldItem(entityIn, itemLeft, ItemCameraTransforms.TransformType.THIRD_PERSON_LEFT_HAND, EnumHandSide.LEFT);
            GlStateManager.func_179121_F();
        }
    }

    /** Render the item in the given hand with the proper transforms applied */
    protected void renderHeldItem(EntityLivingBase entityIn, ItemStack itemstack, ItemCameraTransforms.TransformType cameraTransform, EnumHandSide handSide)
    {
        // An empty stack draws nothing and leaves the matrix untouched.
        if (!itemstack.func_190926_b())
        {
            GlStateManager.func_179094_E();

            // A sneaking entity gets an extra 0.2 offset on Y before the arm transform.
            if (entityIn.func_70093_af())
                GlStateManager.func_179109_b(0.0F, 0.2F, 0.0F);
            
            this.translateToHand(handSide);
            // The two rotations turn the item out of the arm's frame. The offset that follows is
            // -1/16 on X for the left hand and +1/16 for the right, then 0.125 on Y and -0.625 on
            // Z.
            GlStateManager.func_179114_b(-90.0F, 1.0F, 0.0F, 0.0F);
            GlStateManager.func_179114_b(180.0F, 0.0F, 1.0F, 0.0F);
            boolean isLeftHand = handSide == EnumHandSide.LEFT;
            GlStateManager.func_179109_b((float)(isLeftHand ? -1 : 1) / 16.0F, 0.125F, -0.625F);

            Minecraft.func_71410_x().func_175597_ag().func_187462_a(entityIn, itemstack, cameraTransform, isLeftHand);
            // Popping here keeps one hand's transforms from carrying into the other hand's draw.
            GlStateManager.func_179121_F();
        }
    }

    /** Translate from the proper model position to a given hand position */
    protected void translateToHand(EnumHandSide handSide)
    {
        ((ModelBiped)this.theRenderer.func_177087_b()).func_187073_a(0.0625F, handSide);
    }

    public boolean func_177142_b()
    {
        return false;
    }
}
