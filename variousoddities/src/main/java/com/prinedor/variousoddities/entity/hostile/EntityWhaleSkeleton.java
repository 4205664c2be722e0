/*
 * Whale variant that reports the UNDEAD creature attribute and registers no extra data values.
 */
package com.prinedor.variousoddities.entity.hostile;

import com.prinedor.variousoddities.entity.AbstractWhale;

import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.world.World;

public class EntityWhaleSkeleton extends AbstractWhale
{
	public EntityWhaleSkeleton(World worldIn)
	{
		super(worldIn);
	}

	@Override
	public void initDataWatcherValues(){ }
	
    public EnumCreatureAttribute func_70668_bt(){ return EnumCreatureAttribute.UNDEAD; }
}
