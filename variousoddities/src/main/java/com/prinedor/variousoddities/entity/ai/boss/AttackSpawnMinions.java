/*
 * Gives bosses an attack that tops up their minions. It is valid while fewer than the maximum are
 * within the count range. Performing it creates enough minions to reach the maximum, scatters them
 * at random within the spawn range and gives them the boss's current target. Subclasses supply the
 * ranges, the count, the minion class and the factory. The attack has priority 3, 40 cast ticks
 * and a 600-tick cooldown.
 */
package com.prinedor.variousoddities.entity.ai.boss;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/** Summons minions around the boss while fewer than the most it may have are near */
public abstract class AttackSpawnMinions implements IBossAttack
{
	/** Square of the distance within which minions are counted */
	public abstract double getCountRange();
	
	/**
	 * A plain radius, unlike the squared count range.
	 */
	public abstract double getSpawnRange();
	
	public abstract int getMaxCount();
	
	public abstract Class<? extends EntityLivingBase> getMinionClass();
	
	public abstract EntityLiving createMinion(World worldIn, EntityLivingBase sourceBoss);
	
	public String getName() { return "spawn_minions"; }
	
	public int getPriority() { return 3; }
	
	public int getCastTime() { return 40; }
	
	public int getCooldown() { return 600; }
	
	public int countMinions(EntityLivingBase sourceBoss)
	{
		int count = 0;
		// The search box uses the square root of the squared range, and the exact squared test
		// then drops entities in the box corners. A count range of 64 gives an 8-block box and an
		// 8-block sphere.
		for(EntityLivingBase minion : sourceBoss.func_130014_f_().func_72872_a(getMinionClass(), sourceBoss.func_174813_aQ().func_186662_g(Math.sqrt(getCountRange()))))
			if(minion.func_70068_e(sourceBoss) <= getCountRange())
				count++;
		return count;
	}
	
	public boolean isValid(EntityLivingBase sourceBoss) { return countMinions(sourceBoss) < getMaxCount(); }
	
	public void perform(EntityLivingBase sourceBoss, int activeTime)
	{
		World world = sourceBoss.func_130014_f_();
		// Minions are counted again at perform time, so any that arrived or died during casting
		// change how many are made. With a maximum of 5 and 2 nearby, three are spawned.
		for(int count = countMinions(sourceBoss); count < getMaxCount(); count++)
		{
			EntityLiving minion = createMinion(world, sourceBoss);
			double angle = sourceBoss.func_70681_au().nextDouble() * Math.PI * 2D;
			double dist = sourceBoss.func_70681_au().nextDouble() * getSpawnRange();
			// Minions spawn at the boss's height in any direction. The distance is drawn uniformly
			// up to the spawn range, so minions bunch more thickly near the boss.
			minion.func_70012_b(sourceBoss.field_70165_t + Math.cos(angle) * dist, sourceBoss.field_70163_u, sourceBoss.field_70161_v + Math.sin(angle) * dist, sourceBoss.func_70681_au().nextFloat() * 360F, 0F);
			if(sourceBoss instanceof EntityLiving)
				minion.func_70624_b(((EntityLiving)sourceBoss).func_70638_az());
			world.func_72838_d(minion);
		}
	}
}
