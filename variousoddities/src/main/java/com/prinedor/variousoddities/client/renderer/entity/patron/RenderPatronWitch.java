/*
 * Chooses one of two models and textures for each draw of the witch patron: the elf form while the
 * entity has an attack target (func_70638_az is not null), and the human form otherwise. The
 * choice is written to a static field before the parent draws, then read back by func_110775_a and
 * through getCurrentAppearance. The field therefore holds only during that one witch's draw. Both
 * models are static and shared by every instance.
 */
package com.prinedor.variousoddities.client.renderer.entity.patron;

import com.prinedor.variousoddities.client.model.entity.patron.ModelPatronWitchElf;
import com.prinedor.variousoddities.client.model.entity.patron.ModelPatronWitchHuman;
import com.prinedor.variousoddities.client.renderer.layer.armor.LayerArmorPatronWitch;
import com.prinedor.variousoddities.client.renderer.layer.armor.LayerPatronWitchCrown;
import com.prinedor.variousoddities.client.renderer.layer.glow.LayerGlowPatronWitch;
import com.prinedor.variousoddities.client.renderer.layer.glow.LayerGlowPatronWitchElf;
import com.prinedor.variousoddities.entity.patron.EntityPatronWitch;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

/**
 * The witch patron shows a human form, and her true elven form while she fights. The form of the
 * witch being drawn is kept statically for the layers, which draw only for their own form.
 */
public class RenderPatronWitch extends RenderLiving<EntityPatronWitch>
{
	private static final ResourceLocation HUMAN_TEXTURE = new ResourceLocation("varodd:textures/entity/patron_witch/patron_witch.png");
	private static final ResourceLocation ELF_TEXTURE = new ResourceLocation("varodd:textures/entity/patron_witch/patron_witch_elf_base.png");
	/**
	 * Shared by every renderer instance; field_77045_g is pointed at one of the two on each draw.
	 */
	private static final ModelBase HUMAN_MODEL = new ModelPatronWitchHuman();
	private static final ModelBase ELF_MODEL = new ModelPatronWitchElf();
	/**
	 * Set at the start of each draw and left holding the last witch's form afterward.
	 */
	private static EnumAppearance currentAppearance = EnumAppearance.HUMAN;
	
	public static enum EnumAppearance { HUMAN, ELF }
	
	public RenderPatronWitch(RenderManager managerIn)
	{
		// Starts on the human model, but the first draw sets the model again.
		super(managerIn, HUMAN_MODEL, 0.5F);
		this.func_177094_a(new LayerArmorPatronWitch(this));
		this.func_177094_a(new LayerPatronWitchCrown(this));
		this.func_177094_a(new LayerGlowPatronWitch(this));
		// The four layers are added once and serve both forms.
		this.func_177094_a(new LayerGlowPatronWitchElf(this));
	}
	
	public static EnumAppearance getCurrentAppearance() { return currentAppearance; }
	
	public void func_76986_a(EntityPatronWitch entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		// A witch with a target draws as the elf; when it loses the target, the next frame draws
		// it as human.
		currentAppearance = entity.func_70638_az() != null ? EnumAppearance.ELF : EnumAppearance.HUMAN;
		// Must come before the parent call, which draws whatever model field_77045_g holds.
		this.field_77045_g = currentAppearance == EnumAppearance.ELF ? ELF_MODEL : HUMAN_MODEL;
		super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
	}
	
	protected ResourceLocation func_110775_a(EntityPatronWitch entity)
	{
		// Relies on func_76986_a having set currentAppearance for this same entity earlier in the
		// draw.
		return currentAppearance == EnumAppearance.ELF ? ELF_TEXTURE : HUMAN_TEXTURE;
	}
}
