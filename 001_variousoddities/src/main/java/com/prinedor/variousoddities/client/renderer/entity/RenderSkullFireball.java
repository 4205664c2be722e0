package com.prinedor.variousoddities.client.renderer.entity;

import com.prinedor.variousoddities.entity.projectile.EntitySkullFireball;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderSkullFireball extends Render<EntitySkullFireball>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("varodd:textures/entity/skull_fireball.png");
	
	public RenderSkullFireball(RenderManager managerIn)
	{
		super(managerIn);
	}
	
	protected ResourceLocation func_110775_a(EntitySkullFireball entity)
	{
		return TEXTURE;
	}
}
