/*
 * A boss attack that summons EntityLightling minions, up to 2 of them, using a spawn range of 8.0
 * and a count range of 8.0*8.0 = 64.0; each minion is built fresh in the given world and the boss
 * argument is ignored.
 */
package com.prinedor.variousoddities.entity.ai.boss;

import com.prinedor.variousoddities.entity.passive.EntityLightling;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class AttackPatronKirinLightlings extends AttackSpawnMinions
{

	@Override
	public double getCountRange() { return 8.0D*8.0D; }

	@Override
	public double getSpawnRange() { return 8.0D; }

	@Override
	public int getMaxCount() { return 2; }
	
	@Override
	public Class<? extends EntityLivingBase> getMinionClass() { return EntityLightling.class; }

	@Override
	public EntityLiving createMinion(World worldIn, EntityLivingBase sourceBoss) { return new EntityLightling(worldIn); }

}
