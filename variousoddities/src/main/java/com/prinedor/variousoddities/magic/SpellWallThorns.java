/*
 * Wall of thorns spell with fixed stats, built on the block-wall base, that raises brambles:
 * length 20, radius 5, height 5 and 4 blocks per parent pass.
 */
package com.prinedor.variousoddities.magic;

import com.prinedor.variousoddities.init.VOBlocks;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SpellWallThorns extends SpellWallBlock2
{
	public SpellWallThorns()
	{
		super(20, 5, 5, 4);
	}

	@Override
	public String getSimpleName() { return "wall_of_thorns"; }

	@Override
	public int getLevel() { return 5; }

	@Override
	public int getCastingTime() { return 20; }

	@Override
	public List<Components> getCastingComponents() { return Arrays.asList(Components.VERBAL, Components.SOMATIC); }

	@Override
	public MagicSchool getSchool() { return MagicSchool.CONJURATION; }

	@Override
	public List<MagicSubType> getDescriptors() { return NO_TYPES; }

	@Override
	public List<EnumSpellProperty> getSpellProperties() { return Arrays.asList(EnumSpellProperty.CREATION, EnumSpellProperty.AREA, EnumSpellProperty.ABJURE, EnumSpellProperty.SUSTAIN, EnumSpellProperty.HARM); }

	@Override
	public RangeType getRangeType() { return RangeType.MEDIUM; }

	/**
	 * Scales linearly with caster level, so level 3 gives 36000.
	 */
	@Override
	public int getDuration(int casterLevel) { return 12000*casterLevel; }

	@Override
	public boolean isDismissable() { return true; }

	@Override
	public boolean hasAltFire() { return false; }

	@Override
	public IBlockState getBlockToPlace(BlockPos pos, World world)
	{
		return VOBlocks.BRAMBLES.func_176223_P();
	}
}
