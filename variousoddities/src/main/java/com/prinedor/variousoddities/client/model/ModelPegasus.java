/*
 * Builds a horse shape on a 128x128 texture: body, neck, head, four legs and two wings. Each
 * render first poses the parts from the entity's movement and look, then draws every part at the
 * given scale. The head and neck share a pivot and a rotation, so they move as one piece. The two
 * wings mirror each other in shape and motion.
 */
package com.prinedor.variousoddities.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/** Horse shape with a pair of wings */
public class ModelPegasus extends ModelBase
{
	private final ModelRenderer body, neck, head, wingLeft, wingRight;
	/**
	 * Indices 0 and 1 are the back legs (z 11) and 2 and 3 the front legs (z -8); even indices sit
	 * on the +x side.
	 */
	private final ModelRenderer[] legs = new ModelRenderer[4];
	
	public ModelPegasus()
	{
		this.field_78090_t = 128;
		this.field_78089_u = 128;
		body = new ModelRenderer(this, 0, 34);
		body.func_78789_a(-5.0F, -8.0F, -19.0F, 10, 10, 24);
		body.func_78793_a(0.0F, 11.0F, 9.0F);
		neck = new ModelRenderer(this, 0, 12);
		neck.func_78789_a(-2.05F, -9.8F, -2.0F, 4, 14, 8);
		neck.func_78793_a(0.0F, 4.0F, -10.0F);
		head = new ModelRenderer(this, 0, 0);
		head.func_78789_a(-2.5F, -10.0F, -1.5F, 5, 5, 7);
		head.func_78793_a(0.0F, 4.0F, -10.0F);
		for(int i = 0; i < 4; i++)
		{
			// The texture row moves down 20 per leg, so the legs read from v 29, 49, 69 and 89.
			legs[i] = new ModelRenderer(this, 78, 29 + i * 20);
			legs[i].func_78789_a(-1.5F, 0.0F, -1.5F, 3, 12, 3);
			legs[i].func_78793_a(i % 2 == 0 ? 4.0F : -4.0F, 12.0F, i < 2 ? 11.0F : -8.0F);
		}
		wingLeft = new ModelRenderer(this, 44, 0);
		wingLeft.func_78789_a(0.0F, 0.0F, -6.0F, 16, 1, 12);
		wingLeft.func_78793_a(5.0F, 3.0F, -4.0F);
		wingRight = new ModelRenderer(this, 44, 0);
		// Uses the same texture area as the left wing, mirrored; its box runs toward -x from the
		// pivot so it reaches out on the other side.
		wingRight.field_78809_i = true;
		wingRight.func_78789_a(-16.0F, 0.0F, -6.0F, 16, 1, 12);
		wingRight.func_78793_a(-5.0F, 3.0F, -4.0F);
	}
	
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Posing first makes the draws below use this frame's angles.
		this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
		body.func_78785_a(scale);
		neck.func_78785_a(scale);
		head.func_78785_a(scale);
		wingLeft.func_78785_a(scale);
		wingRight.func_78785_a(scale);
		for(ModelRenderer leg : legs)
			leg.func_78785_a(scale);
	}
	
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn)
	{
		// 0.017453292 is pi/180, which turns the head yaw in degrees into radians.
		head.field_78796_g = neck.field_78796_g = netHeadYaw * 0.017453292F;
		// 0.5235988 is pi/6, a fixed 30-degree tilt added to the pitch, so a pitch of 0 still
		// gives head and neck a 0.52 radian slant.
		head.field_78795_f = neck.field_78795_f = headPitch * 0.017453292F + 0.5235988F;
		// Legs swing in diagonal pairs; wings beat with the age of the entity.
		for(int i = 0; i < 4; i++)
			legs[i].field_78795_f = (float)Math.cos(limbSwing * 0.6662F + (i == 0 || i == 3 ? 0F : (float)Math.PI)) * 1.4F * limbSwingAmount;
		// The wing roll swings within plus or minus 0.5 radians, one full beat every 2*pi/0.3,
		// about 21 ticks.
		wingLeft.field_78808_h = (float)Math.sin(ageInTicks * 0.3F) * 0.5F;
		// Negating the left wing's roll gives the mirrored wing the same beat on the other side.
		wingRight.field_78808_h = -wingLeft.field_78808_h;
	}
}
