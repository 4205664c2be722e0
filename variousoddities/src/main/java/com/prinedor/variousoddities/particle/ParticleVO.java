/*
 * A client particle textured from the mod's own particle sheet. Each render call binds that sheet,
 * starts its own quad batch, lets the base particle add its vertices and then draws the batch at
 * once. So every particle is a separate draw, with its texture bound before any vertex is added.
 */
package com.prinedor.variousoddities.particle;

import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import org.lwjgl.opengl.GL11;

/** Particle drawn from the mod's own particle sheet, moving with the speed it is given */
public class ParticleVO extends Particle
{
	private static final ResourceLocation PARTICLE_TEXTURES = new ResourceLocation("varodd:textures/particle/particles.png");
	private final TextureManager textureManager;
	
	public ParticleVO(TextureManager textureManagerIn, World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn)
	{
		super(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
		this.textureManager = textureManagerIn;
		this.field_187129_i = xSpeedIn;
		this.field_187130_j = ySpeedIn;
		// The base constructor adds random jitter to the speed it is given, so the exact speeds
		// are set again here.
		this.field_187131_k = zSpeedIn;
	}
	
	public int func_70537_b()
	{
		// Layer 3 is the layer the particle manager leaves each particle to draw itself.
		return 3;
	}
	
	public void func_180434_a(BufferBuilder buffer, Entity entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
	{
		this.textureManager.func_110577_a(PARTICLE_TEXTURES);
		buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181704_d);
		super.func_180434_a(buffer, entityIn, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
		Tessellator.func_178181_a().func_78381_a();
	}
}
