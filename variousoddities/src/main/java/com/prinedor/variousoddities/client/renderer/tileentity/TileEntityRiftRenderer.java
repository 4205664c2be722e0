/*
 * Draws a rift block entity as a light centred in its block that pulses and spins, and provides a
 * static helper that outlines each of the rift's rooms as a line box. The per-frame render entry
 * only calls drawLight. renderRiftRooms is separate: for each room it sets up untextured, blended
 * line state, turns off the lightmap unit through disableLightmap, draws the outline with
 * renderBox and then resets state. Each matrix push is paired with a pop in the same method.
 */
package com.prinedor.variousoddities.client.renderer.tileentity;

import com.prinedor.variousoddities.magic.RenderMagicHelper;
import com.prinedor.variousoddities.tileentity.hive.BoxRoom;
import com.prinedor.variousoddities.tileentity.hive.TileEntityRift;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.math.BlockPos;

public class TileEntityRiftRenderer extends TileEntitySpecialRenderer<TileEntityRift>
{
	
	@Override
    public void func_192841_a(TileEntityRift rift, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
    {
		drawLight(rift, x, y, z);
    }
	
	private void drawLight(TileEntityRift rift, double x, double y, double z)
	{
		BlockPos tilePos = rift.func_174877_v(); 
		// XOR of the block coordinates gives a seed fixed by position, so the same rift passes the
		// same value every frame; e.g. (3,5,6) gives 3^5^6 = 0.
		long seed = tilePos.func_177958_n() ^ tilePos.func_177956_o() ^ tilePos.func_177952_p();
		// |sin(activeTime/100)| lies in [0,1] and is mapped to [0.35, 0.65]: activeTime 0 gives
		// 0.35, and about 157 gives sin(1.57) ≈ 1, so 0.65.
		float lightTime = (float)Math.abs(Math.sin(rift.activeTime / 100F));
		lightTime = 0.35F + lightTime * 0.3F;
		
		GlStateManager.func_179094_E();
		// Moves to the block centre before rotating, so the turn by activeTime degrees around Y
		// pivots on the centre rather than on the corner.
		GlStateManager.func_179137_b(x + 0.5D, y + 0.5D, z + 0.5D);
		GlStateManager.func_179114_b((float)rift.activeTime, 0F, 1F, 0F);
		
		RenderMagicHelper.drawLight(lightTime, 1F, seed, -1, 2517995, 0.2F, rift.getSize());
		
		GlStateManager.func_179121_F();
	}
	
	/**
	 * Returns true for every rift, so this renderer is always treated as a global renderer.
	 */
	@Override
	public boolean func_188185_a(TileEntityRift te)
	{
		return true;
	}
	
	public static void renderRiftRooms(TileEntityRift rift, double x, double y, double z)
	{
		GlStateManager.func_179094_E();
        // Outlines are drawn only when this check on the client player passes; otherwise only the
        // paired push and pop run.
        if(Minecraft.func_71410_x().field_71439_g.func_189808_dh())
        {
        	for(BoxRoom room : rift.getRooms())
        	{
        		// The room corner is taken relative to the rift because x, y and z are the rift's
        		// position relative to the camera.
        		BlockPos offset = new BlockPos(
        				room.min().func_177958_n() - rift.func_174877_v().func_177958_n(),
        				room.min().func_177956_o() - rift.func_174877_v().func_177956_o(),
        				room.min().func_177952_p() - rift.func_174877_v().func_177952_p());
        		BlockPos size = room.size();
        		
				double offsetX = (double)offset.func_177958_n();
				double offsetZ = (double)offset.func_177952_p();
				// Sizes grow by 0.02 and the minimum moves out by 0.01, so the outline sits 0.01
				// outside the room on every side; e.g. offset X 2 and size X 4 give minX = x+1.99
				// and maxX = x+6.01.
				double sizeX = (double)size.func_177958_n() + 0.02D;
				double sizeZ = (double)size.func_177952_p() + 0.02D;
				// A negative size makes the box run toward lower coordinates, so the start moves
				// to the far face of the corner block: size X -3 gives sizeX -2.98, minX =
				// x+offsetX+1.01 and maxX = x+offsetX-1.97. Y has no such case.
				double minX = x + (sizeX < 0 ? offsetX + 1D + 0.01D : offsetX - 0.01D);
				double minY = y + offset.func_177956_o() - 0.01D;
				double minZ = z + (sizeZ < 0 ? offsetZ + 1D + 0.01D : offsetZ - 0.01D);
				double maxX = minX + sizeX;
				double maxY = minY + size.func_177956_o() + 0.02D;
				double maxZ = minZ + sizeZ;
				int alpha = 255;
				int primary = 223;
				int secondary = 127;
	            
	            Tessellator tessellator = Tessellator.func_178181_a();
	            BufferBuilder bufferbuilder = tessellator.func_178180_c();
	            GlStateManager.func_179140_f();
	            GlStateManager.func_179090_x();
	            GlStateManager.func_179147_l();
	            // Colour blends by source alpha, and the stored alpha becomes the source alpha.
	            GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
	            
	            // Lines are drawn with the lightmap unit's texturing off, and it is turned back on
	            // straight after.
	            disableLightmap(true);
	            renderBox(tessellator, bufferbuilder, minX, minY, minZ, maxX, maxY, maxZ, alpha, primary, secondary);
	            disableLightmap(false);
	            // Sets line width back to 1, turns lighting and texturing on, and leaves depth
	            // testing and depth writes on and blending off, ready for the next room or later
	            // renderers.
	            GlStateManager.func_187441_d(1F);
	            GlStateManager.func_179145_e();
	            GlStateManager.func_179098_w();
	            GlStateManager.func_179126_j();
	            GlStateManager.func_179132_a(true);
	            GlStateManager.func_179084_k();
        	}
        }
        GlStateManager.func_179121_F();
	}
	
	private static void disableLightmap(boolean disabled)
    {
        // Switches to the lightmap unit, toggles texturing there and switches back to the default
        // unit; without that last step, later texture calls would act on the lightmap unit.
        GlStateManager.func_179138_g(OpenGlHelper.field_77476_b);

        if (disabled)
            GlStateManager.func_179090_x();
        else
            GlStateManager.func_179098_w();

        GlStateManager.func_179138_g(OpenGlHelper.field_77478_a);
    }

    /**
     * Draws all twelve box edges as one line strip at width 2, retracing some edges to keep the
     * strip connected, then sets the width back to 1.
     */
    private static void renderBox(Tessellator tesselator, BufferBuilder buffer, 
    		double minX, double minY, double minZ, double maxX, double maxY, double maxZ, int alpha, int primary, int secondary)
    {
    	GlStateManager.func_187441_d(2F);
        // Mode 3 is a GL line strip, which joins each vertex to the previous one; the format
        // carries position and colour.
        buffer.func_181668_a(3, DefaultVertexFormats.field_181706_f);
        // The first and last vertices repeat their neighbours' positions with zero alpha, so the
        // segments they add have no length.
        buffer.func_181662_b(minX, minY, minZ)	.func_181666_a(primary, primary, primary, 0F).func_181675_d();
        buffer.func_181662_b(minX, minY, minZ)	.func_181669_b(primary, primary, primary, alpha).func_181675_d();
        // Tinted vertices: reddish at the far X end, bluish back at the min corner and greenish
        // above the min corner. Colours blend along each segment, marking the X, Z and Y edges
        // that meet at the min corner.
        buffer.func_181662_b(maxX, minY, minZ)	.func_181669_b(primary, secondary, secondary, alpha).func_181675_d();
        buffer.func_181662_b(maxX, minY, maxZ)	.func_181669_b(primary, primary, primary, alpha).func_181675_d();
        buffer.func_181662_b(minX, minY, maxZ)	.func_181669_b(primary, primary, primary, alpha).func_181675_d();
        buffer.func_181662_b(minX, minY, minZ)	.func_181669_b(secondary, secondary, primary, alpha).func_181675_d();
        buffer.func_181662_b(minX, maxY, minZ)	.func_181669_b(secondary, primary, secondary, alpha).func_181675_d();
        buffer.func_181662_b(maxX, maxY, minZ)	.func_181669_b(primary, primary, primary, alpha).func_181675_d();
        buffer.func_181662_b(maxX, maxY, maxZ)	.func_181669_b(primary, primary, primary, alpha).func_181675_d();
        buffer.func_181662_b(minX, maxY, maxZ)	.func_181669_b(primary, primary, primary, alpha).func_181675_d();
        buffer.func_181662_b(minX, maxY, minZ)	.func_181669_b(primary, primary, primary, alpha).func_181675_d();
        buffer.func_181662_b(minX, maxY, maxZ)	.func_181669_b(primary, primary, primary, alpha).func_181675_d();
        buffer.func_181662_b(minX, minY, maxZ)	.func_181669_b(primary, primary, primary, alpha).func_181675_d();
        buffer.func_181662_b(maxX, minY, maxZ)	.func_181669_b(primary, primary, primary, alpha).func_181675_d();
        buffer.func_181662_b(maxX, maxY, maxZ)	.func_181669_b(primary, primary, primary, alpha).func_181675_d();
        buffer.func_181662_b(maxX, maxY, minZ)	.func_181669_b(primary, primary, primary, alpha).func_181675_d();
        buffer.func_181662_b(maxX, minY, minZ)	.func_181669_b(primary, primary, primary, alpha).func_181675_d();
        buffer.func_181662_b(maxX, minY, minZ)	.func_181666_a(primary, primary, primary, 0F).func_181675_d();
        tesselator.func_78381_a();
        GlStateManager.func_187441_d(1F);
    }
}
