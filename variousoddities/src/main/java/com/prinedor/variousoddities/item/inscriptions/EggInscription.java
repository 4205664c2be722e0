package com.prinedor.variousoddities.item.inscriptions;

import java.util.List;

import net.minecraft.entity.EntityLiving;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/** A change written onto a programmed egg and applied to the creature it spawns */
public interface EggInscription
{
	public ResourceLocation getUniqueName();
	
	public String getTranslatedName(int count);
	
	/** The fixed ingredients, or null if doIngredientsMatch decides alone */
	public List<ItemStack> getIngredients();
	
	/** True if these crafting ingredients (the egg aside) write this inscription */
	public boolean doIngredientsMatch(List<ItemStack> itemstacks);
	
	public void applyInscription(EntityLiving entity, int count);
	
	/** True if writing it again raises its count, false if it is written once only */
	public boolean willStack();
	
	public EnumInscriptionType getType();
}
