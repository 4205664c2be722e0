/*
 * An AI task that wanders an EntitySkull by picking a random point within 8 blocks on each axis.
 * The point is dropped onto the ground if it is air, or lifted out of solid blocks, then raised a
 * little within the headroom below any ceiling. The result goes to the skull's move helper only
 * when the skull has a clear line to it. The task starts when the move helper is idle or, on a
 * 1-in-30 roll, when the current target is under 1 or over 3600 away. It acts once per start,
 * since continuing returns false.
 */
package com.prinedor.variousoddities.entity.ai;

import com.prinedor.variousoddities.entity.EntitySkull;

import java.util.Random;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class EntityAISkullFly extends EntityAIBase
{
	private final EntitySkull theSkull;
	private final Random theRNG;
	
	public EntityAISkullFly(EntitySkull skull)
	{
		this.theSkull = skull;
		this.theRNG = skull.func_70681_au();
		// Mutex bit 1 keeps tasks that share that bit from running alongside this one.
		this.func_75248_a(1);
	}
	
	public boolean func_75250_a()
	{
		EntityMoveHelper theHelper = this.theSkull.func_70605_aq();
		if (!theHelper.func_75640_a())
			return true;
		else if (this.theRNG.nextInt(30) == 0)
		{
			double distance = this.theSkull.func_70011_f(theHelper.func_179917_d(), theHelper.func_179919_e(), theHelper.func_179918_f());
			return distance < 1.0D || distance > 3600.0D;
		}
		else
			return false;
	}
	
	public boolean func_75253_b(){return false;}
	
	public void func_75249_e()
	{
		BlockPos destination = this.getRandomDestination();
		if(destination != null)
			this.theSkull.func_70605_aq().func_75642_a((double)destination.func_177958_n() + 0.5D, (double)destination.func_177956_o() + 0.5D, (double)destination.func_177952_p() + 0.5D, 4.0D);
	}
	
	private BlockPos getRandomDestination()
	{
		// Generate a position near the skull
		float maxDist = 8.0f;
		double destX = this.theSkull.field_70165_t + (this.theRNG.nextDouble() * 2.0D - 1.0D) * maxDist;
		double destY = this.theSkull.field_70163_u + (this.theRNG.nextDouble() * 2.0D - 1.0D) * maxDist;
		double destZ = this.theSkull.field_70161_v + (this.theRNG.nextDouble() * 2.0D - 1.0D) * maxDist;
		// Y is clamped to at least 1 before the block checks.
		BlockPos destination = new BlockPos(destX, Math.max(1.0D, destY), destZ);
		World theWorld = this.theSkull.field_70170_p;
		// An air spot drops to where a ray straight down to y 0 first hits a block, and it stays
		// put if nothing is hit.
		if(theWorld.func_175623_d(destination))
		{
			// Make sure it doesn't generate in mid air
			RayTraceResult trace = theWorld.func_72933_a(new Vec3d(destX, destination.func_177956_o(), destZ), new Vec3d(destX, 0, destZ));
			if(trace != null && trace.field_72313_a == RayTraceResult.Type.BLOCK)
				destination = new BlockPos(destX, trace.field_72307_f.field_72448_b, destZ);
		}
		else
		{
			// Make sure it doesn't fly into blocks
			while(!theWorld.func_175623_d(destination))
			{
				destination = destination.func_177982_a(0, 1, 0);
			}
		}
		
		// Calculate maximum altitude above destination
		double headRoom = 255.0 - destination.func_177956_o();
		if(!theWorld.func_175710_j(destination))
		{
			// Find the nearest ceiling
			double maxAlt = 255.0;
			RayTraceResult trace = theWorld.func_72933_a(new Vec3d(destX, destination.func_177956_o(), destZ), new Vec3d(destX, 255.0D, destZ));
			if(trace != null && trace.field_72313_a == RayTraceResult.Type.BLOCK)
				maxAlt = Math.min(maxAlt, trace.field_72307_f.field_72448_b);
			headRoom = maxAlt - destination.func_177956_o();
		}
		
		// The spot rises by min(2, headroom) minus 0.47, and the integer BlockPos floors it: at y
		// 64 with 10 headroom this gives 65.53 and then 65.
		destination = destination.func_177963_a(0.0D, Math.min(2.0D, headRoom) - 0.47D, 0.0D);
		// A destination hidden from the skull's eye is discarded as null.
		if(this.canSkullSeePosition(destination))
			return destination;
		else
			return null;
	}
	
	public boolean canSkullSeePosition(BlockPos position)
	{
		Vec3d skullPos = new Vec3d(theSkull.field_70165_t, theSkull.field_70163_u + (double)theSkull.func_70047_e(), theSkull.field_70161_v);
		Vec3d blockPos = new Vec3d((double)position.func_177958_n() + 0.5D, (double)position.func_177956_o() + 0.5D, (double)position.func_177952_p() + 0.5D);
		// A null trace means no block with a bounding box lies between the eye and the block
		// centre.
		return theSkull.field_70170_p.func_147447_a(skullPos, blockPos, false, true, false) == null;
	}
}
