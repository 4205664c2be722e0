/*
 * Defines a medium-range ray that leaves struck positions untouched and scales its damage by the
 * kind of target, as classified by MobTypes. On the client it is drawn as a beam.
 */
package com.prinedor.variousoddities.magic;

import com.prinedor.variousoddities.client.renderer.entity.RenderSpell;
import com.prinedor.variousoddities.config.MobTypes;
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

public class SpellRayHoly extends SpellRay
{
	public SpellRayHoly() { }

	@Override
	public String getSimpleName() { return "searing_light"; }

	@Override
	public int getLevel() { return 3; }
	
	@Override
	public MagicSchool getSchool() { return MagicSchool.EVOCATION; }
	
	@Override
	public List<MagicSubType> getDescriptors() { return NO_TYPES; }
	
	@Override
	public List<EnumSpellProperty> getSpellProperties() { return Arrays.asList(new EnumSpellProperty[] {EnumSpellProperty.LIGHT, EnumSpellProperty.HOLY, EnumSpellProperty.RAY, EnumSpellProperty.TARGET, EnumSpellProperty.HARM}); }
	
	@Override
	public RangeType getRangeType() { return RangeType.MEDIUM; }

	@Override
	public boolean allowsSpellResistance() { return true; }
	
	@Override
	public void affectEntity(EntityLivingBase target, EntityLivingBase caster)
	{
		// Undead is tested first, so a target that both tests accept gets the undead range of 5 to
		// just under 30. Golems take 2 to just under 12, and any other target 2 to just under 16.
		// A roll of 0.5 gives 17.5, 7 and 9 respectively.
		if(MobTypes.isUndead(target))
			target.func_70097_a(DamageSource.field_76377_j, 5F + caster.func_70681_au().nextFloat() * 25F);
		else if(MobTypes.isGolem(target))
			target.func_70097_a(DamageSource.field_76377_j, 2F + caster.func_70681_au().nextFloat() * 10F);
		else
			target.func_70097_a(DamageSource.field_76377_j, 2F + caster.func_70681_au().nextFloat() * 14F);
	}
	
	@Override
	public void affectPosition(Vec3d destination, EnumFacing direction, Entity sourceEntity) { }
	
	@Override
	@SideOnly(Side.CLIENT)
	public void renderEffect(Entity sourceEntity, double x, double y, double z, float entityYaw, float partialTicks, RenderSpell rendererIn)
	{
		// Sources that are not an EntitySpell are not drawn. The beam uses the same texture and
		// the number 5 as the scorching ray, with a different fixed colour value.
		if(sourceEntity instanceof EntitySpell)
			IBeamSpell.drawBeam((EntitySpell)sourceEntity, 16775350,5,RenderMagicHelper.MAGIC_BEAM_TEXTURE, x, y, z, partialTicks, rendererIn);
	}
}
