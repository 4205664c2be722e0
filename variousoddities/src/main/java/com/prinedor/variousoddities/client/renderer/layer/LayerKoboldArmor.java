/*
 * Draws kobold armor by reusing the standard biped armor layer and only replacing its two armor
 * models with kobold-shaped ones.
 */
package com.prinedor.variousoddities.client.renderer.layer;

import com.prinedor.variousoddities.client.model.ModelKoboldArmor;

import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;

public class LayerKoboldArmor extends LayerBipedArmor
{
    public LayerKoboldArmor(RenderLivingBase<?> rendererIn)
    {
        super(rendererIn);
    }
    
    protected void func_177177_a()
    {
        // Size 0.5 inflates the inner armor layer slightly, and 1.0 inflates the outer layer
        // further so it sits over it.
        this.field_177189_c = new ModelKoboldArmor(0.5F);
        this.field_177186_d = new ModelKoboldArmor(1.0F);
    }
}
