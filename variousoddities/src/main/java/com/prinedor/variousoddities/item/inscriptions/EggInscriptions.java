package com.prinedor.variousoddities.item.inscriptions;

import com.prinedor.variousoddities.item.crafting.MobTokens;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;

/** Every known inscription, and the reading and writing of the inscriptions on an egg ("Inscriptions": Name, Count) */
public class EggInscriptions
{
	private static final Map<ResourceLocation, EggInscription> INSCRIPTIONS = new LinkedHashMap<>();
	
	/** An attack inscription for each mob a token stands for, and for players */
	public static void init()
	{
		for(Class<? extends EntityLivingBase> mob : MobTokens.getMobs())
			register(new EggInscriptionAttack(mob));
		register(new EggInscriptionAttack(EntityPlayer.class));
	}
	
	public static void register(EggInscription inscription){ INSCRIPTIONS.put(inscription.getUniqueName(), inscription); }
	
	public static EggInscription get(ResourceLocation name){ return INSCRIPTIONS.get(name); }
	
	/** The inscription these ingredients write, or null */
	public static EggInscription getMatching(List<ItemStack> ingredients)
	{
		for(EggInscription inscription : INSCRIPTIONS.values())
			if(inscription.doIngredientsMatch(ingredients))
				return inscription;
		return null;
	}
	
	/** Writes the inscription onto the egg; false if it is already there and does not stack */
	public static boolean addInscription(ItemStack egg, EggInscription inscription)
	{
		NBTTagCompound data = egg.func_77942_o() ? egg.func_77978_p() : new NBTTagCompound();
		NBTTagList list = data.func_150295_c("Inscriptions", 10);
		for(int i = 0; i < list.func_74745_c(); i++)
		{
			NBTTagCompound entry = list.func_150305_b(i);
			if(entry.func_74779_i("Name").equals(inscription.getUniqueName().toString()))
			{
				if(!inscription.willStack())
					return false;
				entry.func_74768_a("Count", entry.func_74762_e("Count") + 1);
				return true;
			}
		}
		NBTTagCompound entry = new NBTTagCompound();
		entry.func_74778_a("Name", inscription.getUniqueName().toString());
		entry.func_74768_a("Count", 1);
		list.func_74742_a(entry);
		data.func_74782_a("Inscriptions", list);
		egg.func_77982_d(data);
		return true;
	}
	
	/** Applies every known inscription on the egg to the creature */
	public static void applyInscriptions(ItemStack egg, EntityLiving entity)
	{
		if(!egg.func_77942_o())
			return;
		NBTTagList list = egg.func_77978_p().func_150295_c("Inscriptions", 10);
		for(int i = 0; i < list.func_74745_c(); i++)
		{
			NBTTagCompound entry = list.func_150305_b(i);
			EggInscription inscription = get(new ResourceLocation(entry.func_74779_i("Name")));
			if(inscription != null)
				inscription.applyInscription(entity, entry.func_74762_e("Count"));
		}
	}
}
