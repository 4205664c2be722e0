/*
 * Registers the mod's potion effects, applies the damage resistances and immunities among them on
 * entity damage, and reads and writes a potion id on item stacks. Static fields initialise in
 * textual order, so the two lists and iconIndex must be declared before the potions, and each
 * resistance must come before the immunity that reuses its filter. Every potion goes into POTIONS
 * for registry registration; resisters also go into RESISTERS, which the damage handler walks. The
 * item helpers store one "Potion" string tag, so either overload overwrites whatever the other
 * wrote.
 */
package com.prinedor.variousoddities.init;

import com.google.common.base.Predicate;
import com.prinedor.variousoddities.config.ConfigVO;
import com.prinedor.variousoddities.potion.PotionClimbing;
import com.prinedor.variousoddities.potion.PotionDamageImmunity;
import com.prinedor.variousoddities.potion.PotionDamageResist;
import com.prinedor.variousoddities.potion.PotionDeafened;
import com.prinedor.variousoddities.potion.PotionResister;
import com.prinedor.variousoddities.potion.PotionSpeedSwim;
import com.prinedor.variousoddities.potion.PotionVO;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionType;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "varodd")
public class VOPotions
{
	private static final List<Potion> POTIONS = new ArrayList<>();
	private static final List<PotionResister> RESISTERS = new ArrayList<>();
	
	private static int iconIndex = 0;
	
    /**
     * iconIndex++ hands each potion the next icon slot in declaration order, starting at 0, so
     * reordering these fields changes which icon each potion uses.
     */
    public static final Potion	REVEALED	= addPotion(new PotionVO("revealed", true, 0, iconIndex++));
	public static final Potion	ENTANGLED	= addPotion(new PotionVO("entangled", true, 9953313, iconIndex++)
						.func_111184_a(SharedMonsterAttributes.field_111263_d, ConfigVO.General.uuids.entangledUUID, -0.999, 2));
	public static final Potion	SWIM_BOOST	= addPotion(new PotionSpeedSwim(iconIndex++).func_188413_j());
	public static final Potion	CLIMBING	= addPotion(new PotionClimbing(iconIndex++)).func_188413_j();
	public static final Potion	DEAFENED	= addPotion(new PotionDeafened(iconIndex++));
	
	public static final Potion	RESIST_FALL				= addResister(new PotionDamageResist("fall", 0, iconIndex++,
																new Predicate<DamageSource>(){
																	public boolean apply(DamageSource input){
																		return input == DamageSource.field_76379_h;
																	}
																}));
	public static final Potion	RESIST_FIRE				= addResister(new PotionDamageResist("fire", 0, iconIndex++,
																new Predicate<DamageSource>(){
																	public boolean apply(DamageSource input){
																		return input.func_76347_k();
																	}
																}));
	public static final Potion	RESIST_MAGIC			= addResister(new PotionDamageResist("magic", 0, iconIndex++,
																new Predicate<DamageSource>(){
																	public boolean apply(DamageSource input){
																		return input.func_82725_o();
																	}
																}));
	public static final Potion	RESIST_PROJECTILE		= addResister(new PotionDamageResist("projectile", 0, iconIndex++,
																new Predicate<DamageSource>(){
																	public boolean apply(DamageSource input){
																		// True when the first entity of the source is an
																		// IProjectile or differs from the second, e.g. an
																		// arrow whose shooter is a skeleton.
																		return input.func_76364_f() instanceof IProjectile || input.func_76364_f() != input.func_76346_g();
																	}
																}));
	public static final Potion	RESIST_WITHER			= addResister(new PotionDamageResist("wither", 0, iconIndex++,
																new Predicate<DamageSource>(){
																	public boolean apply(DamageSource input){
																		return input == DamageSource.field_82727_n;
																	}
																}));
	/**
	 * Immunities reuse the matching resistance's predicate, which only works because the RESIST
	 * fields above are already initialised; moving these lines up would pass a null field to the
	 * cast.
	 */
	public static final Potion	IMMUNITY_FALL			= addResister(new PotionDamageImmunity("fall", 0, iconIndex++, ((PotionResister)RESIST_FALL).getFilter()));
	public static final Potion	IMMUNITY_MAGIC			= addResister(new PotionDamageImmunity("magic", 0, iconIndex++, ((PotionResister)RESIST_MAGIC).getFilter()));
	public static final Potion	IMMUNITY_PROJECTILE		= addResister(new PotionDamageImmunity("projectile", 0, iconIndex++, ((PotionResister)RESIST_PROJECTILE).getFilter()));
	public static final Potion	IMMUNITY_WITHER			= addResister(new PotionDamageImmunity("wither", 0, iconIndex++, ((PotionResister)RESIST_WITHER).getFilter()));
	public static final Potion	SIGHT		= addPotion(new PotionVO("sight", false, 16777215, iconIndex++).func_188413_j());
	public static final Potion	ANCHORED	= addPotion(new PotionVO("anchored", true, 5926017, iconIndex++));
	public static final Potion	SILENCED	= addPotion(new PotionVO("silenced", true, 11184810, iconIndex++));
	
