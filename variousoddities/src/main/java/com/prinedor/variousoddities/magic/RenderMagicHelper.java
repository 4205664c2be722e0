/*
 * Client-only drawing helpers for a spinning textured disc, a fan of light rays and a two-plane
 * textured beam. Each method pushes the GL matrix, places and rotates it, sets colour through
 * setColour and enables blending, feeds vertices to the shared Tessellator buffer and draws. It
 * then undoes its state changes and pops the matrix, so the caller gets its GL state back.
 */
package com.prinedor.variousoddities.magic;

import java.util.Random;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** Shared drawing of spell circles, beams and light bursts */
@SideOnly(Side.CLIENT)
public class RenderMagicHelper
{
	public static final ResourceLocation CIRCLE_TEXTURE1		= new ResourceLocation("varodd:textures/magic/circle_1.png");
	public static final ResourceLocation GUARDIAN_BEAM_TEXTURE	= new ResourceLocation("textures/entity/guardian_beam.png");
	public static final ResourceLocation MAGIC_BEAM_TEXTURE		= new ResourceLocation("varodd:textures/magic/beam.png");
	
	/** Draws a flat textured circle of the given colour, turning with time, centred on x y z */
	public static void drawCircle(double x, double y, double z, int time, double radius, int colour)
	{
		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b(x, y, z);
		GlStateManager.func_179114_b((float)time, 0F, 1F, 0F);
		setColour(colour, 1F);
		GlStateManager.func_179147_l();
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder buffer = tessellator.func_178180_c();
		// Mode 7 is OpenGL's GL_QUADS, with position and texture per vertex; the four corners span
		// a square 2 × radius wide, textured 0 to 1.
		buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
		buffer.func_181662_b(-radius, 0D, -radius).func_187315_a(0D, 0D).func_181675_d();
		buffer.func_181662_b(-radius, 0D, radius).func_187315_a(0D, 1D).func_181675_d();
		buffer.func_181662_b(radius, 0D, radius).func_187315_a(1D, 1D).func_181675_d();
		buffer.func_181662_b(radius, 0D, -radius).func_187315_a(1D, 0D).func_181675_d();
		tessellator.func_78381_a();
		GlStateManager.func_179084_k();
		GlStateManager.func_179121_F();
	}
	
	/**
	 * Draws rays of light fanning out from the origin, as from a dying dragon.
	 * A count below 0 draws 10 rays per size step.
	 */
	public static void drawLight(float time, float alpha, long seed, int count, int colour, float scale, int size)
	{
		// Seeding with the caller's value gives the same rays every frame, so the burst holds
		// still and only the time term turns it.
		Random rand = new Random(seed);
		// Count -1 with size 3 gives 30 rays; size 0 still gives 10, but they have zero length and
		// width.
		int rays = count < 0 ? 10 * Math.max(1, size) : count;
		GlStateManager.func_179094_E();
		GlStateManager.func_179090_x();
		GlStateManager.func_179147_l();
		setColour(colour, alpha);
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder buffer = tessellator.func_178180_c();
		for(int i=0; i<rays; i++)
		{
			// These rotations accumulate: with no push or pop per ray, each ray's orientation
			// builds on all the earlier ones.
			GlStateManager.func_179114_b(rand.nextFloat() * 360F, 1F, 0F, 0F);
			GlStateManager.func_179114_b(rand.nextFloat() * 360F, 0F, 1F, 0F);
			GlStateManager.func_179114_b(rand.nextFloat() * 360F + time * 90F, 0F, 0F, 1F);
			// Length is 5 to 25 and width 1 to 3, each times scale × size; scale 0.1 with size 2
			// gives lengths of 1 to 5.
			double length = (rand.nextFloat() * 20F + 5F) * scale * size;
			double width = (rand.nextFloat() * 2F + 1F) * scale * size;
			// Mode 6 is a triangle fan from the origin to three tip points 120 degrees apart
			// (0.866 and 0.5 are cos and sin of 30 degrees); the last vertex repeats the first tip
			// to close the fan.
			buffer.func_181668_a(6, DefaultVertexFormats.field_181707_g);
			buffer.func_181662_b(0D, 0D, 0D).func_187315_a(0.5D, 0D).func_181675_d();
			buffer.func_181662_b(-0.866D * width, length, -0.5D * width).func_187315_a(0D, 1D).func_181675_d();
			buffer.func_181662_b(0.866D * width, length, -0.5D * width).func_187315_a(1D, 1D).func_181675_d();
			buffer.func_181662_b(0D, length, width).func_187315_a(0.5D, 1D).func_181675_d();
			buffer.func_181662_b(-0.866D * width, length, -0.5D * width).func_187315_a(0D, 1D).func_181675_d();
			tessellator.func_78381_a();
		}
		GlStateManager.func_179084_k();
		GlStateManager.func_179098_w();
		GlStateManager.func_179121_F();
	}
	
	/** Draws a textured band from the start to the end point, width in sixteenths of a block */
	public static void drawBeam(double x, double y, double z, double endX, double endY, double endZ, int colour, int width, float scroll)
	{
		// Width 16 gives half 0.5, a band one block wide.
		double half = width / 32D;
		// The end values are an offset from the start, not absolute coordinates, since the length
		// uses them alone.
		double length = Math.sqrt(endX * endX + endY * endY + endZ * endZ);
		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b(x, y, z);
		GlStateManager.func_179114_b((float)Math.toDegrees(Math.atan2(endX, endZ)), 0F, 1F, 0F);
		// Negative pitch tilts the +Z band upward for positive endY; the zero-length guard keeps a
		// 0/0 from reaching asin.
		GlStateManager.func_179114_b((float)-Math.toDegrees(Math.asin(length == 0D ? 0D : endY / length)), 1F, 0F, 0F);
		setColour(colour, 1F);
		GlStateManager.func_179147_l();
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder buffer = tessellator.func_178180_c();
		buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
		// Two crossed quads, one flat and one upright, keep the beam visible from every side. V
		// runs from scroll to scroll + length, so the texture repeats each block and scroll slides
		// it.
		buffer.func_181662_b(-half, 0D, 0D).func_187315_a(0D, scroll).func_181675_d();
		buffer.func_181662_b(half, 0D, 0D).func_187315_a(1D, scroll).func_181675_d();
		buffer.func_181662_b(half, 0D, length).func_187315_a(1D, scroll + length).func_181675_d();
		buffer.func_181662_b(-half, 0D, length).func_187315_a(0D, scroll + length).func_181675_d();
		buffer.func_181662_b(0D, -half, 0D).func_187315_a(0D, scroll).func_181675_d();
		buffer.func_181662_b(0D, half, 0D).func_187315_a(1D, scroll).func_181675_d();
		buffer.func_181662_b(0D, half, length).func_187315_a(1D, scroll + length).func_181675_d();
		buffer.func_181662_b(0D, -half, length).func_187315_a(0D, scroll + length).func_181675_d();
		tessellator.func_78381_a();
		GlStateManager.func_179084_k();
		GlStateManager.func_179121_F();
	}
	
	private static void setColour(int colour, float alpha)
	{
		// 0xA4FFFF gives red 164/255, about 0.64, with green and blue at 1.
		GlStateManager.func_179131_c((colour >> 16 & 255) / 255F, (colour >> 8 & 255) / 255F, (colour & 255) / 255F, alpha);
	}
}
