/*
 * Draws trolls as a plain biped through the shared oddity renderer, adding an armour layer and
 * then a held-item layer, which render in that order.
 */
package com.prinedor.variousoddities.client.renderer.entity;

import com.prinedor.variousoddities.client.renderer.layer.LayerTrollArmor;
import com.prinedor.variousoddities.client.renderer.layer.helditem.LayerHeldItemBase;
import com.prinedor.variousoddities.entity.EntityTroll;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderManager;

public class RenderTroll extends RenderOddity<EntityTroll>
{
	public RenderTroll(RenderManager managerIn)
	{
		super(managerIn, new ModelBiped(), 0.8F, "troll");
		this.func_177094_a(new LayerTrollArmor(this));
		// The empty braces create an anonymous subclass of the held-item layer that adds nothing.
		this.func_177094_a(new LayerHeldItemBase(this){});
	}
}
