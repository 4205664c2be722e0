/*
 * Provides one client-side helper. It binds the given texture and passes
 * RenderMagicHelper.drawBeam the render origin plus the offset from the spell entity to
 * getBeamEnd. When no end is set, it draws nothing.
 */
package com.prinedor.variousoddities.magic;

import com.prinedor.variousoddities.client.renderer.entity.RenderSpell;
import com.prinedor.variousoddities.entity.EntitySpell;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** A spell drawn as a beam from its spell entity to where the beam ended */
public interface IBeamSpell
{
	@SideOnly(Side.CLIENT)
	public static void drawBeam(EntitySpell spell, int colour, int width, ResourceLocation texture, double x, double y, double z, float partialTicks, RenderSpell rendererIn)
	{
		Vec3d end = spell.getBeamEnd();
		if(end == null)
			return;
		rendererIn.func_110776_a(texture);
		// The offset is measured from the entity's field_70165_t, field_70163_u and field_70161_v,
		// not from x, y and z. The last argument falls by 0.05 per tick of active time, for
		// example -1.0 after 20 ticks with partialTicks 0.
		RenderMagicHelper.drawBeam(x, y, z, end.field_72450_a - spell.field_70165_t, end.field_72448_b - spell.field_70163_u, end.field_72449_c - spell.field_70161_v, colour, width, (spell.getActiveTime() + partialTicks) * -0.05F);
	}
}
