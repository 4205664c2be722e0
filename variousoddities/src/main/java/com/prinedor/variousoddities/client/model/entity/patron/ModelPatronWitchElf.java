/*
 * Builds a biped model on a 64x64 texture. Its head carries two flat hair panels and two ears,
 * each arm carries a sleeve, and a separate tress part hangs below the body. The constructor makes
 * every part with ModelUtils.freshRenderer and attaches the children. func_78087_a adjusts the
 * superclass pose each frame. func_78088_a draws the tress after the superclass parts, because the
 * tress is never attached to another part.
 */
package com.prinedor.variousoddities.client.model.entity.patron;

import com.prinedor.variousoddities.client.model.ModelBipedVO;
import com.prinedor.variousoddities.client.model.ModelUtils;

import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelPatronWitchElf extends ModelBipedVO
{
	public ModelRenderer hair, hair2;
	public ModelRenderer rightSleeve, leftSleeve;
	/**
	 * Not a child of any part, so it is posed only in func_78087_a and drawn only by the explicit
	 * call in func_78088_a.
	 */
	public ModelRenderer tress;
	public ModelPatronWitchElf() 
	{
		super(0.0F, 0.0F, 64, 64);
		
		// Same pivot and 8x8x8 box as field_178720_f below, which adds a 0.5 inflation so it sits
		// just outside this box.
		this.field_78116_c = ModelUtils.freshRenderer(this);
        this.field_78116_c.func_78793_a(0.0F, -2.0F, 0.0F);
        this.field_78116_c.func_78789_a(-4.0F, -8.0F, -4.0F, 8, 8, 8);
        addEars(this.field_78116_c);
        
        field_178720_f = ModelUtils.freshRenderer(this);
        field_178720_f.func_78793_a(0.0F, -2.0F, 0.0F);
        field_178720_f.func_78784_a(32, 0).func_78790_a(-4.0F, -8.0F, -4.0F, 8, 8, 8, 0.5F);
        
        // Both hair panels have zero depth, so they are flat planes, one 3 units behind and one 3
        // in front of the head pivot. As head children they follow its rotation.
        hair = ModelUtils.freshRenderer(this);
        hair.func_78793_a(0.0F, 0.0F, 3F);
        hair.func_78784_a(0, 52).func_78789_a(-4F, 0F, 1F, 8, 8, 0);
        
        hair2 = ModelUtils.freshRenderer(this);
        hair2.func_78793_a(0.0F, 0.0F, -3F);
        hair2.func_78784_a(16, 52).func_78789_a(-4F, 0F, 0F, 8, 8, 0);
        this.field_78116_c.func_78792_a(hair);
        this.field_78116_c.func_78792_a(hair2);
        
        this.field_78115_e = ModelUtils.freshRenderer(this);
        this.field_78115_e.func_78793_a(0.0F, -2.0F, 0.0F);
        this.field_78115_e.func_78784_a(16, 16).func_78789_a(-4.0F, 0.0F, -2.0F, 8, 12, 4);
        
        this.field_178723_h = ModelUtils.freshRenderer(this);
        this.field_178723_h.func_78793_a(-5.0F, 0.0F, 0.0F);
        this.field_178723_h.func_78784_a(40, 16).func_78789_a(-3.0F, -2.0F, -2.0F, 4, 14, 4);
        
        rightSleeve = ModelUtils.freshRenderer(this);
        // No pivot is set, so the sleeve uses the arm's origin. Starting at y 6.5 with a 0.2
        // inflation, it wraps the lower part of the 14-tall arm.
        rightSleeve.func_78784_a(32, 52).func_78790_a(-3F, 6.5F, -2F, 4, 5, 4, 0.2F);
        field_178723_h.func_78792_a(rightSleeve);
        
        this.field_178724_i = ModelUtils.freshRenderer(this);
        this.field_178724_i.func_78793_a(5.0F, 0.0F, 0.0F);
        this.field_178724_i.field_78809_i = true;
        this.field_178724_i.func_78784_a(40, 34).func_78789_a(-1.0F, -2.0F, -2.0F, 4, 14, 4);
        
        leftSleeve = ModelUtils.freshRenderer(this);
        leftSleeve.field_78809_i = true;
        leftSleeve.func_78784_a(48, 52).func_78790_a(-1F, 6.5F, -2F, 4, 5, 4, 0.2F);
        field_178724_i.func_78792_a(leftSleeve);
        
        this.field_178721_j = ModelUtils.freshRenderer(this);
        this.field_178721_j.func_78793_a(-2.0F, 10.0F, 0.0F);
        this.field_178721_j.func_78784_a(0, 16).func_78789_a(-2.0F, 0.0F, -2.0F, 4, 14, 4);
        
        this.field_178722_k = ModelUtils.freshRenderer(this);
        this.field_178722_k.func_78793_a(2.0F, 10.0F, 0.0F);
        this.field_178722_k.field_78809_i = true;
        this.field_178722_k.func_78784_a(0, 34).func_78789_a(-2.0F, 0.0F, -2.0F, 4, 14, 4);
        
        // Pivot at y 9 with an 8x12x4 box inflated by 0.5, so it covers the body area as a robe
        // panel.
        tress = ModelUtils.freshRenderer(this);
        tress.func_78793_a(0F, 9F, 0F);
        tress.func_78784_a(16, 34).func_78790_a(-4F, 0F, -2F, 8, 12, 4, 0.5F);
	}
	
	/**
	 * Each ear is one renderer holding four boxes. The left ear's x ranges mirror the right's, for
	 * example -4.5..-3.5 against 3.5..4.5, and the two ears get opposite 2-degree values on
	 * field_78796_g.
	 */
	private void addEars(ModelRenderer head)
	{
		ModelRenderer earRight = ModelUtils.freshRenderer(this);
		earRight.func_78784_a(24, 0).func_78789_a(-4.5F, -6F, 0F, 1, 3, 2);
		earRight.func_78784_a(30, 0).func_78789_a(-5F, -10F, 2F, 1, 5, 1);
		
		earRight.func_78784_a(24, 5).func_78789_a(-4.75F, -7F, 0F, 1, 1, 2);
		earRight.func_78784_a(30, 6).func_78789_a(-5F, -8F, 1F, 1, 1, 1);
		
		earRight.field_78796_g = ModelUtils.toRadians(2);
		head.func_78792_a(earRight);
		
		ModelRenderer earLeft = ModelUtils.freshRenderer(this);
		earLeft.field_78809_i = true;
		earLeft.func_78784_a(24, 0).func_78789_a(3.5F, -6F, 0F, 1, 3, 2);
		earLeft.func_78784_a(30, 0).func_78789_a(4F, -10F, 2F, 1, 5, 1);
		
		earLeft.func_78784_a(24, 5).func_78789_a(3.75F, -7F, 0F, 1, 1, 2);
		earLeft.func_78784_a(30, 6).func_78789_a(4F, -8F, 1F, 1, 1, 1);
		
		earLeft.field_78796_g = ModelUtils.toRadians(-2);
		head.func_78792_a(earLeft);
	}
	
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// The superclass parts draw first. The tress then uses the angle set in func_78087_a.
		super.func_78088_a(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		tress.func_78785_a(scale);
	}
	
	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn)
	{
		// Runs first, so every assignment below overrides the superclass pose. The tress angle is
		// the larger leg angle plus 1 + sin(ageInTicks/20) + 2 degrees, which ranges from 2 to 4
		// degrees. With legs at 0.3 and -0.3 rad it rests near 0.3 rad plus about 3 degrees.
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);
		
		// Moves feet down to match the robe
		this.field_178721_j.field_78797_d = this.field_178722_k.field_78797_d = 10F;
		
		// The head y is reset after the superclass pose. func_178685_a is then called with the
		// head and field_178720_f, so it sees the reset value.
		field_78116_c.field_78797_d = -2.0F;
		func_178685_a(field_78116_c, field_178720_f);
		
		// Rotates hair so it points down
		hair.field_78795_f = hair2.field_78795_f = -field_78116_c.field_78795_f;
		
		// Allows tress to keep up with movement
		tress.field_78795_f = Math.max(field_178722_k.field_78795_f, field_178721_j.field_78795_f) + (float)Math.toRadians(1 + (Math.sin(ageInTicks / 20F) + 2));
		
		
		// The sleeve z offset is the arm angle in degrees, wrapped modulo 90 by magnitude, keeping
		// the arm's sign, divided by 60. For example, -0.5 rad is about -28.6 degrees, giving z of
		// about -0.48. A 100-degree swing wraps to 10 degrees, giving about 0.17.
		double degreesRight = Math.toDegrees(Math.abs(this.field_178723_h.field_78795_f)) % 90d;
    	degreesRight *= Math.signum(this.field_178723_h.field_78795_f);
    	double zRight = degreesRight / 60D;
    	this.rightSleeve.field_78798_e = (float)zRight;
    	
		// Same computation as the right sleeve, driven by field_178724_i.
		double degreesLeft = Math.toDegrees(Math.abs(this.field_178724_i.field_78795_f)) % 90d;
    	degreesLeft *= Math.signum(this.field_178724_i.field_78795_f);
    	double zLeft = degreesLeft / 60D;
    	this.leftSleeve.field_78798_e = (float)zLeft;
	}
}
