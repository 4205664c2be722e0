package com.prinedor.variousoddities.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

public class ModelUtils
{
	/** A new, empty part of the model, on the model's texture */
	public static ModelRenderer freshRenderer(ModelBase model)
	{
		return new ModelRenderer(model).func_78787_b(model.field_78090_t, model.field_78089_u);
	}
	
	public static float toRadians(float degrees)
	{
		return degrees * (float)Math.PI / 180F;
	}
}
