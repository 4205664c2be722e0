/*
 * A boss attack with priority 2 and cooldown 1200*5 = 6000 that decorates the area around an idle
 * boss standing where func_175710_j is false. Each perform call picks one to three random spots
 * within 30 blocks. On spots where func_175710_j is false and func_175623_d is true, it places
 * Blocks.field_150392_bi, VOBlocks.HIVE_CREEP_DEAD_INERT or Blocks.field_150321_G, depending on
 * the blocks below and above.
 */
package com.prinedor.variousoddities.entity.ai.boss;

import com.prinedor.variousoddities.init.VOBlocks;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class AttackPatronWitchDecor implements IBossAttack
{
	public String getName() { return "overgrowth"; }
	
	public int getPriority() { return 2; }

	public int getCooldown() { return 1200*5; }
	
	/** Returns true if this attack can currently be used */
	public boolean isValid(EntityLivingBase sourceBoss)
	{
		if(!(sourceBoss instanceof EntityLiving))
			return false;
		World bossWorld = sourceBoss.func_130014_f_();
		BlockPos bossPos = sourceBoss.func_180425_c();
		EntityLiving livingBoss = (EntityLiving)sourceBoss;
		// This matches the overgrowth check except that func_175710_j must be false at the boss's
		// position.
		if(livingBoss.func_70638_az() != null || bossWorld.func_175710_j(bossPos) || bossWorld.func_180495_p(bossPos.func_177977_b()).func_185904_a()!=Material.field_151577_b)
			return false;
		return true;
	}

	public int getDuration() { return 120; }

	public void perform(EntityLivingBase sourceBoss, int activeTime)
	{
		World bossWorld = sourceBoss.func_130014_f_();
		BlockPos bossPos = sourceBoss.func_180425_c();
		Random rand = sourceBoss.func_70681_au();
		
		// The bound is drawn again on each pass, which gives one to three spots.
		for(int i=0; i<rand.nextInt(3)+1; i++)
		{
			BlockPos pos = bossPos.func_177982_a(rand.nextInt(60)-30, rand.nextInt(10)-5, rand.nextInt(60)-30);
			// Samples whose func_177951_i to the boss is above 900 are rejected.
			while(pos.func_177951_i(bossPos)>30*30)
				pos = bossPos.func_177982_a(rand.nextInt(60)-30, rand.nextInt(10)-5, rand.nextInt(60)-30);
			if(!bossWorld.func_175710_j(pos) && bossWorld.func_175623_d(pos))
			{
				IBlockState down = bossWorld.func_180495_p(pos.func_177977_b()), up = bossWorld.func_180495_p(pos.func_177984_a());
				
				// The checks run in order, so Material.field_151586_h below takes precedence over
				// a solid top face, and a solid top face takes precedence over the tests on the
				// block above.
				if(down.func_185904_a() == Material.field_151586_h)
				{
					// Grow lily pad
					int tally = 0;
					// Counts Blocks.field_150392_bi across the 3 by 3 square around and including
					// pos; a new one is placed only when the count is below 3.
					for(int x=-1; x<2; x++)
						for(int z=-1; z<2; z++)
						{
							BlockPos offset = pos.func_177982_a(x, 0, z);
							if(bossWorld.func_180495_p(offset).func_177230_c()==Blocks.field_150392_bi)
								tally++;
						}
					if(tally < 3)
						bossWorld.func_175656_a(pos, Blocks.field_150392_bi.func_176223_P());
				}
				else if(down.isSideSolid(bossWorld, pos.func_177977_b(), EnumFacing.UP))
					// Cover with dead creep
					bossWorld.func_175656_a(pos, VOBlocks.HIVE_CREEP_DEAD_INERT.func_176223_P());
				else if(up.func_185915_l() || up.func_185913_b() || up.isSideSolid(bossWorld, pos.func_177984_a(), EnumFacing.DOWN))
					// Hang cobweb
					bossWorld.func_175656_a(pos, Blocks.field_150321_G.func_176223_P());
			}
		}
	}
}
