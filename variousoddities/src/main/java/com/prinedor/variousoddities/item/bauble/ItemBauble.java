/*
 * A wearable item whose slot type is fixed when it is built. getBaubleType ignores the stack and
 * returns that one type for every stack.
 */
package com.prinedor.variousoddities.item.bauble;

import baubles.api.BaubleType;
import baubles.api.IBauble;

import com.prinedor.variousoddities.item.IItemHasInfo;
import com.prinedor.variousoddities.item.ItemVO;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** An item worn in a bauble slot of the given type */
public class ItemBauble extends ItemVO implements IBauble
{
	private final BaubleType type;
	
	public ItemBauble(String nameIn, BaubleType typeIn)
	{
		super(nameIn);
		type = typeIn;
		func_77625_d(1);
	}
	
	public BaubleType getBaubleType(ItemStack itemstack){ return type; }
	
	public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	{
		// Only subclasses that also implement IItemHasInfo add a tooltip line, translated from the
		// registry path through getTranslated. Any other subclass adds nothing.
		if(this instanceof IItemHasInfo)
			tooltip.add(getTranslated(getRegistryName().func_110623_a()));
	}
}
