/*
 * Supplies defaults for the IMagicEffect methods a spell may leave alone, plus dice and unit
 * helpers. Names and descriptions come from translation keys built on getSimpleName. canCast runs
 * the antimagic check, each casting component, the minimum caster level and finally
 * getCastingState, and fails at the first refusal. A spell works either through an EntitySpell
 * that calls doEffect each tick, or through a SpellData record with start, tick and end hooks.
 */
package com.prinedor.variousoddities.magic;

import com.prinedor.variousoddities.client.renderer.entity.RenderSpell;
import com.prinedor.variousoddities.entity.EntitySpell;
import com.prinedor.variousoddities.entity.IMobSpellcaster;
import com.prinedor.variousoddities.utility.VOHelper;
import com.prinedor.variousoddities.utility.registry.WorldSavedDataSpells.SpellData;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** Base of every spell, with the common defaults */
public abstract class Spell implements IMagicEffect
{
	public static final List<MagicSubType> NO_TYPES = Collections.emptyList();
	
	public Spell() { }
	
	/**
	 * Sunburst, for example, reads spell.varodd:sunburst.name.
	 */
	public String getTranslatedName() { return I18n.func_74838_a("spell.varodd:" + getSimpleName() + ".name"); }
	
	public List<String> getDescription() { return VOHelper.getStringFromNewlines(I18n.func_74838_a("spell.varodd:" + getSimpleName() + ".desc")); }
	
	public int getCastingTime() { return 10; }
	
	public int getDuration() { return 0; }
	
	/**
	 * Spells with a level-scaled duration override this; the rest fall back to the fixed value.
	 */
	public int getDuration(int casterLevel) { return getDuration(); }
	
	public List<Components> getCastingComponents() { return Arrays.asList(Components.VERBAL, Components.SOMATIC); }
	
	public ItemStack getFocusItem() { return ItemStack.field_190927_a; }
	
	/**
	 * Only the item is compared, not count or NBT, and an empty stack never matches.
	 */
	public boolean itemMatchesFocus(ItemStack stack) { return !stack.func_190926_b() && stack.func_77973_b() == getFocusItem().func_77973_b(); }
	
	public NonNullList<ItemStack> getMaterialComponents() { return NonNullList.func_191196_a(); }
	
	public NonNullList<ItemStack> getReagents() { return NonNullList.func_191196_a(); }
	
	/**
	 * An empty list, or one holding only empty stacks, needs no reagents.
	 */
	public boolean needsReagents()
	{
		for(ItemStack reagent : getReagents())
			if(!reagent.func_190926_b())
				return true;
		return false;
	}
	
	public RangeType getRangeType() { return RangeType.CLOSE; }
	
	public double getTargetRange(EntityLivingBase caster)
	{
		int casterLevel = IMagicEffect.getCasterLevelFromEntity(caster);
		// A negative entity level means none is known, so the spell's minimum is used: a level 8
		// spell gives caster level 15 and a CLOSE range of 7.5 + 0.75 × 15 = 18.75 metres.
		return getRangeType().getRange(casterLevel < 0 ? getCasterLevel(this) : casterLevel);
	}
	
	public SpawnStyle getSpawnStyle() { return SpawnStyle.HEAD; }
	
	public void setSpawnPosition(EntitySpell spell, EntityLivingBase caster) { spell.func_82149_j(caster); }
	
	public boolean allowsSpellResistance() { return false; }
	
	public boolean hasAltFire() { return true; }
	
	public boolean isDismissable() { return false; }
	
	public boolean isAlwaysDismissable() { return false; }
	
	public boolean isEditable() { return false; }
	
	public void edit(EntityPlayer player, SpellData data, World world) { }
	
	public boolean canCast(EntityLivingBase caster, ItemStack scroll)
	{
		if(MagicEffects.isInsideAntiMagic(caster))
			return false;
		for(Components component : getCastingComponents())
			if(!component.isValid(caster, this))
				return false;
		int casterLevel = IMagicEffect.getCasterLevelFromEntity(caster);
		// A caster with no known level (-1) skips this check; a caster at level 14 is refused a
		// level 8 spell, which needs 15.
		if(casterLevel > -1 && casterLevel < getCasterLevel(this))
			return false;
		return getCastingState(caster, scroll) == EnumCastingError.CASTABLE;
	}
	
	public EnumCastingError getCastingState(EntityLivingBase caster, ItemStack scroll) { return EnumCastingError.CASTABLE; }
	
	public boolean shouldSpawnEntity() { return true; }
	
	public boolean shouldHideEntity() { return false; }
	
	/**
	 * By default a record stays active until it is marked dead.
	 */
	public boolean activeFromObject(SpellData data, World world) { return !data.isDead(); }
	
	/** Called each tick of an EntitySpell carrying this spell */
	public void doEffect(Entity sourceEntity, int ticksActive, Side onSide) { }
	
	/** Called once when a SpellData record of this spell starts */
	public void doEffectStart(SpellData data, World world, Side onSide) { }
	
	/** Called each tick of a SpellData record of this spell */
	public void doEffect(SpellData data, World world, int ticksActive, Side onSide) { }
	
	public void doEffectEnd(SpellData data, World world, Side onSide) { }
	
	@SideOnly(Side.CLIENT)
	public void renderEffect(Entity sourceEntity, double x, double y, double z, float entityYaw, float partialTicks, RenderSpell rendererIn) { }
	
	@SideOnly(Side.CLIENT)
	public void renderEffect(SpellData data, int ticksActive, World world, double x, double y, double z, float yaw, float partialTicks, RenderManager manager) { }
	
	public boolean canAffectBlock(Entity sourceEntity, BlockPos pos) { return true; }
	
	/** Spell resistance: a resistant target is affected only if d20 + caster level reaches its resistance */
	public boolean canAffectEntity(EntitySpell spell, EntityLivingBase target)
	{
		// Spells that ignore resistance, and targets that are not IMobSpellcaster, always affect
		// the target.
		if(!allowsSpellResistance() || !(target instanceof IMobSpellcaster))
			return true;
		EntityLivingBase caster = spell.getOwner();
		int casterLevel = caster == null ? -1 : IMagicEffect.getCasterLevelFromEntity(caster);
		// Ties succeed: a roll of 7 plus caster level 15 gives 22, enough against resistance 22.
		// The die uses the target's random source.
		return rollDie(20, target.func_70681_au()) + (casterLevel < 0 ? getCasterLevel(this) : casterLevel) >= ((IMobSpellcaster)target).getSpellResistance();
	}
	
	/** The lowest caster level able to cast the spell */
	public static int getCasterLevel(IMagicEffect spell) { return Math.max(1, spell.getLevel() * 2 - 1); }
	
	/**
	 * 80 feet gives 24.384 metres.
	 */
	public static double feetToMetres(double feet) { return feet * 0.3048D; }
	
	/**
	 * Returns 1 to sides inclusive; nextInt rejects sides of zero or less.
	 */
	public static int rollDie(int sides, Random rand) { return 1 + rand.nextInt(sides); }
	
	/**
	 * A count of zero or less totals 0; 6d6 ranges from 6 to 36.
	 */
	public static int rollDice(int count, int sides, Random rand)
	{
		int total = 0;
		for(int i=0; i<count; i++)
			total += rollDie(sides, rand);
		return total;
	}
}
