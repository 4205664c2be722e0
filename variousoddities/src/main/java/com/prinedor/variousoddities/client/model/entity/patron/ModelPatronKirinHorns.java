/*
 * Two thin horn boxes on one part. The part uses the head pivot of ModelPegasus and is turned by
 * the same yaw and pitch formulas, so when it is drawn over that body the horns follow the head.
 */
package com.prinedor.variousoddities.client.model.entity.patron;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/** Two antler-like horns on the Kirin's head */
public class ModelPatronKirinHorns extends ModelBase
{
	private final ModelRenderer head;
	
	public ModelPatronKirinHorns()
	{
		this.field_78090_t = 64;
		this.field_78089_u = 64;
		head = new ModelRenderer(this);
		// Same pivot as ModelPegasus's head, which keeps the horns seated on it.
		head.func_78793_a(0.0F, 4.0F, -10.0F);
		head.func_78784_a(0, 0).func_78789_a(-2.5F, -14.0F, 0.0F, 1, 6, 1);
		head.func_78784_a(4, 0).func_78789_a(1.5F, -14.0F, 0.0F, 1, 6, 1);
	}
	
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		head.field_78796_g = netHeadYaw * 0.017453292F;
		// The same 30-degree tilt the pegasus adds to its head, so the horns keep the head's
		// slant.
		head.field_78795_f = headPitch * 0.017453292F + 0.5235988F;
		head.func_78785_a(scale);
	}
}
