/*
 * Defines a level 8 enchantment power word for living targets whose health value is at most 150.
 * affectEntity first makes the target drop what it holds in each hand. It then applies two potion
 * effects that share one duration, rolled from dice chosen by health band, with lower health
 * rolling more dice.
 */
package com.prinedor.variousoddities.magic;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;

public class SpellPowerWordStun extends SpellPowerWord
{
	public String getSimpleName() { return "word_stun"; }

	public int getLevel() { return 8; }
	
	public MagicSchool getSchool() { return MagicSchool.ENCHANTMENT; }

	public List<MagicSubType> getDescriptors() { return Arrays.asList(MagicSubType.MIND_AFFECTING); }
	
	public List<EnumSpellProperty> getSpellProperties() { return Arrays.asList(EnumSpellProperty.SOUND, EnumSpellProperty.TARGET, EnumSpellProperty.CONDEMN, EnumSpellProperty.CHAOS, EnumSpellProperty.TRICK); }
	
	public boolean allowsSpellResistance() { return true; }
	
	public boolean isValidTarget(EntityLivingBase living) { return living.func_110143_aJ() <= 150F; }
	
	public void affectEntity(EntityLivingBase living, Entity sourceEntity)
	{
		Random rand = living.func_70681_au();
		float health = living.func_110143_aJ();
		
		// Repeats the isValidTarget cut-off, so a direct call on a target above 150 changes
		// nothing.
		if(health > 150F)
			return;
		
		// Drop held items
		for(EnumHand hand : EnumHand.values())
			if(!living.func_184586_b(hand).func_190926_b())
			{
				// The stack is read from the hand again here, so the hand must be cleared only
				// afterwards; clearing it first would pass field_190927_a instead.
				EntityItem item = living.func_70099_a(living.func_184586_b(hand), 1F);
				if(item != null)
					item.func_174867_a(60);	// Pickup delay
				living.func_184611_a(hand, ItemStack.field_190927_a);
			}
		
		// Lower health means a longer stun, in rounds of 6 seconds
		if(health > 100F)
			affect(living, rollDie(4, rand) * 6 * 20);
		else if(health > 50F)
			affect(living, rollDice(2, 4, rand) * 6 * 20);
		else
			affect(living, rollDice(4, 4, rand) * 6 * 20);
	}
	
	/**
	 * Both effects get the same duration. For example, a roll of 3 above 100 health gives 3*6*20 =
	 * 360, while a 2d4 total of 5 at 51 to 100 health gives 5*6*20 = 600.
	 */
	private void affect(EntityLivingBase target, int duration)
	{
        target.func_70690_d(new PotionEffect(MobEffects.field_76431_k, duration));
        target.func_70690_d(new PotionEffect(MobEffects.field_76421_d, duration, 2));
	}
}
