/*
 * Hive creep that does everything BlockHiveCreep does and also passes 0.5F to func_149715_a.
 */
package com.prinedor.variousoddities.block.hive;

import net.minecraft.block.material.MapColor;

/** Creep that glows */
public class BlockHiveCreepLight extends BlockHiveCreep
{
	public BlockHiveCreepLight(String nameIn, MapColor colorIn)
	{
		super(nameIn, colorIn);
		func_149715_a(0.5F);
	}
}
