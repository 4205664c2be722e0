package com.prinedor.variousoddities.entity.ai;

import com.prinedor.variousoddities.entity.EntityMimic;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

/** An idle mimic hops to a spot nearby and turns back into a chest there */
public class EntityAIMimicHide extends EntityAIBase
{
	private final EntityMimic theMimic;
	private final double range;
	private final int hideTime;
	private Vec3d destination;
	/** Ticks spent heading for the current spot; gives up once this reaches MAX_SEEK_TICKS */
	private int seekTicks;
	private static final int MAX_SEEK_TICKS = 1200;
	
	public EntityAIMimicHide(EntityMimic mimicIn, double rangeIn, int hideTimeIn)
	{
		this.theMimic = mimicIn;
		this.range = rangeIn;
		this.hideTime = hideTimeIn;
		this.func_75248_a(1);
	}
	
	public boolean func_75250_a()
	{
		if(theMimic.func_70638_az() != null || theMimic.func_70681_au().nextInt(200) != 0) return false;
		destination = RandomPositionGenerator.func_75463_a(theMimic, (int)range, 3);
		return destination != null;
	}
	
	public boolean func_75253_b(){ return destination != null && theMimic.func_70638_az() == null && seekTicks < MAX_SEEK_TICKS; }
	
	/** Drops any path left by wandering, which the navigator would otherwise keep steering along instead of to the spot */
	public void func_75249_e(){ theMimic.func_70661_as().func_75499_g(); seekTicks = 0; }
	
	public void func_75246_d()
	{
		++seekTicks;
		theMimic.func_70605_aq().func_75642_a(destination.field_72450_a, destination.field_72448_b, destination.field_72449_c, 1.0D);
		// Only the horizontal distance counts: the random spot may lie up to 3 blocks above or below where the mimic can stand
		if(theMimic.func_70092_e(destination.field_72450_a, theMimic.field_70163_u, destination.field_72449_c) < 2.0D && theMimic.field_70122_E)
		{
			BlockPos position = new BlockPos(theMimic);
			if(theMimic.field_70170_p.func_175623_d(position))
				theMimic.hideMimicAtPosition(position, hideTime);
			destination = null;
		}
	}
}
