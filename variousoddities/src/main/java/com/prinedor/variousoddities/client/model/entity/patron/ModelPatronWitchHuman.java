package com.prinedor.variousoddities.client.model.entity.patron;

import com.prinedor.variousoddities.client.model.ModelBipedVO;
import com.prinedor.variousoddities.entity.patron.EntityPatronWitch;

import net.minecraft.client.model.ModelRenderer;

/** The witch patron in human form: a biped on a 64x64 texture */
public class ModelPatronWitchHuman extends ModelBipedVO
{
	public ModelPatronWitchHuman()
	{
		super(0.0F, 0.0F, 64, 64);
	}
	
	/** The head part as posed for this witch, for layers that redraw it */
	public ModelRenderer getHeadForWitch(EntityPatronWitch witchIn)
	{
		return this.field_78116_c;
	}
}
