/*
 * Overrides the parent's rolled type once it is registered: one skull in ten becomes a viewer, the
 * rest players.
 */
package com.prinedor.variousoddities.entity;

import net.minecraft.world.World;

/** A floating skull with a player's head */
public class EntitySkullPlayer extends EntitySkull
{
	public EntitySkullPlayer(World worldIn)
	{
		super(worldIn);
	}
	
	public void func_70088_a()
	{
		super.func_70088_a();
		setSkullType(this.field_70146_Z.nextInt(10) == 0 ? EnumSkullType.VIEWER : EnumSkullType.PLAYER);
	}
}
