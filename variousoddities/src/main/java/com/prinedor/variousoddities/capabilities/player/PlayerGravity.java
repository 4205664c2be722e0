package com.prinedor.variousoddities.capabilities.player;

import com.prinedor.variousoddities.world.gen.provider.WorldProviderVO;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 *	Handles player-specific functions regarding different server-side planet gravity
 */
public class PlayerGravity
{
	private final EntityLivingBase entity;
	
	private double prevMotionY = 0D;
	private float prevFallDistance = 0F;
	
	public PlayerGravity(EntityLivingBase entityIn)
	{
		this.entity = entityIn;
	}
	
	public void onUpdate()
	{
		// Both deltas are measured against the values saved at the end of the previous update.
		double deltaY = entity.field_70181_x - prevMotionY;
		float deltaFall = entity.field_70143_R - prevFallDistance;
		
		// If the entity is falling
		if(isFalling())
		{
			World world = entity.func_130014_f_();
			// If the entity has a world with a custom gravity provider and is moving vertically
			if(world != null && world.field_73011_w instanceof WorldProviderVO && (Math.abs(entity.field_70181_x) != 0 || Math.abs(prevMotionY) !=0))
			{
				WorldProviderVO provider = (WorldProviderVO)world.field_73011_w;
				float gravity = provider.getGravity();
				
				// If the player is affected but gravity is not normal
				if(gravity != 1.0F && affectedByGravity() && deltaY < 0)
				{
					entity.field_70181_x = prevMotionY + (deltaY * gravity);
					entity.func_70091_d(MoverType.SELF, 0, (deltaY * gravity), 0);
					// The fall distance grows at the same scaled rate, so fall damage follows the
					// world's gravity.
					entity.field_70143_R =prevFallDistance + (deltaFall * gravity);
				}
			}
		}
		
		// The saved values are refreshed on every update, including non-falling ones, so the next
		// delta never spans more than one tick.
		prevMotionY = entity.field_70181_x;
		prevFallDistance = entity.field_70143_R;
	}
	
	/** Returns whether or not the player entity is falling */
	public boolean isFalling()
	{
		// field_70143_R above zero counts as falling outright. Failing that, field_70122_E being
		// set rules it out.
		if(entity.field_70143_R > 0F)
			return true;
		else if(entity.field_70122_E)
			return false;
		
		AxisAlignedBB entityBox = entity.func_174813_aQ();
		World world = entity.func_130014_f_();
		// The floor is sampled 0.001 below the box's bottom, so the block under the entity is
		// checked rather than the block it stands in.
		BlockPos floor = new BlockPos(entity.field_70165_t, entityBox.field_72338_b - 0.001D, entity.field_70161_v);
		IBlockState floorState = world.func_180495_p(floor);
		AxisAlignedBB floorBox = floorState.func_177230_c().func_185496_a(floorState, world, floor);
		
		// The entity is falling only if the floor block's box tops out below the entity's box.
		if(floorBox.field_72337_e + floor.func_177956_o() < entityBox.field_72338_b)
			return true;
		return false;
	}
	
	/** Whether or not the entity should be affected by planet gravity 
	 *  Returns false if the entity is a flying player or has no gravity
	 */
	public boolean affectedByGravity()
	{
		if(entity instanceof EntityPlayer)
		{
			// Exempt if flying
			EntityPlayer player = (EntityPlayer)entity;
			// A player flagged by field_75100_b is exempt regardless of the check below.
			if(player.field_71075_bZ.field_75100_b)
				return false;
				
		}
		return !entity.func_189652_ae();
	}
}
