/*
 * Leaves all drawing of a spell entity to its effect's renderEffect and passes itself in for the
 * effect to use. An entity with no effect draws nothing of its own, and the parent call still
 * runs.
 */
package com.prinedor.variousoddities.client.renderer.entity;

import com.prinedor.variousoddities.entity.EntitySpell;
import com.prinedor.variousoddities.magic.IMagicEffect;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.util.ResourceLocation;

/** Hands the drawing of a spell entity to its spell */
public class RenderSpell extends Render<EntitySpell>
{
	public RenderSpell(RenderManager managerIn)
	{
		super(managerIn);
	}
	
	public void func_76986_a(EntitySpell entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		IMagicEffect spell = entity.getSpell();
		if(spell != null)
			spell.renderEffect(entity, x, y, z, entityYaw, partialTicks, this);
		super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
	}
	
	protected ResourceLocation func_110775_a(EntitySpell entity)
	{
		// Returns the block texture atlas for every spell entity.
		return TextureMap.field_110575_b;
	}
}
