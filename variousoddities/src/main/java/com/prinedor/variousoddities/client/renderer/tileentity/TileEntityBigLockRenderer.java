/*
 * Draws the key item inside a big lock block while the block's KEY_INSERTED state is true. The
 * stack is placed at the block centre, pulled 0.4 against the lock's rotation direction, turned
 * toward that direction and drawn at half size with the FIXED transform.
 */
package com.prinedor.variousoddities.client.renderer.tileentity;

import com.prinedor.variousoddities.block.BlockBigLock;
import com.prinedor.variousoddities.tileentity.TileEntityBigLock;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;

public class TileEntityBigLockRenderer extends TileEntitySpecialRenderer<TileEntityBigLock>
{
	public TileEntityBigLockRenderer(){}

	public void func_192841_a(TileEntityBigLock theTile, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
	{
		RenderItem renderItem = Minecraft.func_71410_x().func_175599_af();
		IBlockState state = theTile.func_145831_w().func_180495_p(theTile.func_174877_v());
		// The instanceof check has to come first because KEY_INSERTED can only be read from a big
		// lock's state. With no key inserted, nothing is drawn.
		if(state.func_177230_c() instanceof BlockBigLock && state.func_177229_b(BlockBigLock.KEY_INSERTED))
		{
    		ItemStack stack = theTile.getKeyItem();
			GlStateManager.func_179094_E();
				GlStateManager.func_179137_b(x + 0.5D, y + 0.5D, z + 0.5D);
				EnumFacing face = ((BlockBigLock)state.func_177230_c()).getRotation(state);
				// Moves 0.4 opposite the facing from the centre. Facing UP (Y offset 1), the key
				// ends 0.1 above the block's bottom, since 0.5 - 0.4 = 0.1.
				double offset = 0.4D;
				GlStateManager.func_179137_b(
						(double)face.func_82601_c() * -offset, 
						(double)face.func_96559_d() * -offset, 
						(double)face.func_82599_e() * -offset);
				GlStateManager.func_179094_E();
					// One rotation per facing: UP and DOWN pitch about X by 270 and 90 degrees,
					// and the horizontal facings yaw about Y. SOUTH's 360 is a full turn and
					// leaves the item as it is.
					switch(face)
					{
						case UP:
							GlStateManager.func_179114_b(270F, 1F, 0F, 0F);
							break;
						case DOWN:
							GlStateManager.func_179114_b(90F, 1F, 0F, 0F);
							break;
						case EAST:
							GlStateManager.func_179114_b(90F, 0F, 1F, 0F);
							break;
						case NORTH:
							GlStateManager.func_179114_b(180F, 0F, 1F, 0F);
							break;
						case SOUTH:
							GlStateManager.func_179114_b(360F, 0F, 1F, 0F);
							break;
						case WEST:
							GlStateManager.func_179114_b(270F, 0F, 1F, 0F);
							break;
						default:
							break;
					}
					float scale = 0.5F;
					GlStateManager.func_179152_a(scale, scale, scale);
					renderItem.func_181564_a(stack, ItemCameraTransforms.TransformType.FIXED);
				GlStateManager.func_179121_F();
			GlStateManager.func_179121_F();
		}
	}
	
}
