/*
 * Defines a level 8 evocation ray that needs a focus and deals COLD damage scaled by
 * getCasterLevel. At the end point, affectPosition calls freezeBlock on each position within a
 * radius of 3. freezeBlock either places one of two block states above a solid side, or swaps two
 * liquid blocks for one of two others. The beam shares the cold ray's colour but uses
 * MAGIC_BEAM_TEXTURE.
 */
package com.prinedor.variousoddities.magic;

import com.prinedor.variousoddities.client.renderer.entity.RenderSpell;
import com.prinedor.variousoddities.entity.EntitySpell;
import com.prinedor.variousoddities.init.VODamageSource;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class SpellRayPolar extends SpellRay
{
	public String getSimpleName() { return "polar_ray"; }

	public int getLevel() { return 8; }
	
	public MagicSchool getSchool() { return MagicSchool.EVOCATION; }

	public List<MagicSubType> getDescriptors() { return Arrays.asList(MagicSubType.COLD); }
	
	public List<EnumSpellProperty> getSpellProperties() { return Arrays.asList(EnumSpellProperty.RAY, EnumSpellProperty.ICE, EnumSpellProperty.PURIFY, EnumSpellProperty.AIR, EnumSpellProperty.HARM); }

	public List<Components> getCastingComponents() { return Arrays.asList(Components.VERBAL, Components.SOMATIC, Components.FOCUS); }
	
	public ItemStack getFocusItem() { return new ItemStack(Blocks.field_150403_cj); }
	
	public RangeType getRangeType() { return RangeType.CLOSE; }
	
	public boolean allowsSpellResistance() { return true; }
	
	public void affectEntity(EntityLivingBase target, EntityLivingBase caster)
	{
		int CL = getCasterLevel(this);
		// CL + f*(6CL - CL) ranges from CL up to but not including 6*CL.
		// For example, CL 10 deals from 10 up to 60, and CL 0 always deals 0.
		target.func_70097_a(VODamageSource.COLD, CL + caster.func_70681_au().nextFloat() * ((CL * 6) - CL));
	}
	
	public void affectPosition(Vec3d destination, EnumFacing direction, Entity sourceEntity)
	{
		BlockPos pos = new BlockPos(destination.field_72450_a, destination.field_72448_b, destination.field_72449_c);
		World world = sourceEntity.func_130014_f_();
		freezeBlock(pos, world);
		
		// The cube from -3 to 3 on each axis covers 343 offsets, and the filter keeps those whose
		// func_185332_f value from pos is at most 3. The offset (0, 0, 0) passes, so the centre
		// goes through freezeBlock a second time.
		int radius = 3;
		for(int x=-radius; x<(radius+1); ++x)
			for(int y=-radius; y<(radius+1); ++y)
				for(int z=-radius; z<(radius+1); ++z)
				{
					if(pos.func_185332_f(pos.func_177958_n() + x, pos.func_177956_o() + y, pos.func_177952_p() + z) > (double)radius)
						continue;
					
					freezeBlock(pos.func_177982_a(x, y, z), world);
				}
	}
	
	private void freezeBlock(BlockPos pos, World world)
	{
		// The liquid branch only runs when this placement test fails, so a position that receives
		// a block state here is never also checked as liquid.
		if(world.isSideSolid(pos.func_177977_b(), EnumFacing.UP) && world.func_175623_d(pos))
			world.func_175656_a(pos, world.field_73012_v.nextInt(4) == 0 ? Blocks.field_150433_aE.func_176223_P() : Blocks.field_150431_aC.func_176223_P());
		else
		{
			IBlockState stateAtPos = world.func_180495_p(pos);
			Block blockAtPos = stateAtPos.func_177230_c();
			// The block check runs before the property read, and && stops early, so field_176367_b
			// is only read from the two liquid blocks. The value must be exactly 0; any other
			// value leaves the block unchanged.
			if((blockAtPos == Blocks.field_150355_j || blockAtPos == Blocks.field_150358_i) && ((Integer)stateAtPos.func_177229_b(BlockLiquid.field_176367_b)).intValue() == 0)
			{
				Block block = world.func_175670_e(pos, true) ? Blocks.field_150432_aD : Blocks.field_185778_de;
				world.func_175656_a(pos, block.func_176223_P());
			}
		}
	}
	
	@SideOnly(Side.CLIENT)
    public void renderEffect(Entity sourceEntity, double x, double y, double z, float entityYaw, float partialTicks, RenderSpell rendererIn)
    {
		if(sourceEntity instanceof EntitySpell)
			IBeamSpell.drawBeam((EntitySpell)sourceEntity, 0xA4FFFF, 5, RenderMagicHelper.MAGIC_BEAM_TEXTURE, x, y, z, partialTicks, rendererIn);
    }
}
