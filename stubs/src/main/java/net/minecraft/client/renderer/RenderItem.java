// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

/** Draws item stacks: nothing is drawn. */
public class RenderItem
{
    private final TextureManager textureManager;
    private final ItemColors itemColors;

    public RenderItem(TextureManager textureManager, ItemColors itemColors)
    {
        this.textureManager = textureManager;
        this.itemColors = itemColors;
    }

    /** renderItem */
    public void func_181564_a(ItemStack stack, ItemCameraTransforms.TransformType transform) { }
    /** renderItemAndEffectIntoGUI */
    public void func_180450_b(ItemStack stack, int x, int y) { }
    /** renderItemAndEffectIntoGUI, for an entity's view */
    public void func_184391_a(EntityLivingBase entity, ItemStack stack, int x, int y) { }
}
