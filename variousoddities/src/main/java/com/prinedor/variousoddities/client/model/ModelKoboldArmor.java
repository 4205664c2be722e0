package com.prinedor.variousoddities.client.model;

import net.minecraft.client.model.ModelBiped;

/** Armour on a kobold: smaller than a player, so its armour sits lower */
public class ModelKoboldArmor extends ModelBiped
{
	public ModelKoboldArmor(float modelSize)
	{
		super(modelSize, 4.0F, 64, 32);
	}
}
