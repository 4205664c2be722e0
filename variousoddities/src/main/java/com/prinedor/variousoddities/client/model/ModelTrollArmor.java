package com.prinedor.variousoddities.client.model;

import net.minecraft.client.model.ModelBiped;

/** Armour on a troll: taller than a player, so its armour sits higher */
public class ModelTrollArmor extends ModelBiped
{
	public ModelTrollArmor(float modelSize)
	{
		super(modelSize, -6.0F, 64, 32);
	}
}
