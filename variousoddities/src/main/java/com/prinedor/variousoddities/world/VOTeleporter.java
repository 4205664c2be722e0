/*
 * Teleports an entity to fixed coordinates on the server, either within its own dimension or
 * through Forge's dimension change, with this teleporter placing it.
 */
package com.prinedor.variousoddities.world;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ITeleporter;

/** Moves an entity to an exact position, in another dimension if need be */
public class VOTeleporter implements ITeleporter
{
	private final double posX, posY, posZ;
	
	private VOTeleporter(double x, double y, double z)
	{
		this.posX = x;
		this.posY = y;
		this.posZ = z;
	}
	
	public void placeEntity(World world, Entity entity, float yaw)
	{
		// Zeroes motion so the entity arrives without its old velocity; its pitch is kept.
		entity.field_70159_w = entity.field_70181_x = entity.field_70179_y = 0D;
		entity.func_70012_b(posX, posY, posZ, yaw, entity.field_70125_A);
	}
	
	public static void teleportToDimension(Entity entity, int dimension, double x, double y, double z)
	{
		// Calls on the client do nothing.
		if(entity.field_70170_p.field_72995_K)
			return;
		if(entity.field_71093_bK == dimension)
			entity.func_70634_a(x, y, z);
		else
		{
			// When null comes back there is no entity to reposition.
			Entity moved = entity.changeDimension(dimension, new VOTeleporter(x, y, z));
			if(moved != null)
				moved.func_70634_a(x, y, z);
		}
	}
}
