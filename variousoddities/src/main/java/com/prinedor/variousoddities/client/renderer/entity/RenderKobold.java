/*
 * Draws the kobold with the biped model, a 0.4 shadow and the kobold texture, then draws its
 * armour and its held item over it as layers.
 */
package com.prinedor.variousoddities.client.renderer.entity;

import com.prinedor.variousoddities.client.renderer.layer.LayerKoboldArmor;
import com.prinedor.variousoddities.client.renderer.layer.helditem.LayerHeldItemBase;
import com.prinedor.variousoddities.entity.EntityKobold;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderManager;

public class RenderKobold extends RenderOddity<EntityKobold>
{
	public RenderKobold(RenderManager managerIn)
	{
		super(managerIn, new ModelBiped(), 0.4F, "kobold");
		this.func_177094_a(new LayerKoboldArmor(this));
		// The empty braces make an anonymous subclass that adds nothing to LayerHeldItemBase.
		this.func_177094_a(new LayerHeldItemBase(this){});
	}
}
