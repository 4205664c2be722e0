package com.prinedor.variousoddities.client.model;

import net.minecraft.client.model.ModelBiped;

/** Armour on a goblin: a little shorter than a player, so its armour sits lower */
public class ModelGoblinArmor extends ModelBiped
{
	public ModelGoblinArmor(float modelSize)
	{
		super(modelSize, 3.0F, 64, 32);
	}
}
