/*
 * Makes an idle creature pick a random nearby block that matches the configured blocks or block
 * states and keep looking at it. The start check samples around the creature, and every update
 * re-aims the look at targetPos. About every tenth tick the update samples again around the
 * current target at half range, so the gaze drifts between matching blocks. examination is spent
 * by the continue check and restored by the reset.
 */
package com.prinedor.variousoddities.entity.ai.patron;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntityAIExamineBlock extends EntityAIBase
{
	private static final int EXAMINE_DURATION = 300;
	private final EntityCreature theCreature;
	private final World theWorld;
	/**
	 * Only one of blockType and blockState is set, by whichever public constructor ran;
	 * isValidBlock skips the null one.
	 */
	private Block[] blockType = null;
	private IBlockState[] blockState = null;
	private final Random rand;
	private int examination = EXAMINE_DURATION;
	private final int rangeXZ, rangeY;
	private BlockPos targetPos = null;
	
	public EntityAIExamineBlock(EntityCreature creatureIn, int xzIn, int yIn, Block... blockIn)
	{
		this(creatureIn, xzIn, yIn);
		this.blockType = blockIn;
	}
	
	public EntityAIExamineBlock(EntityCreature creatureIn, int xzIn, int yIn, IBlockState... blockIn)
	{
		this(creatureIn, xzIn, yIn);
		this.blockState = blockIn;
	}
	
	private EntityAIExamineBlock(EntityCreature creatureIn, int xzIn, int yIn)
	{
		this.theCreature = creatureIn;
		this.theWorld = creatureIn.func_130014_f_();
		this.rand = creatureIn.func_70681_au();
		this.rangeXZ = xzIn;
		this.rangeY = yIn;
		
		this.func_75248_a(2);
	}
	
	/** Returns whether the EntityAIBase should begin execution. */
	public boolean func_75250_a()
	{
		if(theCreature.func_70638_az() != null)
			return false;
		
		targetPos = findBlockNearby(theCreature.func_180425_c(), rangeXZ, rangeY);
		
		return targetPos != null;
	}
	
	/**
	 * Returns whether an in-progress EntityAIBase should continue executing
	 */
	public boolean func_75253_b()
	{
		// examination is decremented here, so starting from 300 the task passes at most 299
		// continue checks, and it ends early once func_70638_az returns non-null.
		return theCreature.func_70638_az() == null && --examination > 0;
	}
	
	/** Resets the task */
	public void func_75251_c()
	{
		examination = EXAMINE_DURATION;
		targetPos = null;
	}
	
	/** Execute a one shot task or start executing a continuous task */
	public void func_75249_e()
	{
		theCreature.func_70671_ap().func_75650_a(targetPos.func_177958_n() + 0.5D, targetPos.func_177956_o() + 0.5D, targetPos.func_177952_p() + 0.5D, 10.0F, theCreature.func_70646_bf());
	}
	
	/** Keep ticking a continuous task that has already been started */
	public void func_75246_d()
	{
		if(examination % 10 == 0)
		{
			// With ranges 8 and 4 the resample uses 4 and 2, giving offsets -2 to 1 across and -1
			// to 0 up; if no match is found the old target stays.
			BlockPos newPos = findBlockNearby(targetPos, rangeXZ / 2, rangeY / 2);
			if(newPos != null && newPos != targetPos)
				targetPos = newPos;
		}
		theCreature.func_70671_ap().func_75650_a(targetPos.func_177958_n() + 0.5D, targetPos.func_177956_o() + 0.5D, targetPos.func_177952_p() + 0.5D, 10.0F, theCreature.func_70646_bf());
	}
	
	public BlockPos findBlockNearby(BlockPos origin, int rangeXZ, int rangeY)
	{
		int attempts = 30;
		while(attempts-- > 0)
		{
			// Each offset is nextInt(range) - range/2, so range 6 gives -3 to 2. After 30 misses
			// the method returns null.
			BlockPos pos = origin.func_177982_a(rand.nextInt(rangeXZ) - rangeXZ/2, rand.nextInt(rangeY) - rangeY/2, rand.nextInt(rangeXZ) - rangeXZ/2);
			if(isValidBlock(theWorld.func_180495_p(pos)))
				return pos;
		}
		return null;
	}
	
	public boolean isValidBlock(IBlockState blockState)
	{
		if(blockType != null)
			for(Block block : blockType)
				if(blockState.func_177230_c() == block)
					return true;
		if(this.blockState != null)
			for(IBlockState state : this.blockState)
				if(state.func_177230_c() == blockState.func_177230_c() && blockState == state)
					return true;
		return false;
	}
}
