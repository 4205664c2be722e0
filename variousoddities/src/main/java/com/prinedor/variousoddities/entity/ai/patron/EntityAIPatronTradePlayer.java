/*
 * Holds an IPactPatron villager still while it is talking: starting clears the villager's current
 * path. A mob that is not an IPactPatron never starts, since patron stays null.
 */
package com.prinedor.variousoddities.entity.ai.patron;

import com.prinedor.variousoddities.entity.patron.IPactPatron;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIBase;

public class EntityAIPatronTradePlayer extends EntityAIBase
{
	private final EntityLiving villager;
	private IPactPatron patron;

	public EntityAIPatronTradePlayer(EntityLiving villagerIn)
	{
		this.villager = villagerIn;
		patron = villagerIn instanceof IPactPatron ? (IPactPatron)villagerIn : null;
		this.func_75248_a(5);
	}

	/**
	 * Returns whether the EntityAIBase should begin execution.
	 */
	public boolean func_75250_a()
	{
		// Each guard rejects one state of the villager in turn, and only if all of them pass is
		// the patron's isTalking consulted.
		if(!this.villager.func_70089_S())
			return false;
		else if(this.villager.func_70638_az() != null)
			return false;
		else if(this.villager.func_70643_av() != null)
			return false;
		else if(this.villager.func_70090_H())
			return false;
		else if(!this.villager.field_70122_E)
			return false;
		else if(this.villager.field_70133_I)
			return false;
		else
			return patron != null && patron.isTalking();
	}

	/**
	 * Execute a one shot task or start executing a continuous task
	 */
	public void func_75249_e()
	{
		this.villager.func_70661_as().func_75499_g();
	}
}
