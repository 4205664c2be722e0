/*
 * Boss attack that spawns raptor minions and sets each one on a randomly chosen nearby creature.
 * isValid needs the boss to have a target (when it is an EntityLiving) and fewer than 5 raptors in
 * range. perform builds the minion group and then the target list; if no targets are found,
 * nothing spawns.
 */
package com.prinedor.variousoddities.entity.ai.boss;

import com.prinedor.variousoddities.entity.hostile.AbstractRaptor;
import com.prinedor.variousoddities.entity.hostile.EntityMegaraptor;
import com.prinedor.variousoddities.entity.hostile.EntityVelociraptor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class AttackSpawnRaptors implements IBossAttack{
	private static final double RANGE = 16D;
	
	public String getName(){ return "spawn_raptors"; }
	public int getPriority(){ return 4; }
	public int getCastTime(){ return 100; }
	public int getCooldown(){ return 600; }
	
	public boolean isValid(EntityLivingBase sourceBoss)
	{
		if(sourceBoss instanceof EntityLiving && ((EntityLiving)sourceBoss).func_70638_az() == null)
			return false;
		// The search box uses RANGE*1.5, so 24 in each direction. A fifth raptor already present
		// blocks the attack.
		return sourceBoss.func_130014_f_().func_72872_a(AbstractRaptor.class, sourceBoss.func_174813_aQ().func_186662_g(RANGE*1.5D)).size() < 5;
	}
	
	public void perform(EntityLivingBase sourceBoss, int activeTime)
	{
		World world = sourceBoss.func_130014_f_();
		List<AbstractRaptor> minions = new ArrayList<>();
		
		// One chance in three gives a velociraptor plus a megaraptor; otherwise three
		// velociraptors spawn.
		if(sourceBoss.func_70681_au().nextInt(3) == 0)
		{
			minions.add(new EntityVelociraptor(world)); minions.add(new EntityMegaraptor(world));
		}
		else
		{
			for(int i=0;i<3;++i)
			{
				minions.add(new EntityVelociraptor(world));
			}
		}
		
		List<EntityLivingBase> targets = new ArrayList<EntityLivingBase>(world.func_72872_a(EntityPlayer.class, sourceBoss.func_174813_aQ().func_186662_g(RANGE*1.5D)));
		targets.addAll(world.func_72872_a(EntityTameable.class, sourceBoss.func_174813_aQ().func_186662_g(RANGE*1.5D)));
		targets.addAll(world.func_72872_a(EntityVillager.class, sourceBoss.func_174813_aQ().func_186662_g(RANGE*1.5D)));
		// Adds the boss's own target a second time when it is already in the list, doubling its
		// odds. For example, with 3 candidates including it, the list grows to 4 and it is picked
		// 2 times in 4.
		if(targets.contains(((EntityLiving)sourceBoss).func_70638_az()))
			targets.add(((EntityLiving)sourceBoss).func_70638_az());
		if(targets.isEmpty())
			return;
		
		for(AbstractRaptor raptor : minions)
		{
			// Each raptor starts at the boss's position raised by 0.5, facing a random angle from
			// 0 to 360.
			raptor.func_70080_a(sourceBoss.field_70165_t, sourceBoss.field_70163_u+0.5D, sourceBoss.field_70161_v, 360F * sourceBoss.func_70681_au().nextFloat(), 0F);
			raptor.func_70624_b(targets.get(sourceBoss.func_70681_au().nextInt(targets.size())));
			world.func_72838_d(raptor);
		}
	}
}
