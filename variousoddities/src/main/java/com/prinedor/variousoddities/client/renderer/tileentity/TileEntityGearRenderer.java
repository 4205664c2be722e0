/*
 * Draws the spinning gear model of a gear block, turned about the axis its FACING lies along. The
 * angle comes from the tile's reversed, spinning, direction and power values multiplied against
 * world time. All gears therefore turn in step with the world clock, with no per-tile angle
 * stored.
 */
package com.prinedor.variousoddities.client.renderer.tileentity;

import com.prinedor.variousoddities.block.BlockVORotated;
import com.prinedor.variousoddities.init.VOBlocks;
import com.prinedor.variousoddities.tileentity.TileEntityGear;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntityGearRenderer extends TileEntitySpecialRenderer<TileEntityGear>
{
	private final ModelResourceLocation gearModel = new ModelResourceLocation("varodd:gear_spinning", "normal");
	
	public TileEntityGearRenderer(){};
	
	public void func_192841_a(TileEntityGear theTile, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
	{
		World world = theTile.func_145831_w();
		BlockPos pos = theTile.func_174877_v();
		IBlockState gearState = world.func_180495_p(pos);
		// Stops unless the block here is the gear, whose state carries FACING.
		if(gearState.func_177230_c() != VOBlocks.GEAR)
			return;
		
		EnumFacing facing = (EnumFacing)gearState.func_177229_b(BlockVORotated.FACING);
		BlockRendererDispatcher blockRenderer = Minecraft.func_71410_x().func_175602_ab();
        ModelManager modelManager = blockRenderer.func_175023_a().func_178126_b();
        IBakedModel blockModel = modelManager.func_174953_a(this.gearModel);
        
        // A reversed gear starts 45 degrees off, and a spinning gear adds world time × direction ×
        // power. For example, reversed, time 1000, direction -1 and power 2 give 45 - 2000 = -1955
        // degrees.
        float spin = theTile.isReversed() ? 45F : 0F;
        float spinVol = theTile.isSpinning() ? (float)world.func_82737_E() * theTile.getSpinDirection() : 0F;
        spin += (spinVol * theTile.getPower());

		GlStateManager.func_179094_E();
			GlStateManager.func_179137_b(x + 0.5D, y + 0.5D, z + 0.5D);
			
			// Push forward 1/5th of a block on whichever axis it is facing
			double shift = 0.2D;
			// A negative-direction facing flips the shift, so north (negative Z) moves -0.2 on Z.
			// A Y-axis facing matches neither test below and gets no shift.
			shift *= facing.func_176743_c() == EnumFacing.AxisDirection.NEGATIVE ? -1D : 1D;
			if(facing.func_176740_k() == EnumFacing.Axis.X)
				GlStateManager.func_179137_b(shift, 0D, 0D);
			if(facing.func_176740_k() == EnumFacing.Axis.Z)
				GlStateManager.func_179137_b(0D, 0D, shift);
			
			float scale = 1.1F;
			GlStateManager.func_179152_a(scale, scale, scale);
			GlStateManager.func_179094_E();
				// An X-facing gear spins about X and is yawed 90 degrees so the model lies across
				// that axis. Any other axis, Y included, spins about Z. Recentring last makes each
				// rotation pivot on the block centre.
				if(facing.func_176740_k() == EnumFacing.Axis.X)
				{
					GlStateManager.func_179114_b(spin, 1F, 0F, 0F);
					GlStateManager.func_179114_b(90F, 0F, 1F, 0F);
					GlStateManager.func_179137_b(-0.5D, -0.5D, -0.5D);
				}
				else
				{
					GlStateManager.func_179114_b(spin, 0F, 0F, 1F);
					GlStateManager.func_179137_b(-0.5D, -0.5D, -0.5D);
				}
				// Binds the block atlas before drawing the baked gear model at full brightness and
				// white tint.
				this.func_147499_a(TextureMap.field_110575_b);
				blockRenderer.func_175019_b().func_178262_a(blockModel, 1.0F, 1.0F, 1.0F, 1.0F);
			GlStateManager.func_179121_F();
		GlStateManager.func_179121_F();
	}
	
}
