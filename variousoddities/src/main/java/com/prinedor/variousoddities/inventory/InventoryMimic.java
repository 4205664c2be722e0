package com.prinedor.variousoddities.inventory;

import com.prinedor.variousoddities.entity.EntityMimic;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/** The chest a mimic carries. Closing its screen uncounts one of the mimic's users, so the lid shuts */
public class InventoryMimic extends InventoryBasic
{
	protected final EntityMimic theMimic;
	
	public InventoryMimic(String title, int slotCount, EntityMimic mimicIn)
	{
		super(title, false, slotCount);
		this.theMimic = mimicIn;
		func_110134_a(mimicIn);
	}
	
	/** Returns the n-th non-empty stack (1 is the first), or an empty stack */
	public ItemStack getItemN(int n)
	{
		for(int i = 0; i < func_70302_i_(); i++)
			if(!func_70301_a(i).func_190926_b() && --n <= 0)
				return func_70301_a(i);
		return ItemStack.field_190927_a;
	}
	
	/** EntityMimic.openGUI counted the user as it opened the screen; closing the screen uncounts it */
	public void func_174886_c(EntityPlayer player){ theMimic.closeGUI(player); }
	
	public NBTTagCompound writeToNBT(NBTTagCompound compound)
	{
		NBTTagList list = new NBTTagList();
		for(int i = 0; i < func_70302_i_(); i++)
			if(!func_70301_a(i).func_190926_b())
			{
				NBTTagCompound data = func_70301_a(i).func_77955_b(new NBTTagCompound());
				data.func_74768_a("Slot", i);
				list.func_74742_a(data);
			}
		compound.func_74782_a("Items", list);
		return compound;
	}
	
	public void readFromNBT(NBTTagCompound compound)
	{
		func_174888_l();
		NBTTagList list = compound.func_150295_c("Items", 10);
		for(int i = 0; i < list.func_74745_c(); i++)
		{
			NBTTagCompound data = list.func_150305_b(i);
			int slot = data.func_74762_e("Slot");
			if(slot >= 0 && slot < func_70302_i_())
				func_70299_a(slot, new ItemStack(data));
		}
	}
}
