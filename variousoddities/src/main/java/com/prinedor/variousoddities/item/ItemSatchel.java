/*
 * A nine-slot bag whose contents are stored in its own stack. Using it in the main hand opens gui
 * 2, and getContainer wraps satchel stacks in a ContainerSatchel. getInventory loads the saved
 * items into an InventoryBasic whose closing hook saves all nine slots back into the same stack.
 * The potion satchel filters what its slots accept.
 */
package com.prinedor.variousoddities.item;

import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.init.VOItems;
import com.prinedor.variousoddities.inventory.container.ContainerSatchel;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

/** A bag of 9 slots kept in the stack itself; the potion satchel takes only potions */
public class ItemSatchel extends ItemVO
{
	public static final int SIZE = 9;
	
	public ItemSatchel(String nameIn)
	{
		super(nameIn);
		func_77625_d(1);
	}
	
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
	{
		ItemStack stack = playerIn.func_184586_b(handIn);
		// Use from the off hand passes, so only the main hand opens the satchel.
		if(handIn != EnumHand.MAIN_HAND)
			return new ActionResult<ItemStack>(EnumActionResult.PASS, stack);
		playerIn.openGui(VariousOddities.instance, 2, worldIn, 0, 0, 0);
		return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, stack);
	}
	
	public static Container getContainer(ItemStack stack, EntityPlayer player)
	{
		// Other items get null rather than a container.
		return stack.func_77973_b() instanceof ItemSatchel ? new ContainerSatchel(stack, player) : null;
	}
	
	/** The satchel's contents, read from the stack; closing the inventory writes them back */
	public IInventory getInventory(final ItemStack stack)
	{
		// The item check is made once, when the inventory is built, and the slot filter below uses
		// that result.
		final boolean potionsOnly = stack.func_77973_b() == VOItems.SATCHEL_POTION;
		InventoryBasic inventory = new InventoryBasic("container.varodd:satchel", false, SIZE)
		{
			public boolean func_94041_b(int index, ItemStack itemIn)
			{
				// Only the potion satchel restricts its slots; every other satchel accepts any
				// item.
				return !potionsOnly || itemIn.func_77973_b() == Items.field_151068_bn;
			}
			
			public void func_174886_c(EntityPlayer player)
			{
				// All SIZE slots are copied, empty ones included, so the saved list always covers
				// the whole bag.
				NonNullList<ItemStack> items = NonNullList.<ItemStack>func_191197_a(SIZE, ItemStack.field_190927_a);
				for(int i = 0; i < SIZE; i++)
					items.set(i, func_70301_a(i));
				// An existing compound is reused, so any other keys already in it are kept
				// alongside the items.
				NBTTagCompound data = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
				ItemStackHelper.func_191282_a(data, items);
				stack.func_77982_d(data);
			}
		};
		// A stack with no compound has nothing saved yet, so its slots are left as InventoryBasic
		// built them.
		if(stack.func_77942_o())
		{
			NonNullList<ItemStack> items = NonNullList.<ItemStack>func_191197_a(SIZE, ItemStack.field_190927_a);
			// Saved items are read into a list of SIZE entries first, then copied slot by slot.
			ItemStackHelper.func_191283_b(stack.func_77978_p(), items);
			for(int i = 0; i < SIZE; i++)
				inventory.func_70299_a(i, items.get(i));
		}
		return inventory;
	}
}
