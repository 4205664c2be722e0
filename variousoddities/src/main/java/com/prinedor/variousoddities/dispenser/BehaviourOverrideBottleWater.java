/*
 * Changes what a dispenser does with a potion-type item. A stack of the potion type checked here,
 * aimed at a lit brazier, makes that brazier emit signal smoke and is swapped for a different
 * item. Every other stack or target is passed to the parent behaviour.
 */
package com.prinedor.variousoddities.dispenser;

import com.prinedor.variousoddities.block.BlockBrazierBase;
import com.prinedor.variousoddities.init.VOBlocks;

import net.minecraft.block.BlockDispenser;
import net.minecraft.block.state.IBlockState;
import net.minecraft.dispenser.IBehaviorDispenseItem;
import net.minecraft.dispenser.IBlockSource;
import net.minecraft.init.Items;
import net.minecraft.init.PotionTypes;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Allows dispensed water bottles to make lit braziers emit signal smoke
 * 
 */
public class BehaviourOverrideBottleWater extends BehaviourOverride
{
	public BehaviourOverrideBottleWater()
	{
		// The parent is given the behaviour that BlockDispenser's registry holds for this item
		// key, so unhandled cases can reach it.
		super((IBehaviorDispenseItem)BlockDispenser.field_149943_a.func_82594_a(Items.field_151068_bn));
	}
	
	@Override
	public ItemStack func_82487_b(IBlockSource source, ItemStack stack)
	{
		// Only this one potion type takes the brazier path; other potion types go straight to the
		// parent.
		if(PotionUtils.func_185191_c(stack) == PotionTypes.field_185230_b)
		{
			EnumFacing enumfacing = (EnumFacing)source.func_189992_e().func_177229_b(BlockDispenser.field_176441_a);
			World sourceWorld = source.func_82618_k();
			BlockPos sourcePos = source.func_180699_d();
			// The block checked is the one directly in front of the dispenser's facing side.
			IBlockState facingState = sourceWorld.func_180495_p(sourcePos.func_177972_a(enumfacing));
			if(facingState.func_177230_c() == VOBlocks.BRAZIER_LIT)
			{
				BlockBrazierBase.emitSignalSmoke(sourceWorld, sourcePos.func_177972_a(enumfacing), facingState);
				// One new stack of a different item is returned as the dispenser's result, instead
				// of a shrunk copy of the input stack.
				return new ItemStack(Items.field_151069_bo);
			}
		}
		
		return super.func_82487_b(source, stack);
	}
}
