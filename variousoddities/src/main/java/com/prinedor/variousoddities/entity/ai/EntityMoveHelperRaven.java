/*
 * Steers an EntityRaven: while it reports flying, this class aims and paces its movement toward
 * the stored target, and otherwise it passes control to the inherited ground logic. The
 * constructor keeps the raven for the flying check, and getDestination exposes the target
 * coordinates.
 */
package com.prinedor.variousoddities.entity.ai;

import com.prinedor.variousoddities.entity.passive.EntityRaven;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;

public class EntityMoveHelperRaven extends EntityMoveHelper
{
	final EntityRaven theRaven;
	
	public EntityMoveHelperRaven(EntityRaven ravenIn)
	{
		super(ravenIn);
		this.theRaven = ravenIn;
	}
	
	@Override
	public void func_75641_c()
	{
		if(theRaven.getIsFlying())
		{
			this.field_75648_a.func_189654_d(true);
			
			// MOVE_TO is reset to WAIT at once, so each request is acted on for one call only.
			if(this.field_188491_h == EntityMoveHelper.Action.MOVE_TO)
			{
				this.field_188491_h = EntityMoveHelper.Action.WAIT;
				double vecX = this.field_75646_b - this.field_75648_a.field_70165_t;
				double vecY = this.field_75647_c - this.field_75648_a.field_70163_u;
				double vecZ = this.field_75644_d - this.field_75648_a.field_70161_v;
				// This is the squared length, so the threshold below is in squared units too.
				double dist = vecX * vecX + vecY * vecY + vecZ * vecZ;
				
				if (dist < 2.500000277905201E-7D)
				{
					this.field_75648_a.func_70657_f(0.0F);
					this.field_75648_a.func_191989_p(0.0F);
					return;
				}
				
				float yaw = (float)(MathHelper.func_181159_b(vecZ, vecX) * (180D / Math.PI)) - 90.0F;
		        this.field_75648_a.field_70177_z = this.func_75639_a(this.field_75648_a.field_70177_z, yaw, 10.0F);
				
		        // For example, a factor of 1.0 and an attribute value of 0.25 give 0.375.
		        float moveSpeed = (float)(this.field_75645_e * this.field_75648_a.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e() * 1.5D);
		        this.field_75648_a.func_70659_e(moveSpeed);
		        // Vertical speed is the full moveSpeed up, the full moveSpeed down, or zero,
		        // following the sign of vecY.
		        this.field_75648_a.func_70657_f((float)(moveSpeed * Math.signum(vecY)));
			}
			else
			{
				this.field_75648_a.func_70657_f(0.0F);
				this.field_75648_a.func_191989_p(0.0F);
			}
		}
		else
		{
			this.field_75648_a.func_189654_d(false);
			super.func_75641_c();
		}
	}
	
	/**
	 * BlockPos floors each coordinate, so 3.7 becomes 3 and -0.5 becomes -1.
	 */
	public BlockPos getDestination(){ return new BlockPos(this.field_75646_b, this.field_75647_c, this.field_75644_d); }
}
