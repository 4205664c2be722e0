/*
 * Defines a level 0 evocation cold ray that deals 1 to 3 COLD damage to an entity it hits, may
 * place a field_150431_aC state where it ends, and draws a client-side beam.
 */
package com.prinedor.variousoddities.magic;

import com.prinedor.variousoddities.client.renderer.entity.RenderSpell;
import com.prinedor.variousoddities.entity.EntitySpell;
import com.prinedor.variousoddities.init.VODamageSource;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class SpellRayCold extends SpellRay
{
	public String getSimpleName() { return "ray_of_frost"; }

	public int getLevel() { return 0; }
	
	public MagicSchool getSchool() { return MagicSchool.EVOCATION; }

	public List<MagicSubType> getDescriptors() { return Arrays.asList(MagicSubType.COLD); }
	
	public List<EnumSpellProperty> getSpellProperties() { return Arrays.asList(EnumSpellProperty.ICE, EnumSpellProperty.RAY, EnumSpellProperty.AIR, EnumSpellProperty.HARM, EnumSpellProperty.WATER); }

	public RangeType getRangeType() { return RangeType.CLOSE; }
	
	public boolean allowsSpellResistance() { return true; }
	
	public void affectEntity(EntityLivingBase target, EntityLivingBase caster)
	{
		// nextInt(3) gives 0 to 2, so the damage is 1, 2 or 3, drawn from the caster's random
		// source.
		target.func_70097_a(VODamageSource.COLD, 1 + caster.func_70681_au().nextInt(3));
	}
	
	public void affectPosition(Vec3d destination, EnumFacing direction, Entity sourceEntity)
	{
		// The position comes straight from destination's coordinates, which BlockPos rounds down;
		// direction is not used, so the checks run on the block holding the end point.
		BlockPos pos = new BlockPos(destination.field_72450_a, destination.field_72448_b, destination.field_72449_c);
		World world = sourceEntity.func_130014_f_();
		// All four checks must pass before anything is placed, and && stops at the first that
		// fails; isSideSolid is asked about the position from func_177977_b.
		if(world.func_175727_C(pos) && world.func_175710_j(pos) && world.isSideSolid(pos.func_177977_b(), EnumFacing.UP) && world.func_175623_d(pos))
			world.func_175656_a(pos, Blocks.field_150431_aC.func_176223_P());
	}
	
	@SideOnly(Side.CLIENT)
    public void renderEffect(Entity sourceEntity, double x, double y, double z, float entityYaw, float partialTicks, RenderSpell rendererIn)
    {
		// Any other source entity type draws nothing; SideOnly keeps this method off the server.
		if(sourceEntity instanceof EntitySpell)
			IBeamSpell.drawBeam((EntitySpell)sourceEntity, 0xA4FFFF, 5, RenderMagicHelper.GUARDIAN_BEAM_TEXTURE, x, y, z, partialTicks, rendererIn);
    }
}
