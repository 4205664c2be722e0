/*
 * Plain block of Material.field_151595_p, named "whale_flesh" unless another name is given.
 */
package com.prinedor.variousoddities.block;

import net.minecraft.block.material.Material;

public class BlockWhale extends BlockVO
{	
	public BlockWhale()
	{
		this("whale_flesh");
	}
	
	public BlockWhale(String nameIn)
	{
		super(nameIn, Material.field_151595_p);
	}
}
