package com.prinedor.variousoddities.client.renderer.entity.hostile;

import com.prinedor.variousoddities.client.renderer.entity.RenderOddity;
import com.prinedor.variousoddities.client.renderer.layer.glow.LayerGlowRat;
import com.prinedor.variousoddities.entity.AbstractRat;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

/** Rats of every size, textured by breed as "rat/rat_<breed>.png", with glowing eyes where the breed has them */
public class RenderRat extends RenderOddity<AbstractRat>
{
	public RenderRat(RenderManager managerIn)
	{
		super(managerIn, new ModelBiped(), 0.3F, "rat/rat");
		this.func_177094_a(new LayerGlowRat(this));
	}
	
	protected ResourceLocation func_110775_a(AbstractRat entity)
	{
		return new ResourceLocation("varodd:textures/entity/rat/rat_" + entity.getRatBreed().getName() + ".png");
	}
}
