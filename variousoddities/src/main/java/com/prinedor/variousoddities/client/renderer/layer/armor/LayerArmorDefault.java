/*
 * Extends the biped armour layer but ignores what the entity wears. The four stacks given to the
 * constructor are drawn on every entity this renderer handles. For each armour stack, the layer
 * binds the material's texture, takes the slot's model from the parent class, copies the
 * renderer's model pose, applies this frame's animation, lets the parent adjust the model for the
 * slot, and renders it.
 */
package com.prinedor.variousoddities.client.renderer.layer.armor;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * Draws a fixed set of armour (feet, legs, chest, head; null for none) on every entity of the
 * renderer, whatever the entity itself wears.
 */
public class LayerArmorDefault extends LayerBipedArmor
{
	/**
	 * The order must match the constructor's order, because index i pairs SLOTS[i] with armour[i].
	 */
	private static final EntityEquipmentSlot[] SLOTS = {EntityEquipmentSlot.FEET, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.HEAD};
	private final RenderLivingBase<?> renderer;
	private final ItemStack[] armour;
	
	public LayerArmorDefault(RenderLivingBase<?> rendererIn, ItemStack feet, ItemStack legs, ItemStack chest, ItemStack head)
	{
		super(rendererIn);
		this.renderer = rendererIn;
		this.armour = new ItemStack[]{feet, legs, chest, head};
	}
	
	public void func_177141_a(EntityLivingBase entityIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		for(int i = 0; i < SLOTS.length; i++)
		{
			// Null and non-armour stacks are skipped, so passing null leaves that slot bare.
			if(armour[i] == null || !(armour[i].func_77973_b() instanceof ItemArmor))
				continue;
			
			// Texture as vanilla names it: "<domain>:textures/models/armor/<material>_layer_<1|2>.png"
			String material = ((ItemArmor)armour[i].func_77973_b()).func_82812_d().func_179242_c();
			// Without a colon, indexOf gives -1, the domain falls back to minecraft and
			// substring(0) keeps the whole name. For "varodd:steel" the domain is varodd and the
			// path part is steel.
			String domain = material.contains(":") ? material.substring(0, material.indexOf(':')) : "minecraft";
			// Only leggings use layer 2. For example, steel leggings bind
			// textures/models/armor/steel_layer_2.png.
			this.renderer.func_110776_a(new ResourceLocation(domain, "textures/models/armor/" + material.substring(material.indexOf(':') + 1) + "_layer_" + (SLOTS[i] == EntityEquipmentSlot.LEGS ? 2 : 1) + ".png"));
			
			ModelBiped model = this.func_188360_a(SLOTS[i]);
			// The pose is copied first so the armour follows the body before this frame's
			// animation is applied.
			model.func_178686_a(this.renderer.func_177087_b());
			model.func_78086_a(entityIn, limbSwing, limbSwingAmount, partialTicks);
			this.func_188359_a(model, SLOTS[i]);
			model.func_78088_a(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		}
	}
}
