// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

/** Draws held items: passes to the item renderer, which draws nothing. */
public class ItemRenderer
{
    private final Minecraft mc;

    public ItemRenderer(Minecraft mc) { this.mc = mc; }

    /** renderItem */
    public void func_178099_a(EntityLivingBase entity, ItemStack stack, ItemCameraTransforms.TransformType transform)
    {
        this.func_187462_a(entity, stack, transform, false);
    }

    /** renderItemSide */
    public void func_187462_a(EntityLivingBase entity, ItemStack stack, ItemCameraTransforms.TransformType transform, boolean leftHanded)
    {
        if (!stack.func_190926_b())
            this.mc.func_175599_af().func_181564_a(stack, transform);
    }
}
