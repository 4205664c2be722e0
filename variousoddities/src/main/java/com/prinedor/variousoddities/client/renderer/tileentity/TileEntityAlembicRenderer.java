/*
 * Draws the dynamic parts of an alembic block: a tinted liquid model when slot 2 holds something,
 * plus scaled-down copies of the material and fuel stacks. The render entry point reads the block
 * state at the tile's position and gives up unless it is an alembic. Otherwise it calls
 * renderLiquid and then renderContents inside the translated frame. Both read the same FACING
 * property, one to pick a model and the other to orient the items, and each branch pairs its
 * matrix pushes with pops.
 */
package com.prinedor.variousoddities.client.renderer.tileentity;

import com.prinedor.variousoddities.block.BlockVORotated;
import com.prinedor.variousoddities.init.VOBlocks;
import com.prinedor.variousoddities.tileentity.TileEntityAlembic;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.Vec3i;

public class TileEntityAlembicRenderer extends TileEntitySpecialRenderer<TileEntityAlembic>
{
	/**
	 * There is one baked liquid model per horizontal facing, chosen by getModelForState.
	 */
	private final ModelResourceLocation liquidNorthModelLocation = new ModelResourceLocation("varodd:alembic_liquid", "facing=north");
	private final ModelResourceLocation liquidEastModelLocation = new ModelResourceLocation("varodd:alembic_liquid", "facing=east");
	private final ModelResourceLocation liquidSouthModelLocation = new ModelResourceLocation("varodd:alembic_liquid", "facing=south");
	private final ModelResourceLocation liquidWestModelLocation = new ModelResourceLocation("varodd:alembic_liquid", "facing=west");
	
	/**
	 * Uniform scale for the material and fuel items. It is applied after their offsets, so those
	 * offsets stay in block units.
	 */
	private static final double rescale = 0.3D;
	
	public TileEntityAlembicRenderer(){}
	
	public void func_192841_a(TileEntityAlembic theTile, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
	{
		GlStateManager.func_179094_E();
			GlStateManager.func_179137_b(x, y, z);
			IBlockState blockState = theTile.func_145831_w().func_180495_p(theTile.func_174877_v());
			// Reading FACING needs an alembic state, so any other block stops here, popping first
			// to keep the earlier push balanced.
			if(blockState.func_177230_c() != VOBlocks.ALEMBIC)
			{
				GlStateManager.func_179121_F();
				return;
			}
			
			this.renderLiquid(blockState, theTile);
			this.renderContents(blockState, theTile);
		GlStateManager.func_179121_F();
	}
	
	public ModelResourceLocation getModelForState(IBlockState state)
	{
		// EAST, SOUTH and WEST map to their own models; NORTH and any other value fall back to the
		// north model.
		switch(state.func_177229_b(BlockVORotated.FACING))
		{
			case EAST:	return liquidEastModelLocation;
			case SOUTH:	return liquidSouthModelLocation;
			case WEST:	return liquidWestModelLocation;
			default:	return liquidNorthModelLocation;
		}
	}
	
	public void renderLiquid(IBlockState blockState, TileEntityAlembic theTile)
	{
		// Nothing is drawn while slot 2 is empty.
		if(theTile.getContentsOfSlot(2).func_190926_b())
			return;
		
		GlStateManager.func_179094_E();
	        // Binds the block texture atlas that the baked liquid model is textured from.
	        Minecraft.func_71410_x().func_175598_ae().field_78724_e.func_110577_a(TextureMap.field_110575_b);
	        BlockRendererDispatcher blockRenderer = Minecraft.func_71410_x().func_175602_ab();
	        ModelManager modelManager = blockRenderer.func_175023_a().func_178126_b();
	        
	        GlStateManager.func_179094_E();
	        	// The product's potion colour is a packed 0xRRGGBB int split into 0..1 channels.
	        	// For example, 0x3366CC gives r 0.2, g 0.4 and b 0.8, which tint the model at
	        	// brightness 1.
	        	int colour = PotionUtils.func_190932_c(theTile.getProduct());
				float b = (float)(colour & 255) / 255.0F;
		        float g = (float)(colour >>> 8 & 255) / 255.0F;
		        float r = (float)(colour >>> 16 & 255) / 255.0F;
	        	IBakedModel liquidModel = modelManager.func_174953_a(this.getModelForState(blockState));
	        	blockRenderer.func_175019_b().func_178262_a(liquidModel, 1.0F, r, g, b);
	        GlStateManager.func_179121_F();
	    GlStateManager.func_179121_F();
	}

	public void renderContents(IBlockState blockState, TileEntityAlembic theTile)
	{
		GlStateManager.func_179094_E();
			// Moves to the block's horizontal centre and 7/16 of a block up.
			GlStateManager.func_179137_b(0.5D, 0.4375D, 0.5D);
	    	RenderItem renderItem = Minecraft.func_71410_x().func_175599_af();
	    	EnumFacing face = (EnumFacing)blockState.func_177229_b(BlockVORotated.FACING);
	    	
	    	// Nudges 0.05 toward the facing on X and Z; facing east (X offset 1, Z offset 0) moves
	    	// +0.05 on X.
	    	GlStateManager.func_179137_b((double)face.func_82601_c() * 0.05D, 0D, (double)face.func_82599_e() * 0.05D);
	    	float yRot = 0F;
	    	// Yaw about Y that turns the items to match the facing: 0 for north and any unlisted
	    	// value, 90 for east, 180 for south, 270 for west.
	    	switch(face)
	    	{
	    		case EAST: yRot = 90F; break;
	    		case SOUTH: yRot = 180F; break;
	    		case WEST: yRot = 270F; break;
	    		
	    		default:
	    			break;
	    	}
	    	
	    	// left is the opposite of the face's rotated neighbour, and its unit vector puts both
	    	// stacks 0.2 toward that side.
	    	EnumFacing right = face.func_176746_e();
	    	EnumFacing left = right.func_176734_d();
	    	Vec3i leftVec = left.func_176730_m();
	    	
	    	if(!theTile.getMaterial().func_190926_b())
			{
				GlStateManager.func_179094_E();
					ItemStack material = theTile.getMaterial();
		    		// The material sits 0.1 above the shared point and the fuel 0.3 below it, both
		    		// on the same sideways offset.
		    		GlStateManager.func_179137_b((double)leftVec.func_177958_n() * 0.2D, 0.1D, (double)leftVec.func_177952_p() * 0.2D);
		    		GlStateManager.func_179139_a(rescale, rescale, rescale);
		    		GlStateManager.func_179114_b(yRot, 0F, 1F, 0F);
		    		renderItem.func_181564_a(material, ItemCameraTransforms.TransformType.FIXED);
		    	GlStateManager.func_179121_F();
			}
			
	    	if(!theTile.getFuel().func_190926_b())
			{
				GlStateManager.func_179094_E();
					ItemStack fuel = theTile.getFuel();
		    		GlStateManager.func_179137_b((double)leftVec.func_177958_n() * 0.2D, -0.3D, (double)leftVec.func_177952_p() * 0.2D);
		    		GlStateManager.func_179139_a(rescale, rescale, rescale);
		    		GlStateManager.func_179114_b(yRot, 0F, 1F, 0F);
		    		renderItem.func_181564_a(fuel, ItemCameraTransforms.TransformType.FIXED);
		    	GlStateManager.func_179121_F();
			}
    	GlStateManager.func_179121_F();
	}
}
