/*
 * Draws the goblin with the biped model, a 0.4 shadow and the goblin texture, then draws its
 * armour and its held item over it as layers.
 */
package com.prinedor.variousoddities.client.renderer.entity;

import com.prinedor.variousoddities.client.renderer.layer.LayerGoblinArmor;
import com.prinedor.variousoddities.client.renderer.layer.helditem.LayerHeldItemBase;
import com.prinedor.variousoddities.entity.EntityGoblin;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderManager;

public class RenderGoblin extends RenderOddity<EntityGoblin>
{
	public RenderGoblin(RenderManager managerIn)
	{
		super(managerIn, new ModelBiped(), 0.4F, "goblin");
		this.func_177094_a(new LayerGoblinArmor(this));
		// The empty braces make an anonymous subclass that adds nothing to LayerHeldItemBase.
		this.func_177094_a(new LayerHeldItemBase(this){});
	}
}
