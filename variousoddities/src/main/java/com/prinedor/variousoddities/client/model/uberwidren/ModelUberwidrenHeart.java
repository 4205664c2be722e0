/*
 * Builds three identical boxes attached to one parent renderer and spins them at separate rates
 * while drawn. The constructor stores the texture size first so freshRenderer can use it, then
 * offsets each child after attaching it. func_78088_a recomputes the angles from the entity's
 * field_70173_aa before rendering the parent, which carries the children.
 */
package com.prinedor.variousoddities.client.model.uberwidren;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelUberwidrenHeart extends ModelBase 
{
    ModelRenderer heart;
    ModelRenderer heartCube;
    ModelRenderer heartGlass1;
    ModelRenderer heartGlass2;
    float shift = -16F;

    public ModelUberwidrenHeart(int par1, int par2)
    {
    	field_78089_u = par1;
        field_78090_t = par2;
        // Integer division makes size/2 equal 1, so each box spans -1 to 2 on every axis rather
        // than being centred on zero.
        int size = 3;
        heartCube = freshRenderer().func_78784_a(16, 37).func_78789_a(-size/2, -size/2, -size/2, size, size, size);
        
        heartGlass1 = freshRenderer().func_78784_a(16, 37).func_78789_a(-size/2, -size/2, -size/2, size, size, size);
        
        heartGlass2 = freshRenderer().func_78784_a(16, 37).func_78789_a(-size/2, -size/2, -size/2, size, size, size);
        
        heart = freshRenderer();
        heart.func_78793_a(0.0F, 8.0F, 0.0F);
        heart.func_78792_a(heartCube);
        heart.func_78792_a(heartGlass1);
        heart.func_78792_a(heartGlass2);
        
        heartCube.field_78797_d += shift;
        heartGlass1.field_78797_d += shift;
        heartGlass2.field_78797_d += shift;
    }
    
    public ModelRenderer freshRenderer()
    {
    	return new ModelRenderer(this).func_78787_b(field_78089_u, field_78090_t);
    }
    
    public int func_82903_a()
    {
        return 64;
    }

    @Override
    public void func_78088_a(Entity entityIn, float p_78088_2_, float p_78088_3_, float p_78088_4_, float p_78088_5_, float p_78088_6_, float p_78088_7_)
    {
        setRotationAngles(entityIn.field_70173_aa);
        heart.func_78785_a(p_78088_7_);
    }

    public void setRotationAngles(int ticks)
    {
    	// With 100 ticks, f0 is 10: the first glass part gets 7 on two fields and -10 on the
    	// third, the second gets -10, -10 and 7, and the cube gets 20 on all three, so the parts
    	// turn against one another.
    	float speed = 0.1F;
    	float f0 = ticks * speed;
    	
    	heartGlass1.field_78796_g = heartGlass1.field_78795_f = f0 * 0.7F;
    	heartGlass1.field_78808_h = -f0;
    	
    	heartGlass2.field_78796_g = heartGlass2.field_78795_f = -f0;
    	heartGlass2.field_78808_h = f0 * 0.7F;
    	
    	heartCube.field_78796_g = heartCube.field_78795_f = heartCube.field_78808_h = f0 * 2;
    }
}
