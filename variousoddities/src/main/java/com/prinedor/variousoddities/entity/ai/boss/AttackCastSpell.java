/*
 * Base boss attack that casts one fixed IMagicEffect as though from a spell scroll. isValid
 * applies the optional duplicate scan and then the fire predicate. cast runs on every casting
 * update of the handler and turns the boss's look helper according to the TargetStyle. perform
 * calls castEffect, which builds a scroll stack and checks canCast. It then extracts components,
 * places a new EntitySpell by the effect's spawn style and adds it to the world. Subclasses supply
 * the priority and the cooldown, and the two chaining setters change how later checks behave.
 */
package com.prinedor.variousoddities.entity.ai.boss;

import com.google.common.base.Predicate;
import com.prinedor.variousoddities.api.event.SpellEvent;
import com.prinedor.variousoddities.entity.EntitySpell;
import com.prinedor.variousoddities.init.VOItems;
import com.prinedor.variousoddities.item.ItemSpellContainer;
import com.prinedor.variousoddities.magic.EnumCastingError;
import com.prinedor.variousoddities.magic.IMagicEffect;
import com.prinedor.variousoddities.magic.MagicEffects;
import com.prinedor.variousoddities.magic.Spell;
import com.prinedor.variousoddities.utility.bus.VOBusClient;