	private static Potion addPotion(final Potion potionIn)
	{
		POTIONS.add(potionIn);
		return potionIn;
	}
	
	/**
	 * Resisters land in both lists, so they are registered like any potion and also checked by the
	 * damage handler.
	 */
	private static Potion addResister(final PotionResister potionIn)
	{
		RESISTERS.add(potionIn);
		return addPotion(potionIn);
	}
	
	@SubscribeEvent
	public static void registerPotions(RegistryEvent.Register<Potion> event)
	{
		for(final Potion potion : POTIONS)
			event.getRegistry().register(potion);
	}
	
	@SubscribeEvent
	public static void onLivingDamageEvent(LivingDamageEvent event)
	{
		EntityLivingBase theEntity = event.getEntityLiving();
		if(theEntity == null)	return;
		
		// RESISTERS holds resistances before immunities in declaration order, so when an entity
		// has both for one damage type each applies in turn to the same event.
		for(final PotionResister potion : RESISTERS)
			if(isPotionActive(theEntity, potion) && potion.applies(event.getSource()))
				potion.applyResistance(event, theEntity.func_70660_b(potion));
	}
	
	/**
	 * Returns a fresh copy so callers cannot add to or remove from the list the damage handler
	 * iterates.
	 */
	public static List<Potion> getResistances()
	{
		List<Potion> theList = new ArrayList<>();
		theList.addAll(RESISTERS);
		return theList;
	}
	
	public static boolean isPotionActive(final EntityLivingBase entity, final Potion potion)
	{
		// Counts a potion as active either through the entity's own check or when an effect for it
		// is found with a positive value from its getter.
		return entity.func_70644_a(potion) || (entity.func_70660_b(potion) != null && entity.func_70660_b(potion).func_76459_b() > 0);
	}
	
	public static ItemStack addPotionToItemStack(ItemStack itemIn, final Potion potionIn)
	{
		// A null potion removes the tag instead of writing one.
		if(potionIn == null)
			clearPotionsFromItemStack(itemIn);
		else
		{
			// Reuses the stack's existing compound when present so other tags survive; otherwise
			// starts an empty one that is then attached.
			NBTTagCompound itemData = itemIn.func_77942_o() ? itemIn.func_77978_p() : new NBTTagCompound();
			itemData.func_74778_a("Potion", potionIn.getRegistryName().toString());
			itemIn.func_77982_d(itemData);
		}
		
		return itemIn;
	}
	
	public static ItemStack addPotionToItemStack(ItemStack itemIn, final PotionType potionIn)
	{
		if(potionIn == null)
			clearPotionsFromItemStack(itemIn);
		else
		{
			NBTTagCompound itemData = itemIn.func_77942_o() ? itemIn.func_77978_p() : new NBTTagCompound();
			itemData.func_74778_a("Potion", potionIn.getRegistryName().toString());
			itemIn.func_77982_d(itemData);
		}
		
		return itemIn;
	}
	
	public static ItemStack clearPotionsFromItemStack(ItemStack itemIn)
	{
		if(itemIn.func_77942_o())
		{
			NBTTagCompound itemData = itemIn.func_77978_p();
			itemData.func_82580_o("Potion");
			// Drops the compound entirely when removing the key left it empty, so a stack with
			// only a potion tag returns to having none.
			if(itemData.func_82582_d())
				itemIn.func_77982_d(null);
		}
		
		return itemIn;
	}
}
