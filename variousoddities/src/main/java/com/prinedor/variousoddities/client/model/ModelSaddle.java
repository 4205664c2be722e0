/*
 * Builds a saddle on a 64x32 texture, with a flat seat, a small raised piece at the front and a
 * wider one at the back, all on one part. It is drawn with no posing, so every frame shows the
 * same shape at the same place.
 */
package com.prinedor.variousoddities.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/** A saddle on a horse-sized back */
public class ModelSaddle extends ModelBase
{
	private final ModelRenderer saddle;
	
	public ModelSaddle()
	{
		this.field_78090_t = 64;
		this.field_78089_u = 32;
		saddle = new ModelRenderer(this, 0, 0);
		saddle.func_78789_a(-5.0F, 0.0F, -3.0F, 10, 1, 8);
		// Each func_78784_a call moves the texture offset before its box, so the three boxes share
		// a part but read different areas (v 0, 9 and 12).
		saddle.func_78784_a(0, 9).func_78789_a(-1.5F, -1.0F, -3.0F, 3, 1, 2);
		saddle.func_78784_a(0, 12).func_78789_a(-4.0F, -1.0F, 3.0F, 8, 1, 2);
		// One pivot for the whole part places all three boxes together.
		saddle.func_78793_a(0.0F, 2.0F, 2.0F);
	}
	
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		saddle.func_78785_a(scale);
	}
}
