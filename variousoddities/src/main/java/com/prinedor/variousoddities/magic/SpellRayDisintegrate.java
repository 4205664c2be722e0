/*
 * Defines a ray spell that deals random damage to a living target and, when it strikes a position,
 * removes blocks in 3x3 layers along the ray's direction. affectPosition builds each layer in the
 * plane that crosses the direction and removes only the blocks canAffectBlock allows. It then
 * steps forward, stopping once a layer removes nothing or 27 blocks are gone in total.
 * itemMatchesFocus accepts any item listed under three ore-dictionary names, not only the
 * getFocusItem stack.
 */
package com.prinedor.variousoddities.magic;

import com.prinedor.variousoddities.init.VODamageSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;

public class SpellRayDisintegrate extends SpellRay
{
	public SpellRayDisintegrate() { }

	@Override
	public String getSimpleName() { return "disintegrate"; }

	@Override
	public int getLevel() { return 6; }
	
	@Override
	public MagicSchool getSchool() { return MagicSchool.TRANSMUTATION; }
	
	@Override
	public List<MagicSubType> getDescriptors() { return NO_TYPES; }
	
	@Override
	public List<EnumSpellProperty> getSpellProperties() { return Arrays.asList(new EnumSpellProperty[] {EnumSpellProperty.TARGET, EnumSpellProperty.OBJECT, EnumSpellProperty.CHANGE, EnumSpellProperty.HARM, EnumSpellProperty.RAY}); }
	
	@Override
	public RangeType getRangeType() { return RangeType.MEDIUM; }
	
	@Override
	public List<Components> getCastingComponents() { return Arrays.asList(new Components[] {Components.VERBAL, Components.SOMATIC, Components.FOCUS}); }
	
	@Override
	public ItemStack getFocusItem() { return new ItemStack(Blocks.field_150354_m); }
	
	@Override
	public boolean itemMatchesFocus(ItemStack itemstack)
	{
		// Copies the first list so the addAll calls extend a local list and not the one the ore
		// dictionary returned. Matching compares only the func_77973_b result by identity, so any
		// other difference between the stacks is ignored.
		List<ItemStack> listed = new ArrayList<ItemStack>(OreDictionary.getOres("sand"));
			listed.addAll(OreDictionary.getOres("dust"));
			listed.addAll(OreDictionary.getOres("powder"));
		for(ItemStack matching : listed)
			if(matching.func_77973_b() == itemstack.func_77973_b())
				return true;
		return false;
	}

	@Override
	public boolean allowsSpellResistance() { return true; }
	
	/**
	 * The amount is 22 plus up to 110 from the caster's random generator, so it runs from 22 to
	 * just under 132; a roll of 0.5 gives 77.
	 */
	@Override
	public void affectEntity(EntityLivingBase target, EntityLivingBase caster) { target.func_70097_a(VODamageSource.DISINTEGRATE, 22F + caster.func_70681_au().nextFloat() * 110F); }
	
	@Override
	public void affectPosition(Vec3d destination, EnumFacing direction, Entity sourceEntity)
	{
		// left and up span the layer plane: vertical rays use X and Z, east or west rays use Z and
		// Y, and north or south rays use X and Y, so each layer lies square to the direction of
		// travel.
		Vec3d left = new Vec3d(-1D, 0D, 0D), up = new Vec3d(0D, 1D, 0D);
		switch(direction)
		{
			case DOWN:
			case UP:	up = new Vec3d(0D, 0D, 1D); break;
			case EAST:
			case WEST:	left = new Vec3d(0D, 0D, -1D); break;
			case NORTH:
			case SOUTH:	left = new Vec3d(-1D, 0D, 0D); break;
			default:	break;
		}
		
		int blocksDestroyed = 0;
		World world = sourceEntity.func_130014_f_();
		BlockPos centre = new BlockPos(destination.field_72450_a, destination.field_72448_b, destination.field_72449_c);
		// When the struck position passes this check, the first layer starts one block further
		// along the direction.
		if(world.func_175623_d(centre))
			centre = centre.func_177972_a(direction);
		boolean success = true;
		// Clear successive 3x3 layers along the ray's direction
		while(success && blocksDestroyed < 27)
		{
			// A layer that removes nothing ends the ray. For example, three full layers removing 9
			// blocks each reach 27 and return inside the third layer.
			success = false;
			for(int x=-1; x<2; x++)	for(int y=-1; y<2; y++)
			{
				// The offset is x times left plus y times up, so x and y from -1 to 1 cover the
				// nine cells around centre.
				Vec3d offset = new Vec3d((double)x * left.field_72450_a + (double)y * up.field_72450_a, (double)x * left.field_72448_b + (double)y * up.field_72448_b, (double)x * left.field_72449_c + (double)y * up.field_72449_c);
				BlockPos pos = centre.func_177963_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c);
				
				if(world.func_175623_d(pos) || !canAffectBlock(sourceEntity, pos))
					continue;
				
				success = true;
				world.func_175655_b(pos, false);
				if(++blocksDestroyed >= 27)
					return;
			}
			centre = centre.func_177972_a(direction);
		}
	}

	@Override
	public boolean canAffectBlock(Entity spellObjectIn, BlockPos posIn)
	{
		IBlockState state = spellObjectIn.func_130014_f_().func_180495_p(posIn);
		Block blockIn = state.func_177230_c();
		// Returns false for the eleven listed block types, which the ray never removes, and true
		// for every other block.
		return	blockIn != Blocks.field_150357_h &&
				blockIn != Blocks.field_150384_bq &&
				blockIn != Blocks.field_150378_br &&
				blockIn != Blocks.field_150483_bI &&
				blockIn != Blocks.field_185776_dc &&
				blockIn != Blocks.field_185777_dd &&
				blockIn != Blocks.field_180401_cv &&
				blockIn != Blocks.field_185779_df &&
				blockIn != Blocks.field_189881_dj &&
				blockIn != Blocks.field_180384_M &&
				blockIn != Blocks.field_185775_db;
	}
}
