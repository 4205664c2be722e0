/*
 * Keeps a shared, ordered registry of item-to-mob tokens. init and MobSkulls.init append to it.
 * getMatchingMob scans the tokens in insertion order and returns the first mob whose item and meta
 * fit, and getMobs collects the distinct mob classes. RecipeTypeBook reads the registry through
 * these lookups, and EggInscriptions.init reads it through getMobs.
 */
package com.prinedor.variousoddities.item.crafting;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntitySlime;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Items that stand for a kind of mob in recipes: its drops, and (from MobSkulls) its head */
public class MobTokens
{
	/**
	 * Duplicates are not rejected. A later token with the same item and meta is never reached,
	 * because the earlier one matches first.
	 */
	private static final List<Token> TOKENS = new ArrayList<>();
	
	public static void init()
	{
		addToken(Items.field_151078_bh, -1, EntityZombie.class);
		addToken(Items.field_151103_aS, -1, EntitySkeleton.class);
		addToken(Items.field_151070_bp, -1, EntitySpider.class);
		addToken(Items.field_151123_aH, -1, EntitySlime.class);
	}
	
	/** Adds a token; a meta of -1 matches any damage */
	public static void addToken(Item item, int meta, Class<? extends EntityLivingBase> mob){ TOKENS.add(new Token(item, meta, mob)); }
	
	public static boolean isValidToken(ItemStack stack){ return getMatchingMob(stack) != null; }
	
	public static Class<? extends EntityLivingBase> getMatchingMob(ItemStack stack)
	{
		// Any negative meta acts as a wildcard, since the test is meta < 0. For example, a
		// field_151144_bL stack with damage 2 fails the meta-0 token and returns EntityZombie from
		// the meta-2 token.
		for(Token token : TOKENS)
			if(stack.func_77973_b() == token.item && (token.meta < 0 || stack.func_77960_j() == token.meta))
				return token.mob;
		return null;
	}
	
	public static Set<Class<? extends EntityLivingBase>> getMobs()
	{
		// LinkedHashSet keeps first-registration order and drops repeats. EntityZombie, named by
		// both a drop token and a head token, appears once.
		Set<Class<? extends EntityLivingBase>> mobs = new LinkedHashSet<>();
		for(Token token : TOKENS)
			mobs.add(token.mob);
		return mobs;
	}
	
	private static class Token
	{
		private final Item item;
		private final int meta;
		private final Class<? extends EntityLivingBase> mob;
		
		private Token(Item itemIn, int metaIn, Class<? extends EntityLivingBase> mobIn)
		{
			item = itemIn;
			meta = metaIn;
			mob = mobIn;
		}
	}
}
