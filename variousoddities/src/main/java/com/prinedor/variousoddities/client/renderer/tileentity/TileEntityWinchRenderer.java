/*
 * Draws the winch's spinning part as a separately baked model, turned to match the block's FACING
 * and rotated about that facing's axis while the tile reports unwinding. It reads the block state
 * at the tile's position, looks up the model by resource location, builds the transform inside two
 * matrix pushes, and pops both after drawing.
 */
package com.prinedor.variousoddities.client.renderer.tileentity;

import com.prinedor.variousoddities.block.BlockVORotatedFull;
import com.prinedor.variousoddities.init.VOBlocks;
import com.prinedor.variousoddities.tileentity.TileEntityWinch;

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

public class TileEntityWinchRenderer extends TileEntitySpecialRenderer<TileEntityWinch>
{
	private final ModelResourceLocation winchModel = new ModelResourceLocation("varodd:winch_spinning", "normal");
	
	@Override
    public void func_192841_a(TileEntityWinch theTile, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
    {
		IBlockState gearState = theTile.func_145831_w().func_180495_p(theTile.func_174877_v());
		// The block here may not be a winch; reading FACING from a state without that property
		// would throw, so nothing is drawn.
		if(gearState.func_177230_c() != VOBlocks.WINCH)
			return;
		
		BlockRendererDispatcher blockRenderer = Minecraft.func_71410_x().func_175602_ab();
		ModelManager modelManager = blockRenderer.func_175023_a().func_178126_b();
		IBakedModel blockModel = modelManager.func_174953_a(winchModel);
		
		// One full turn per unit of progress, e.g. progress 0.25 gives 90 degrees. The axis
		// direction multiplies by -1 for DOWN, NORTH and WEST, so those turn the other way.
		float spin = theTile.isUnwinding() ? theTile.getUnwindingProgress() * 360F : 0F;
		spin *= (float)((EnumFacing)gearState.func_177229_b(BlockVORotatedFull.FACING)).func_176743_c().func_179524_a();
		
		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b(x + 0.5D, y + 0.5D, z + 0.5D);
		GlStateManager.func_179094_E();
			
		EnumFacing facing = (EnumFacing)gearState.func_177229_b(BlockVORotatedFull.FACING);
		// Spins about the facing's world axis; because this call comes before the orientation
		// turns, it applies to vertices after them.
		switch(facing.func_176740_k())
		{
		case X:
			GlStateManager.func_179114_b(spin, 1F, 0F, 0F);
			break;
		case Y:
			GlStateManager.func_179114_b(spin, 0F, 1F, 0F);
			break;
		case Z:
			GlStateManager.func_179114_b(spin, 0F, 0F, 1F);
			break;
		}
		
		// Each case turns the model's +Y onto the facing: for SOUTH, 90 degrees about X maps
		// (0,1,0) to (0,0,1); for EAST, the 270 degrees about Z acts first and maps +Y to +X.
		switch(facing)
		{
		default:
		case UP:
		break;
		case DOWN:
			GlStateManager.func_179114_b(180F, 1F, 0F, 0F);
			break;
		case EAST:
			GlStateManager.func_179114_b(90F, 1F, 0F, 0F);
			GlStateManager.func_179114_b(270F, 0F, 0F, 1F);
			break;
		case WEST:
			GlStateManager.func_179114_b(90F, 1F, 0F, 0F);
			GlStateManager.func_179114_b(90F, 0F, 0F, 1F);
			break;
		case NORTH:
			GlStateManager.func_179114_b(90F, 1F, 0F, 0F);
			GlStateManager.func_179114_b(180F, 0F, 0F, 1F);
			break;
		case SOUTH:
			GlStateManager.func_179114_b(90F, 1F, 0F, 0F);
			break;
		}
			
		// Moves the model's corner origin to the block centre, so every rotation above pivots on
		// the centre.
		GlStateManager.func_179137_b(-0.5D, -0.5D, -0.5D);
		func_147499_a(TextureMap.field_110575_b);
		// Draws the model with the bound block atlas at brightness 1 and white colour.
		blockRenderer.func_175019_b().func_178262_a(blockModel, 1F, 1F, 1F, 1F);
		
		GlStateManager.func_179121_F();
		GlStateManager.func_179121_F();
    }
}
