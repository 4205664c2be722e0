package com.prinedor.variousoddities.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Slotless container the server holds while a player has the timer screen open. The screen's
 * buttons reach it as button ids and change the "Timer" ticks of the item in the main hand.
 */
public class ContainerTimer extends Container
{
	/** Change in ticks per button id: a second down/up, a minute down/up */
	public static final int[] STEPS = {-20, 20, -1200, 1200};
	
	public static void addTime(ItemStack stack, int ticks)
	{
		if(stack.func_190926_b())
			return;
		if(!stack.func_77942_o())
			stack.func_77982_d(new NBTTagCompound());
		stack.func_77978_p().func_74768_a("Timer", Math.max(0, getTime(stack) + ticks));
	}
	
	public static int getTime(ItemStack stack)
	{
		return stack.func_77942_o() ? stack.func_77978_p().func_74762_e("Timer") : 0;
	}
	
	public boolean func_75140_a(EntityPlayer playerIn, int id)
	{
		if(id < 0 || id >= STEPS.length)
			return false;
		addTime(playerIn.func_184614_ca(), STEPS[id]);
		return true;
	}
	
	public boolean func_75145_c(EntityPlayer playerIn) { return true; }
}
