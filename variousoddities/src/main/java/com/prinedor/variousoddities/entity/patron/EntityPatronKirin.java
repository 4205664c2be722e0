/*
 * Implements a Kirin patron that deals in pacts. On the server, a right-click marks the player as
 * its current interest and opens GUI 25 for this entity, and interaction times are kept per player
 * UUID. It heals from one damage source, sometimes calls lightning onto itself, adds two attacks
 * to the inherited boss handler, and runs greeting, following, block-examining and trading
 * behaviours through a controller that applies only while func_70638_az() is null. isTalking reads
 * the same buyingPlayer field that a right-click sets, so further right-clicks go to the
 * superclass until setCurrentInterest(null) clears it.
 */
package com.prinedor.variousoddities.entity.patron;

import com.google.common.base.Predicate;
import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.entity.ai.boss.AttackCastSpellSunburst;
import com.prinedor.variousoddities.entity.ai.boss.AttackPatronKirinLightlings;
import com.prinedor.variousoddities.entity.ai.boss.BossAttackHandler;
import com.prinedor.variousoddities.entity.ai.controller.EntityController;
import com.prinedor.variousoddities.entity.ai.patron.EntityAIExamineBlock;
import com.prinedor.variousoddities.entity.ai.patron.EntityAIGreet;
import com.prinedor.variousoddities.entity.ai.patron.EntityAILookFollow;
import com.prinedor.variousoddities.entity.ai.patron.EntityAIPatronLookAtCustomer;
import com.prinedor.variousoddities.entity.ai.patron.EntityAIPatronTradePlayer;
import com.prinedor.variousoddities.init.VOItems;
import com.prinedor.variousoddities.item.ItemPactStarter;
import com.prinedor.variousoddities.pact.DefaultPacts;
import com.prinedor.variousoddities.pact.Pact;
import com.prinedor.variousoddities.pact.PactHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class EntityPatronKirin extends EntityArchFey implements IPactPatron
{
	/**
	 * Holds the time of the last recorded interaction per player UUID; a player has no entry until
	 * setLastInteraction is called.
	 */
	private Map<UUID,Long> interactionTimer = new HashMap<UUID,Long>();
	/**
	 * Holds the player being dealt with; a non-null value makes isTalking true.
	 */
	private EntityPlayer buyingPlayer = null;
	
	public EntityPatronKirin(World worldIn)
	{
		super(worldIn);
		func_70105_a(0.6F, 1.999F);
	}

	public void initBaseAI()
	{
		field_70714_bg.func_75776_a(6, new EntityAIGreet(this));
		field_70714_bg.func_75776_a(7, new EntityAILookFollow(this, 0.4F));
		// These three tasks match the ones ControllerPassive adds at the same priority numbers.
		field_70714_bg.func_75776_a(7, new EntityAIExamineBlock(this, 16, 8, Blocks.field_150362_t, Blocks.field_150361_u));
	}

	public void initDataWatcherValues(){ }
	
	protected void addControllers()
	{
		addController(new ControllerKirin.ControllerPassive(1, this));
	}
	
	/**
	 * Eye height is a fixed 0.935 of field_70131_O.
	 */
	public float func_70047_e(){ return field_70131_O * 0.935f; }
	
	public boolean func_70097_a(DamageSource source, float amount)
    {
    	// Damage from DamageSource.field_180137_b heals by the same amount and reports no damage
    	// taken; every other source goes to the superclass.
    	if(source == DamageSource.field_180137_b)
    	{
    		func_70691_i(amount);
    		return false;
    	}
    	return super.func_70097_a(source, amount);
    }
    
    protected void func_70619_bc()
    {
		World theWorld = func_130014_f_();
    	// Acts on the server only, when func_175678_i holds for its position and either
    	// func_70090_H or func_175727_C does. A 1 in 200 roll then gives about one bolt per 200
    	// qualifying calls, striking at its own coordinates.
    	if(!theWorld.field_72995_K && theWorld.func_175678_i(func_180425_c()) && (func_70090_H() || theWorld.func_175727_C(func_180425_c())) && func_70681_au().nextInt(200) == 0)
    	{
    		theWorld.func_72942_c(new EntityLightningBolt(theWorld, this.field_70165_t, this.field_70163_u, this.field_70161_v, false));
    	}
    	super.func_70619_bc();
    }
	
	public boolean func_184645_a(EntityPlayer player, EnumHand hand)
	{
		// A dead entity, one that is already talking, or a player for whom func_70093_af is true
		// goes straight to the superclass.
		if(func_70089_S() && !isTalking() && !player.func_70093_af())
		{
			if(hand == EnumHand.MAIN_HAND)
				player.func_71029_a(StatList.field_188074_H);
			if(!field_70170_p.field_72995_K)
			{
				this.setCurrentInterest(player);
				openGUI(player);
				// The server returns false after opening the GUI, while the client falls through
				// to the superclass.
				return false;
			}
			return super.func_184645_a(player, hand);
		}
		else
			return super.func_184645_a(player, hand);
	}

	public void openGUI(EntityPlayer playerEntity)
	{
		// Sends GUI id 25 with this entity's id in the x slot and 0 for y and z.
		if (!this.field_70170_p.field_72995_K)
			playerEntity.openGui(VariousOddities.instance, 25, this.field_70170_p, func_145782_y(), 0, 0);
	}
	
	public Pact getAssociatedPact(){ return PactHandler.getPact(DefaultPacts.KIRIN); }

	/**
	 * Builds a new drink stack on each call and passes it through setCanUse with the player before
	 * returning it.
	 */
	public ItemStack getPactItem(EntityPlayer player){ return ItemPactStarter.setCanUse(new ItemStack(VOItems.PACT_DRINK), player); }
	
	public long getLastInteraction(EntityPlayer player)
	{
		// Returns -1 for a player with no entry.
		if(!interactionTimer.containsKey(player.func_110124_au()))
			return -1;
		return interactionTimer.get(player.func_110124_au());
	}
	
	/**
	 * Overwrites any earlier entry for that player with func_82737_E of the current world.
	 */
	public void setLastInteraction(EntityPlayer player){ interactionTimer.put(player.func_110124_au(), func_130014_f_().func_82737_E()); }
	
	public boolean isTalking(){ return getCurrentInterest() != null; }
	
	public void setCurrentInterest(@Nullable EntityPlayer player){ buyingPlayer = player; }
	
	public EntityPlayer getCurrentInterest(){ return buyingPlayer; }
	
	@Override
	public BossAttackHandler createNewHandler()
	{
		// Keeps the inherited handler's attacks and adds the lightlings attack and a sunburst cast
		// built with setNoComponents.
		BossAttackHandler handler = super.createNewHandler();
		handler.addAttack(new AttackPatronKirinLightlings());
		handler.addAttack(new AttackCastSpellSunburst().setNoComponents());
		return handler;
	}
	
	private static class ControllerKirin
	{
		public static class ControllerPassive extends EntityController<EntityPatronKirin>
		{
			public ControllerPassive(int priorityIn, EntityPatronKirin entity)
			{
				super(priorityIn, entity, new Predicate<EntityPatronKirin>()
				{
					@Override
					public boolean apply(EntityPatronKirin input) { return input.func_70638_az() == null; }
				});
				// Looking at the customer and trading both take priority 1, apart from the 6 and 7
				// used by the other three behaviours.
				addBehaviour(1, new EntityAIPatronLookAtCustomer(entity));
				addBehaviour(1, new EntityAIPatronTradePlayer(entity));
				addBehaviour(6, new EntityAIGreet(entity));
				addBehaviour(7, new EntityAILookFollow(entity, 0.4F));
				addBehaviour(7, new EntityAIExamineBlock(entity, 16, 8, Blocks.field_150362_t, Blocks.field_150361_u));
			}
		}
	}
}
