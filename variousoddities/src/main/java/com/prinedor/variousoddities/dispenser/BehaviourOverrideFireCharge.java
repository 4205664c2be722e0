/*
 * Lets a dispenser light an unlit brazier in front of it using one item from the dispensed stack.
 * Other targets fall back to the parent behaviour, and the dispense feedback is replaced by a
 * single world event.
 */
package com.prinedor.variousoddities.dispenser;

import com.prinedor.variousoddities.block.BlockBrazierBase;
import com.prinedor.variousoddities.init.VOBlocks;

import net.minecraft.block.BlockDispenser;
import net.minecraft.block.state.IBlockState;
import net.minecraft.dispenser.IBehaviorDispenseItem;
import net.minecraft.dispenser.IBlockSource;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Allows dispensed fire charges to light unlit braziers
 * 
 */
public class BehaviourOverrideFireCharge extends BehaviourOverride
{
	public BehaviourOverrideFireCharge()
	{
		// The parent receives the behaviour currently registered for this item in BlockDispenser's
		// registry, which handles every non-brazier case.
		super((IBehaviorDispenseItem)BlockDispenser.field_149943_a.func_82594_a(Items.field_151059_bz));
	}
	
	@Override
	public ItemStack func_82487_b(IBlockSource source, ItemStack stack)
	{
		EnumFacing enumfacing = (EnumFacing)source.func_189992_e().func_177229_b(BlockDispenser.field_176441_a);
		World sourceWorld = source.func_82618_k();
		BlockPos sourcePos = source.func_180699_d();
		IBlockState facingState = sourceWorld.func_180495_p(sourcePos.func_177972_a(enumfacing));
		// Only BRAZIER_UNLIT is handled; any other block in front, including a lit brazier, goes
		// to the parent.
		if(facingState.func_177230_c() == VOBlocks.BRAZIER_UNLIT)
		{
			// The brazier's COLOR property is read from the current state and passed on, so
			// igniteBrazier gets the colour the unlit block had.
			BlockBrazierBase.igniteBrazier(sourceWorld, sourcePos.func_177972_a(enumfacing), (EnumDyeColor)facingState.func_177229_b(BlockBrazierBase.COLOR));
			// Exactly one item is used per ignition, and the same stack object is returned with
			// its count reduced.
			stack.func_190918_g(1);
			return stack;
		}
		return super.func_82487_b(source, stack);
	}

	@Override
	protected void func_82485_a(IBlockSource source)
	{
		// Overrides the parent's version of this hook without calling it, so only world event 1018
		// at the dispenser's position, with data 0, is played.
		source.func_82618_k().func_175718_b(1018, source.func_180699_d(), 0);
	}
}
