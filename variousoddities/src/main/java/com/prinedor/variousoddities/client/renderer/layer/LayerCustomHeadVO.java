/*
 * Draws the item worn in an entity's head slot when that item is not armour. When the model is
 * biped, the drawing starts from the head part's position. A fixed move, turn and scale then seat
 * the item on the head before the item renderer draws it with the head transform type.
 */
package com.prinedor.variousoddities.client.renderer.layer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

/** Draws a worn head item that is not armour (skulls, pumpkins, banners) on the model's head */
public class LayerCustomHeadVO implements LayerRenderer<EntityLivingBase>
{
	private final ModelBase model;
	
	public LayerCustomHeadVO(ModelBase modelIn)
	{
		this.model = modelIn;
	}
	
	public void func_177141_a(EntityLivingBase entityIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		ItemStack stack = entityIn.func_184582_a(EntityEquipmentSlot.HEAD);
		// Empty stacks and armour items are not drawn by this layer.
		if(stack.func_190926_b() || stack.func_77973_b() instanceof ItemArmor)
			return;
		
		GlStateManager.func_179094_E();
		// Models without a biped head draw the item at the entity's origin
		if(this.model instanceof ModelBiped)
			((ModelBiped)this.model).field_78116_c.func_78794_c(0.0625F);
		GlStateManager.func_179109_b(0.0F, -0.25F, 0.0F);
		GlStateManager.func_179114_b(180.0F, 0.0F, 1.0F, 0.0F);
		// The negative y and z scale undoes the flip left by the 180-degree turn and the model's
		// downward y axis. 0.625 shrinks the item to head size.
		GlStateManager.func_179152_a(0.625F, -0.625F, -0.625F);
		Minecraft.func_71410_x().func_175597_ag().func_178099_a(entityIn, stack, ItemCameraTransforms.TransformType.HEAD);
		GlStateManager.func_179121_F();
	}
	
	public boolean func_177142_b() { return false; }
}
