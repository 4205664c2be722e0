package com.prinedor.variousoddities.dispenser;

import net.minecraft.block.BlockDispenser;
import net.minecraft.dispenser.BehaviorDefaultDispenseItem;
import net.minecraft.dispenser.IBehaviorDispenseItem;
import net.minecraft.dispenser.IBlockSource;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;

/**
 * Dispenser behaviour that takes the place of another one for an item. Subclasses handle the
 * cases they care about in func_82487_b and hand the rest to super, which passes the stack on
 * to the replaced behaviour whole, sound and particles included.
 */
public abstract class BehaviourOverride implements IBehaviorDispenseItem
{
	/** The behaviour this one replaced */
	protected final IBehaviorDispenseItem defaultBehaviour;
	/** Set while a dispense was handed on, so its effects are not played twice */
	private boolean passedOn = false;
	
	public BehaviourOverride(IBehaviorDispenseItem behaviourIn)
	{
		this.defaultBehaviour = behaviourIn != null ? behaviourIn : new BehaviorDefaultDispenseItem();
	}
	
	@Override
	public ItemStack func_82482_a(IBlockSource source, ItemStack stack)
	{
		passedOn = false;
		ItemStack result = func_82487_b(source, stack);
		if(!passedOn)
		{
			func_82485_a(source);
			EnumFacing facing = (EnumFacing)source.func_189992_e().func_177229_b(BlockDispenser.field_176441_a);
			source.func_82618_k().func_175718_b(2000, source.func_180699_d(), facing.func_82601_c() + 1 + (facing.func_82599_e() + 1) * 3);
		}
		passedOn = false;
		return result;
	}
	
	/** Dispenses the stack, returning what stays in the dispenser's slot */
	public ItemStack func_82487_b(IBlockSource source, ItemStack stack)
	{
		passedOn = true;
		return defaultBehaviour.func_82482_a(source, stack);
	}
	
	/** The sound of a dispense this behaviour handled itself */
	protected void func_82485_a(IBlockSource source)
	{
		source.func_82618_k().func_175718_b(1000, source.func_180699_d(), 0);
	}
}
