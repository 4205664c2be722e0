/*
 * Draws a floating head using the 64x64 biped model with every part but the head hidden. The
 * texture is chosen by skull type.
 */
package com.prinedor.variousoddities.client.renderer.entity;

import com.prinedor.variousoddities.entity.EntitySkull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

/** A floating head: the biped model with only its head shown, textured by skull type */
public class RenderSkull extends RenderOddity<EntitySkull>
{
	private static final ResourceLocation WITHER_TEXTURE = new ResourceLocation("minecraft:textures/entity/skeleton/wither_skeleton.png");
	private static final ResourceLocation PLAYER_TEXTURE = new ResourceLocation("minecraft:textures/entity/steve.png");
	
	public RenderSkull(RenderManager managerIn)
	{
		super(managerIn, new ModelBiped(0.0F, 0.0F, 64, 64), 0.3F, "skull");
		ModelBiped model = (ModelBiped)this.field_77045_g;
		// These three lines hide six of the biped's parts, leaving only the head to be drawn.
		model.field_178720_f.field_78806_j = model.field_78115_e.field_78806_j = false;
		model.field_178723_h.field_78806_j = model.field_178724_i.field_78806_j = false;
		model.field_178721_j.field_78806_j = model.field_178722_k.field_78806_j = false;
	}
	
	protected ResourceLocation func_110775_a(EntitySkull entity)
	{
		switch(entity.getSkullType())
		{
			// Reuses the vanilla wither skeleton texture, whose head area fits this model.
			case WITHER:	return WITHER_TEXTURE;
			// A viewer skull wears the head of whoever looks at it
			case VIEWER:	return Minecraft.func_71410_x().field_71439_g.func_110306_p();
			// Every player-type skull shows the same default player texture.
			case PLAYER:	return PLAYER_TEXTURE;
			// Any other type uses "skull.png", built by RenderOddity.
			default:		return this.texture;
		}
	}
}
