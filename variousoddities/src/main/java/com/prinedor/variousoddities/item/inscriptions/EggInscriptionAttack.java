/*
 * An inscription that makes a creature hunt the nearest entity of one target class by giving it an
 * EntityAINearestAttackableNonSelf task. A recipe matches it only with exactly one sword and one
 * token that names that class or equals the stored token by NBT. The unique name is built from
 * getTargetName. A zombie target also adds zombie villagers, and the reverse.
 */
package com.prinedor.variousoddities.item.inscriptions;

import com.prinedor.variousoddities.entity.ai.EntityAINearestAttackableNonSelf;
import com.prinedor.variousoddities.item.crafting.MobTokens;
import com.prinedor.variousoddities.item.crafting.RecipeManager;

import java.util.List;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.monster.EntityZombieVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;

public class EggInscriptionAttack implements EggInscription
{
	/**
	 * The class the added task targets; it also fixes the unique name and the translated name.
	 */
	private final Class<? extends EntityLivingBase> targetClass;
	/**
	 * Stays at field_190927_a unless the two-argument constructor sets it; that state decides
	 * whether tokens that fail MobTokens.isValidToken may still match.
	 */
	private ItemStack targetToken = ItemStack.field_190927_a;
	
	public EggInscriptionAttack(Class<? extends EntityLivingBase> classIn, ItemStack stackIn)
	{
		this(classIn);
		targetToken = stackIn;
	}
	
	public EggInscriptionAttack(Class<? extends EntityLivingBase> classIn)
	{
		targetClass = classIn;
	}
	
	@Override
	public ResourceLocation getUniqueName() { return new ResourceLocation("varodd", "AI_ATTACK_"+getTargetName()); }
	
	@Override
	public String getTranslatedName(int count) { return I18n.func_74837_a("inscription.varodd:ai_attack.name", EntityList.func_191302_a(EntityList.func_191306_a(targetClass))); }
	
	@Override
	public List<ItemStack> getIngredients() { return null; }
	
	@Override
	public boolean doIngredientsMatch(List<ItemStack> itemstacks)
	{
		// Must be exactly two items: a sword and a matching token
		if(itemstacks.size() != 2)
			return false;
		
		// Both slots start as the field_190927_a object itself, so the final reference check shows
		// whether each slot was filled.
		ItemStack sword = ItemStack.field_190927_a;
		ItemStack token = ItemStack.field_190927_a;
		for(ItemStack stack : itemstacks)
		{
			if(stack.func_77973_b() instanceof ItemSword)
			{
				// A second sword ends the match at once.
				if(sword.func_190926_b())
					sword = stack;
				else
					return false;
			}
			else
			{
				// An invalid token is rejected outright only while targetToken passes
				// func_190926_b; otherwise it can still match by NBT below.
				if(!MobTokens.isValidToken(stack) && targetToken.func_190926_b())
					return false;
				
				if(token.func_190926_b())
				{
					// A token for another mob is not stored, so with only two stacks the final
					// check fails. For example, sword plus a zombie token against EntityZombie
					// gives true.
					if(MobTokens.getMatchingMob(stack) == targetClass || RecipeManager.doStacksMatchNBT(stack, targetToken))
						token = stack;
				}
				else
					return false;
			}
		}
		
		return sword != ItemStack.field_190927_a && token != ItemStack.field_190927_a;
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void applyInscription(EntityLiving par1EntityLiving, int par2Count)
	{
		// Entities that are not EntityCreature are left unchanged.
		if(par1EntityLiving instanceof EntityCreature)
		{
			EntityCreature creature = (EntityCreature)par1EntityLiving;
			attackNearest(creature, targetClass);
			
			if(targetClass == EntityZombie.class)
				attackNearest(creature, EntityZombieVillager.class);
			else if(targetClass == EntityZombieVillager.class)
				attackNearest(creature, EntityZombie.class);
		}
	}
	
	@Override
	public boolean willStack() { return false; }
	
	@Override
	public EnumInscriptionType getType() { return EnumInscriptionType.ADD_AI; }
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void attackNearest(EntityCreature par1Creature, Class par2Class)
	{
		// Each call gives a new task to field_70715_bh.func_75776_a with 2, and nothing checks for
		// one already there.
		par1Creature.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableNonSelf(par1Creature, par2Class, true));
	}
	
	public String getTargetName()
	{
		// Players get the fixed name PLAYER; other classes use the upper-cased path of their
		// EntityList key.
		if(targetClass == EntityPlayer.class)
			return "PLAYER";
		else
		{
			ResourceLocation theKey = EntityList.func_191306_a(targetClass);
			return theKey.func_110623_a().toUpperCase();
		}
	}
}
