/*
 * Eggs that carry a list of inscriptions on the stack. When the creature hatches, EggInscriptions
 * applies that list to it, and the tooltip lists the same entries by their translated names.
 */
package com.prinedor.variousoddities.item;

import com.prinedor.variousoddities.item.inscriptions.EggInscriptions;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/** An egg that hatches its creature with every inscription written on it (a programmed egg has some) */
public class ItemOddEgg extends ItemEggVO
{
	public ItemOddEgg(String nameIn)
	{
		super(nameIn);
	}
	
	public Entity applyEggProperties(ItemStack egg, EntityLiving e)
	{
		// The creature passed in is changed in place and returned.
		EggInscriptions.applyInscriptions(egg, e);
		return e;
	}
	
	public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	{
		if(!stack.func_77942_o())
			return;
		NBTTagList list = stack.func_77978_p().func_150295_c("Inscriptions", 10);
		for(int i = 0; i < list.func_74745_c(); i++)
		{
			// Each entry is read as a compound with a Name and a Count.
			NBTTagCompound entry = list.func_150305_b(i);
			// Entries whose Name matches no known inscription are skipped, so they add no tooltip
			// line; Count goes into the translated name.
			if(EggInscriptions.get(new ResourceLocation(entry.func_74779_i("Name"))) != null)
				tooltip.add(EggInscriptions.get(new ResourceLocation(entry.func_74779_i("Name"))).getTranslatedName(entry.func_74762_e("Count")));
		}
	}
}
