/*
 * Draws the arrows stuck in a living entity as a render layer. For each of the count the entity
 * reports, one shared tipped-arrow entity is moved to a random offset within the entity's bounds,
 * turned to a random angle and drawn through the renderer's manager. The generator is seeded with
 * the entity's id, so each frame replays the same numbers and the arrows stay in place.
 */
package com.prinedor.variousoddities.client.renderer.layer;

import java.util.Random;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityTippedArrow;

/** Draws the arrows stuck in an entity, each at a spot within its bounds that stays put for that entity */
public class LayerArrowVO implements LayerRenderer<EntityLivingBase>
{
	/**
	 * Gives access to the render manager that draws the arrow entity.
	 */
	private final RenderLivingBase<?> renderer;
	
	public LayerArrowVO(RenderLivingBase<?> rendererIn)
	{
		this.renderer = rendererIn;
	}
	
	public void func_177141_a(EntityLivingBase entityIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		int count = entityIn.func_85035_bI();
		// A count of zero or less returns before the throwaway arrow entity is created.
		if(count <= 0)
			return;
		
		// One arrow entity serves every arrow, and only its angles change. It is always drawn at
		// offset zero, so the position passed here does not matter.
		Entity arrow = new EntityTippedArrow(entityIn.field_70170_p, entityIn.field_70165_t, entityIn.field_70163_u, entityIn.field_70161_v);
		// The same id gives the same sequence, and five draws per arrow in a fixed order keep each
		// arrow in place from frame to frame.
		Random rand = new Random((long)entityIn.func_145782_y());
		for(int i = 0; i < count; i++)
		{
			GlStateManager.func_179094_E();
			// x and z fall between minus and plus half the entity's width, and y between 0 and its
			// height. For a width of 0.6, x lies in -0.3 to 0.3.
			GlStateManager.func_179109_b((rand.nextFloat() - 0.5F) * entityIn.field_70130_N, rand.nextFloat() * entityIn.field_70131_O, (rand.nextFloat() - 0.5F) * entityIn.field_70130_N);
			arrow.field_70177_z = rand.nextFloat() * 360F;
			arrow.field_70125_A = rand.nextFloat() * 90F - 45F;
			// Setting the previous angles to the current ones means interpolation by partialTicks
			// cannot blend in the last arrow's angles.
			arrow.field_70126_B = arrow.field_70177_z;
			arrow.field_70127_C = arrow.field_70125_A;
			this.renderer.func_177068_d().func_188391_a(arrow, 0.0D, 0.0D, 0.0D, 0.0F, partialTicks, false);
			GlStateManager.func_179121_F();
		}
	}
	
	public boolean func_177142_b() { return false; }
}
