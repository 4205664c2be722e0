/*
 * Defines a close-range fire ray that only harms living targets: striking a position does nothing,
 * and on the client the spell entity is drawn as a beam.
 */
package com.prinedor.variousoddities.magic;

import com.prinedor.variousoddities.client.renderer.entity.RenderSpell;
import com.prinedor.variousoddities.entity.EntitySpell;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class SpellRayFire extends SpellRay
{
	public SpellRayFire() { }

	@Override
	public String getSimpleName() { return "scorching_ray"; }

	@Override
	public int getLevel() { return 2; }
	
	@Override
	public MagicSchool getSchool() { return MagicSchool.EVOCATION; }
	
	@Override
	public List<MagicSubType> getDescriptors() { return Arrays.asList(new MagicSubType[]{MagicSubType.FIRE}); }
	
	@Override
	public List<EnumSpellProperty> getSpellProperties() { return Arrays.asList(new EnumSpellProperty[] {EnumSpellProperty.FIRE, EnumSpellProperty.RAY, EnumSpellProperty.HARM, EnumSpellProperty.TARGET, EnumSpellProperty.AIR}); }
	
	@Override
	public RangeType getRangeType() { return RangeType.CLOSE; }

	@Override
	public boolean allowsSpellResistance() { return true; }
	
	/**
	 * The damage is 4 plus up to 20 from the caster's random generator, so it runs from 4 to just
	 * under 24; a roll of 0.25 gives 9.
	 */
	@Override
	public void affectEntity(EntityLivingBase target, EntityLivingBase caster) { target.func_70097_a(DamageSource.field_76370_b, 4F + caster.func_70681_au().nextFloat() * 20F); }
	
	@Override
	public void affectPosition(Vec3d destination, EnumFacing direction, Entity sourceEntity) { }
	
	@Override
	@SideOnly(Side.CLIENT)
	public void renderEffect(Entity sourceEntity, double x, double y, double z, float entityYaw, float partialTicks, RenderSpell rendererIn)
	{
		// Only an EntitySpell source is drawn. drawBeam receives a fixed integer colour value, the
		// number 5 and the shared beam texture, together with the renderer's position and
		// partial-tick values.
		if(sourceEntity instanceof EntitySpell)
			IBeamSpell.drawBeam((EntitySpell)sourceEntity, 15874560,5,RenderMagicHelper.MAGIC_BEAM_TEXTURE, x, y, z, partialTicks, rendererIn);
	}
}
