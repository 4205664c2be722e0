/*
 * Draws the mimic chest block entity with a chest model built by hand: a lid with its latch and a
 * base, using the normal chest texture. The model is built once in the constructor. Each render
 * binds the texture, moves to the block, flips into model space and draws both parts. The lid is
 * never rotated, so the chest always shows closed.
 */
package com.prinedor.variousoddities.client.renderer.tileentity;

import com.prinedor.variousoddities.tileentity.TileEntityMimicChest;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.ResourceLocation;

/** Draws a mimic chest as a plain closed chest, so a hidden mimic looks like any other chest */
public class TileEntityMimicChestRenderer extends TileEntitySpecialRenderer<TileEntityMimicChest>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/chest/normal.png");
	private final ModelRenderer base, lid;
	
	public TileEntityMimicChestRenderer()
	{
		ModelBase model = new ModelBase(){};
		// The texture size is 64 by 64. The offsets 0,0 and 0,19 pick the lid and base areas of
		// the chest texture.
		model.field_78090_t = model.field_78089_u = 64;
		lid = new ModelRenderer(model, 0, 0);
		lid.func_78790_a(0.0F, -5.0F, -14.0F, 14, 5, 14, 0.0F);
		// The latch also samples from offset 0,0 and shares the lid's pivot, so it moves with the
		// lid.
		lid.func_78784_a(0, 0).func_78790_a(6.0F, -2.0F, -15.0F, 2, 4, 1, 0.0F);
		lid.func_78793_a(1.0F, 7.0F, 15.0F);
		base = new ModelRenderer(model, 0, 19);
		base.func_78790_a(0.0F, 0.0F, 0.0F, 14, 10, 14, 0.0F);
		base.func_78793_a(1.0F, 6.0F, 1.0F);
	}
	
	public void func_192841_a(TileEntityMimicChest te, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
	{
		this.func_147499_a(TEXTURE);
		GlStateManager.func_179094_E();
		// The +1 on y and z, together with the negative y and z scale, map the model's downward y
		// and flipped z back onto the block's cell.
		GlStateManager.func_179137_b(x, y + 1.0D, z + 1.0D);
		GlStateManager.func_179152_a(1.0F, -1.0F, -1.0F);
		// 0.0625 turns the model's pixel units into blocks, so the 14-pixel-wide base is 0.875 of
		// a block.
		lid.func_78785_a(0.0625F);
		base.func_78785_a(0.0625F);
		GlStateManager.func_179121_F();
	}
}
