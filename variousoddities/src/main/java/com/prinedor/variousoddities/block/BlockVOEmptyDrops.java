/*
 * A BlockVO that passes its name, material and map colour straight through and returns 0 from
 * func_149745_a whatever the Random gives.
 */
package com.prinedor.variousoddities.block;

import java.util.Random;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;

/** A block that drops nothing when broken */
public class BlockVOEmptyDrops extends BlockVO
{
	public BlockVOEmptyDrops(String nameIn, Material materialIn, MapColor mapColorIn)
	{
		super(nameIn, materialIn, mapColorIn);
	}
	
	public int func_149745_a(Random random){ return 0; }
}
