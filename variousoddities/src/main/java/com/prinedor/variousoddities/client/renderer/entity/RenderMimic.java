/*
 * Draws the mimic as a two-part chest whose lid angle is set from the entity just before each
 * draw. The angle is blended between last tick's and this tick's value by the partial tick, then
 * eased so the lid rises fast and slows as it nears fully open. The texture switches between the
 * vanilla chest and the mimic's own.
 */
package com.prinedor.variousoddities.client.renderer.entity;

import com.prinedor.variousoddities.entity.EntityMimic;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/** A chest whose lid opens with the mimic's lid angle; an obvious mimic shows its own texture */
public class RenderMimic extends RenderOddity<EntityMimic>
{
	private static final ResourceLocation CHEST_TEXTURE = new ResourceLocation("textures/entity/chest/normal.png");
	
	public RenderMimic(RenderManager managerIn)
	{
		super(managerIn, new ModelChestMimic(), 0.5F, "mimic");
	}
	
	public void func_76986_a(EntityMimic entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		// A linear blend: a previous value of 0.2, a current value of 0.6 and a partial tick of
		// 0.5 give 0.4. The next line eases this as 1-(1-a)^3 and scales by -pi/2, so a of 0.5
		// gives 0.875, about -1.37 radians, and a of 1 gives a quarter turn.
		float angle = entity.getLidAnglePrev() + (entity.getLidAngle() - entity.getLidAnglePrev()) * partialTicks;
		((ModelChestMimic)this.field_77045_g).lid.field_78795_f = -(1.0F - (1.0F - angle) * (1.0F - angle) * (1.0F - angle)) * (float)Math.PI / 2F;
		// The lid rotation must be set before this call, since the parent draws the model with
		// whatever angle the part holds.
		super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
	}
	
	protected ResourceLocation func_110775_a(EntityMimic entity)
	{
		// An obvious mimic uses the "mimic.png" texture built by RenderOddity; otherwise it wears
		// the vanilla chest texture.
		return entity.getObvious() ? this.texture : CHEST_TEXTURE;
	}
	
	/**
	 * Keeps the lid as a field so the renderer above can rotate it before each draw.
	 */
	private static class ModelChestMimic extends ModelBase
	{
		private final ModelRenderer lid, base;
		
		private ModelChestMimic()
		{
			this.field_78090_t = this.field_78089_u = 64;
			lid = new ModelRenderer(this, 0, 0);
			lid.func_78789_a(-7.0F, -5.0F, -14.0F, 14, 5, 14);
			// The pivot sits on the back top edge (z 7, y 14) and the box runs forward to z -7, so
			// the lid hinges at the back.
			lid.func_78793_a(0.0F, 14.0F, 7.0F);
			base = new ModelRenderer(this, 0, 19);
			// With no pivot set, the base spans y 14 to 24, directly under the lid, which spans y
			// 9 to 14.
			base.func_78789_a(-7.0F, 14.0F, -7.0F, 14, 10, 14);
		}
		
		public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
		{
			lid.func_78785_a(scale);
			base.func_78785_a(scale);
		}
	}
}
