/*
 * Draws the skull fireball as one textured square, centred a quarter block above the entity and
 * turned to face the camera every frame.
 */
package com.prinedor.variousoddities.client.renderer.entity;

import com.prinedor.variousoddities.entity.projectile.EntitySkullFireball;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

public class RenderSkullFireball extends Render<EntitySkullFireball>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("varodd:textures/entity/skull_fireball.png");
	
	public RenderSkullFireball(RenderManager managerIn)
	{
		super(managerIn);
	}
	
	/** Draws the fireball's texture on a square turned to face the viewer, as fireballs are drawn */
	public void func_76986_a(EntitySkullFireball entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		GlStateManager.func_179094_E();
		// Binds the texture before any vertices are sent.
		this.func_180548_c(entity);
		GlStateManager.func_179137_b(x, y + 0.25D, z);
		// These two rotations undo the view's yaw and pitch, held by the render manager, so the
		// square always faces the camera.
		GlStateManager.func_179114_b(180F - this.field_76990_c.field_78735_i, 0F, 1F, 0F);
		GlStateManager.func_179114_b(-this.field_76990_c.field_78732_j, 1F, 0F, 0F);
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder buffer = tessellator.func_178180_c();
		// Mode 7 is GL_QUADS, and the format carries only positions and texture coordinates.
		buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
		// The corners run from the bottom-left around the square. v is 1 at the bottom because
		// texture v grows downward, which keeps the image upright.
		buffer.func_181662_b(-0.5D, -0.5D, 0D).func_187315_a(0D, 1D).func_181675_d();
		buffer.func_181662_b(0.5D, -0.5D, 0D).func_187315_a(1D, 1D).func_181675_d();
		buffer.func_181662_b(0.5D, 0.5D, 0D).func_187315_a(1D, 0D).func_181675_d();
		buffer.func_181662_b(-0.5D, 0.5D, 0D).func_187315_a(0D, 0D).func_181675_d();
		tessellator.func_78381_a();
		// Pops the matrix before the parent call, so the parent works from the unrotated position.
		GlStateManager.func_179121_F();
		super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
	}
	
	protected ResourceLocation func_110775_a(EntitySkullFireball entity)
	{
		return TEXTURE;
	}
}
