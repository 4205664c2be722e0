package com.prinedor.variousoddities.client.model;

import net.minecraft.client.model.ModelBiped;

/** Biped model on a texture of any size, for the mod's humanoid models to rebuild their parts on */
public class ModelBipedVO extends ModelBiped
{
	public ModelBipedVO(float modelSize, float yOffset, int textureWidthIn, int textureHeightIn)
	{
		super(modelSize, yOffset, textureWidthIn, textureHeightIn);
	}
}