import java.util.List;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class AttackCastSpell implements IBossAttack
{
	/**
	 * The effect every cast uses; isValid compares spawned spells against this same instance.
	 */
	protected final IMagicEffect spellEffect;
	/**
	 * Copied onto each scroll stack built by getSpellStack.
	 */
	protected boolean inverted = false;
	private final String name;
	/**
	 * When set, FOCUS and MATERIAL components are neither checked in canCast nor extracted in
	 * castEffect.
	 */
	protected boolean ignoreComponents = false;
	protected boolean noDuplicates = false;
	private final Predicate<EntityLivingBase> fireCondition;
	protected final TargetStyle targetStyle;
	
	public AttackCastSpell(IMagicEffect spellIn)
	{
		this(spellIn, FireConditions.HAS_TARGET, TargetStyle.TARGET);
	}
	
	public AttackCastSpell(IMagicEffect spellIn, Predicate<EntityLivingBase> fireConditionIn)
	{
		this(spellIn, fireConditionIn, TargetStyle.TARGET);
	}
	
	public AttackCastSpell(IMagicEffect spellIn, Predicate<EntityLivingBase> fireConditionIn, TargetStyle styleIn)
	{
		// The default name is "cast_" followed by the effect's simple name.
		this("cast_"+spellIn.getSimpleName(), spellIn, fireConditionIn, styleIn);
	}
	
	public AttackCastSpell(String nameIn, IMagicEffect spellIn, Predicate<EntityLivingBase> fireConditionIn, TargetStyle styleIn)
	{
		this.name = nameIn;
		this.spellEffect = spellIn;
		this.targetStyle = styleIn;
		this.fireCondition = fireConditionIn;
	}
	
	public String getName(){ return name; }
	public int getCastTime(){ return spellEffect.getCastingTime(); }
	
	public boolean isValid(EntityLivingBase sourceBoss)
	{
		if(noDuplicates)
		{
			// With noDuplicates set, any EntitySpell near the boss carrying this exact effect
			// instance makes the attack invalid.
			List<EntitySpell> nearbyWalls = sourceBoss.func_130014_f_().func_175647_a(EntitySpell.class, sourceBoss.func_174813_aQ().func_186662_g(16D), new Predicate<EntitySpell>()
			{
				public boolean apply(EntitySpell input){ return input.getSpell() != null && input.getSpell() == spellEffect; }
			});
			if(!nearbyWalls.isEmpty())
				return false;
		}
		return fireCondition.apply(sourceBoss);
	}
	
	public void cast(EntityLivingBase sourceBoss, int castTime)
	{
		if(sourceBoss instanceof EntityLiving)
		{
			EntityLiving living = (EntityLiving)sourceBoss;
			EntityLookHelper ll = living.func_70671_ap();
			// NONE, and any style without a case, leaves the look helper as it is.
			switch(targetStyle)
			{
				case FEET:
					ll.func_75650_a(living.field_70165_t, living.field_70163_u, living.field_70161_v, 10F, living.func_70646_bf());
					break;
				case FLOOR:
					// Takes the unit vector from headPos toward the look helper's current
					// coordinates and moves 3 times its x and z parts from the feet position, with
					// y unchanged, giving a floor point ahead of the boss.
					Vec3d position = new Vec3d(living.field_70165_t, living.field_70163_u, living.field_70161_v);
					Vec3d headPos = position.func_72441_c(0, living.func_70047_e(), 0);
					Vec3d lookVec = new Vec3d(ll.func_180423_e(), ll.func_180422_f(), ll.func_180421_g());
					lookVec = lookVec.func_178788_d(headPos).func_72432_b();
					position = position.func_72441_c(lookVec.field_72450_a*3D, 0D, lookVec.field_72449_c*3D);
					ll.func_75650_a(position.field_72450_a, position.field_72448_b, position.field_72449_c, 10F, living.func_70646_bf());
					break;
				case TARGET:
					// With no target, the look direction is left unchanged.
					if(living.func_70638_az() != null)
						ll.func_75651_a(living.func_70638_az(), 10F, living.func_70646_bf());
					break;
				default:
					break;
			}
		}
	}
	
	/**
	 * Returns this so it can be chained onto a constructor.
	 */
	public AttackCastSpell setNoComponents()
	{
		this.ignoreComponents = true;
		return this;
	}
	
	public AttackCastSpell setNoDuplicates()
	{
		this.noDuplicates = true;
		return this;
	}
	
	/** Casts the set spell from the boss */
	public void perform(EntityLivingBase sourceBoss, int activeTime)
	{
		castEffect(sourceBoss, sourceBoss.func_130014_f_());
	}

	/**
	 * Checks anti-magic first, then each casting component, then caster level, then the effect's
	 * own casting state. Every check must pass for true.
	 */
	public boolean canCast(EntityLivingBase caster, ItemStack spellStack)
	{
		if(MagicEffects.isInsideAntiMagic(caster))
			return false;
		for(IMagicEffect.Components component : spellEffect.getCastingComponents())
		{
			switch(component)
			{
				case FOCUS:
				case MATERIAL:
					// continue skips the validity check below. Without ignoreComponents, the case
					// falls through to default and the component is checked as normal.
					if(this.ignoreComponents)
						continue;
				default:
					break;
			}
			if(!component.isValid(caster, this.spellEffect))
				return false;
		}
		// Prevent spells from being cast if caster level is too low
		int casterLevel = IMagicEffect.getCasterLevelFromEntity(caster);
		// A caster level of -1 skips this check.
		if(casterLevel > -1 && casterLevel < Spell.getCasterLevel(spellEffect))
			return false;
		// If all components were passed, read final casting state and pass result
		return this.spellEffect.getCastingState(caster, spellStack) == EnumCastingError.CASTABLE;
	}
	
	@SideOnly(Side.CLIENT)
	public void doClientVisuals(EntityLivingBase sourceBoss, double x, double y, double z, BossAttackHandler.AttackState stateIn, int ticksInState, Render<?> renderer, float partialTicks)
	{
		VOBusClient.spawnSpellcastingParticles(sourceBoss, sourceBoss.func_130014_f_(), spellEffect);
	}
	
	/**
	 * Components are extracted only after canCast has passed for all of them, so a failed check
	 * consumes nothing.
	 */
	protected void castEffect(ItemStack stack, EntityLivingBase sourceBoss, World worldIn)
	{
		if(canCast(sourceBoss, stack))
		{
			for(IMagicEffect.Components component : spellEffect.getCastingComponents())
			{
				switch(component)
				{
					case FOCUS:
					case MATERIAL:
						if(this.ignoreComponents)
							continue;
					default:
						break;
				}
				component.extractFrom(sourceBoss, this.spellEffect);
			}
			// The spawned entity gets a func_77946_l() of the stack rather than the stack itself.
			EntitySpell spellEntity = new EntitySpell(worldIn, stack.func_77946_l());
			spellEntity.setOwner(sourceBoss);
			// Position the spell appropriately
			switch(spellEffect.getSpawnStyle())
			{
				case HEAD:
					spellEntity.func_82149_j(sourceBoss);
					spellEntity.field_70163_u += sourceBoss.func_70047_e();
					break;
				case LOOK:
					RayTraceResult trace = ForgeHooks.rayTraceEyes(sourceBoss, spellEffect.getTargetRange(sourceBoss));
					// If the trace is null, the entity keeps the position it was created with.
					if(trace != null) spellEntity.func_70107_b(trace.field_72307_f.field_72450_a, trace.field_72307_f.field_72448_b, trace.field_72307_f.field_72449_c);
					break;
				case FEET:
					spellEntity.func_82149_j(sourceBoss);
					break;
				case CUSTOM:
					spellEffect.setSpawnPosition(spellEntity, sourceBoss);
					break;
			}
			// The entity is added only when field_72995_K is false, the posted SpellCastEvent is
			// not cancelled and the entity is outside anti-magic.
			if(!worldIn.field_72995_K && !MinecraftForge.EVENT_BUS.post(new SpellEvent.SpellCastEvent(this.spellEffect, spellEntity, sourceBoss)) && !MagicEffects.isInsideAntiMagic(spellEntity))
				worldIn.func_72838_d(spellEntity);
		}
	}
	
	/** Uses standard scroll ItemStack containing set spell */
	protected void castEffect(EntityLivingBase sourceBoss, World worldIn)
	{
		// Null effect or boss makes this a no-op.
		if(spellEffect == null || sourceBoss == null) return;
		castEffect(getSpellStack(), sourceBoss, worldIn);
	}
	
	/**
	 * Builds a fresh scroll stack on every call, with the effect and the inverted flag written
	 * into it.
	 */
	protected ItemStack getSpellStack()
	{
		ItemStack stack = new ItemStack(VOItems.SPELL_SCROLL);
		ItemSpellContainer.setSpell(stack, spellEffect);
		ItemSpellContainer.setInverted(stack, inverted);
		return stack;
	}
	
	/**
	 * Unlike castEffect, this path uses the effect's own canCast. It therefore ignores
	 * ignoreComponents and the caster level check, and it extracts every component. The spell
	 * always starts at eye height with field_70125_A set to -90F.
	 */
	protected void castEffectAtPosition(EntityLivingBase sourceBoss, World worldIn)
	{
		ItemStack stack = getSpellStack();
		if(spellEffect.canCast(sourceBoss, stack))
		{
			for(IMagicEffect.Components component : spellEffect.getCastingComponents())
				component.extractFrom(sourceBoss, this.spellEffect);
			EntitySpell spellEntity = new EntitySpell(worldIn, stack.func_77946_l());
			spellEntity.setOwner(sourceBoss);
			spellEntity.func_82149_j(sourceBoss);
			spellEntity.field_70163_u += sourceBoss.func_70047_e();
			spellEntity.field_70125_A = -90F;
			if(!worldIn.field_72995_K && !MinecraftForge.EVENT_BUS.post(new SpellEvent.SpellCastEvent(this.spellEffect, spellEntity, sourceBoss)) && !MagicEffects.isInsideAntiMagic(spellEntity))
				worldIn.func_72838_d(spellEntity);
		}
	}
	
	/**
	 * Picks where cast points the boss's look helper while casting.
	 */
	public enum TargetStyle { FLOOR, FEET, NONE, TARGET }
	
	public static class FireConditions{
		/**
		 * Players always pass. Other EntityLiving instances pass only with a non-null
		 * func_70638_az, and any other type fails.
		 */
		public static final Predicate<EntityLivingBase> HAS_TARGET = new Predicate<EntityLivingBase>()
		{
			public boolean apply(EntityLivingBase input){ 
				return input instanceof EntityPlayer
						|| (input instanceof EntityLiving && ((EntityLiving)input).func_70638_az() != null);
			}
		};
	}
}
