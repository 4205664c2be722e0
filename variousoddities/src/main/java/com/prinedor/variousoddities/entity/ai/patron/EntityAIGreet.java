/*
 * Makes a creature pick a random player it can see and reach, walk to within 3 blocks, and face
 * them with small head movements for GREET_DURATION ticks. Afterwards it stores the world time per
 * player in greetMap, so that player is skipped until GREET_DELAY ticks pass. greetMap is written
 * only in the reset, and only if the player was reached.
 */
package com.prinedor.variousoddities.entity.ai.patron;

import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.util.math.Vec3d;

public class EntityAIGreet extends EntityAIBase
{
	/**
	 * Both counts are in ticks: GREET_DELAY is compared against differences of func_82737_E
	 * values.
	 */
	private static final int GREET_DURATION = 100, GREET_DELAY = 72000;
	private Map<EntityPlayer, Long> greetMap = new HashMap<>();
	private final EntityCreature theCreature;
	private final PathNavigate theNavigator;
	private final float probability;
	private EntityPlayer targetPlayer = null;
	private int greetTimer = GREET_DURATION;
	private float lookOff = 0F;
	private boolean greeted = false;
	
	public EntityAIGreet(EntityCreature creatureIn) {
		this(creatureIn, 0.45F);
	}
	
	public EntityAIGreet(EntityCreature creatureIn, float probabilityIn)
	{
		this.theCreature = creatureIn;
		this.theNavigator = creatureIn.func_70661_as();
		this.probability = probabilityIn;
		this.func_75248_a(3);
	}
	
	/** Returns whether the EntityAIBase should begin execution. */
	public boolean func_75250_a()
	{
		// probability is the chance to go on: with the default 0.45, a nextFloat above it ends
		// about 55% of checks before any search.
		if(theCreature.func_70638_az() != null || theCreature.func_70681_au().nextFloat() > probability)
			return false;
		
		List<EntityPlayer> players = theCreature.func_130014_f_().<EntityPlayer>func_175647_a(EntityPlayer.class, theCreature.func_174813_aQ().func_186662_g(16D), new Predicate<EntityPlayer>()
		{
			public boolean apply(EntityPlayer input)
			{
				return input.func_70089_S() && !input.func_175149_v() && theCreature.func_70685_l(input);
			}
		});
		
		if(players.isEmpty())
			return false;
		
		long currentTime = theCreature.func_130014_f_().func_82737_E();
		
		// maxDist is squared to compare against func_177951_i from func_180486_cf; a
		// func_110174_bM of 10 gives 12 squared, 144. That home test applies only when
		// func_110175_bO is true.
		float maxDist = theCreature.func_110174_bM() + 2F;
		maxDist *= maxDist;
		
		List<EntityPlayer> newVisitors = new ArrayList<>();
		for(EntityPlayer visitor : players)
		{
			if(theNavigator.func_75494_a(visitor) == null || (theCreature.func_110175_bO() && theCreature.func_180486_cf().func_177951_i(visitor.func_180425_c()) > maxDist))
				continue;
			// A player qualifies if never greeted or greeted at least GREET_DELAY ticks ago:
			// greeted at 1000, they qualify again from 73000.
			if(!greetMap.containsKey(visitor) || currentTime - greetMap.get(visitor).longValue() >= GREET_DELAY)
				newVisitors.add(visitor);
		}
		
		if(newVisitors.isEmpty())
			return false;
		
		this.targetPlayer = newVisitors.get(theCreature.func_70681_au().nextInt(newVisitors.size()));
		return targetPlayer != null;
	}
	
	/** Returns whether an in-progress EntityAIBase should continue executing */
	public boolean func_75253_b()
	{
		return targetPlayer != null && greetTimer > 0;
	}
	
	/** Resets the task */
	public void func_75251_c()
	{
		if(targetPlayer != null && greeted)
		{
			greetMap.put(targetPlayer, theCreature.func_130014_f_().func_82737_E());
			this.greeted = false;
		}
		this.targetPlayer = null;
		this.greetTimer = GREET_DURATION;
		this.lookOff = 0F;
	}
	
	/** Execute a one shot task or start executing a continuous task */
	public void func_75249_e()
	{
		// A path is only started from more than 3 away; closer, the update greets at once.
		if(theCreature.func_70032_d(targetPlayer) > 3D)
		{
			this.theNavigator.func_75497_a(targetPlayer, 1D);
		}
	}
	
	/** Keep ticking a continuous task that has already been started */
	public void func_75246_d()
	{
		if(theCreature.func_70032_d(targetPlayer) <= 3D)
		{
			talkAnim(targetPlayer);
			this.theNavigator.func_75499_g();
			this.greeted = true;
			// greetTimer falls only while within 3 blocks or while no path exists, so the walk
			// there does not use up the greeting.
			--greetTimer;
		}
		else if (this.theNavigator.func_75500_f())
		{
			// No current path to the player, so face them and continue.
			theCreature.func_70671_ap().func_75651_a(targetPlayer, 10.0F, theCreature.func_70646_bf());
			if(theNavigator.func_75494_a(targetPlayer) != null)
				// Give it another chance
				theNavigator.func_75497_a(targetPlayer, 1D);
			else
				// Decrement the counter so retrying eventually stops
				--greetTimer;
		}
	}
	
	public void talkAnim(EntityLivingBase target)
	{
		// Every 5 ticks the vertical look offset is rolled again: 1 in 4 back to eye level,
		// otherwise a value from -0.5 to 0.5.
		if(greetTimer % 5 == 0)
		{
			if(theCreature.func_70681_au().nextInt(4) == 0)
				this.lookOff = 0F;
			else
				this.lookOff = theCreature.func_70681_au().nextFloat() - 0.5F;
		}
		Vec3d eyePos = new Vec3d(target.field_70165_t, target.field_70163_u + target.func_70047_e() + lookOff, target.field_70161_v);
		theCreature.func_70671_ap().func_75650_a(eyePos.field_72450_a, eyePos.field_72448_b, eyePos.field_72449_c, 10.0F, theCreature.func_70646_bf());
	}
}
