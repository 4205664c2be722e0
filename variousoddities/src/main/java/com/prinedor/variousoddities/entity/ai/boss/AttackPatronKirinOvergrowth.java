/*
 * A boss attack with priority 2 and cooldown 100 that makes bare ground grow around an idle boss.
 * isValid checks the block the boss stands on and a random sample of nearby blocks. Each perform
 * call, over a duration of 120, picks one to three random spots within 30 blocks. It calls
 * func_176474_b on IGrowable blocks there, and it sometimes places Blocks.field_150345_g.
 */
package com.prinedor.variousoddities.entity.ai.boss;

import java.util.Random;

import net.minecraft.block.IGrowable;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class AttackPatronKirinOvergrowth implements IBossAttack
{
	public String getName() { return "overgrowth"; }
	
	public int getPriority() { return 2; }

	public int getCooldown() { return 100; }
	
	/** Returns true if this attack can currently be used */
	public boolean isValid(EntityLivingBase sourceBoss)
	{
		if(!(sourceBoss instanceof EntityLiving))
			return false;
		World bossWorld = sourceBoss.func_130014_f_();
		BlockPos bossPos = sourceBoss.func_180425_c();
		Random rand = sourceBoss.func_70681_au();
		EntityLiving livingBoss = (EntityLiving)sourceBoss;
		// The attack is refused while func_70638_az returns a value, when func_175710_j is false
		// at the boss's position, or when the block below the boss is not Material.field_151577_b.
		if(livingBoss.func_70638_az() != null || !bossWorld.func_175710_j(bossPos) || bossWorld.func_180495_p(bossPos.func_177977_b()).func_185904_a()!=Material.field_151577_b)
			return false;
		int total = 100, nature = 0;
		for(int i=0; i<total; i++)
		{
			// Offsets run from -15 to 14 in x and z and from -5 to 4 in y, and the same position
			// can be sampled more than once.
			BlockPos pos = bossPos.func_177982_a(rand.nextInt(30)-15, rand.nextInt(10)-5, rand.nextInt(30)-15);
			if(isNature(pos, bossWorld))
				nature++;
		}
		// This passes only when fewer than 10 of the 100 samples qualify: 9 gives 0.09 and passes,
		// while 10 gives 0.1 and fails.
		return (float)nature/(float)total<0.1F;
	}

	private boolean isNature(BlockPos pos, World world)
	{
		IBlockState posState = world.func_180495_p(pos);
		Material material = posState.func_185904_a();
		return !world.func_175623_d(pos) && (material == Material.field_151584_j || material == Material.field_151575_d || material == Material.field_151582_l || material == Material.field_151585_k);
	}

	public int getDuration() { return 120; }

	public void perform(EntityLivingBase sourceBoss, int activeTime)
	{
		World bossWorld = sourceBoss.func_130014_f_();
		BlockPos bossPos = sourceBoss.func_180425_c();
		Random rand = sourceBoss.func_70681_au();
		
		// The bound is drawn again on each pass, so the loop runs at least once and at most three
		// times.
		for(int i=0; i<rand.nextInt(3)+1; i++)
		{
			BlockPos pos = bossPos.func_177982_a(rand.nextInt(60)-30, rand.nextInt(10)-5, rand.nextInt(60)-30);
			// Samples are redrawn until func_177951_i to the boss is at most 30*30 = 900, which
			// cuts the corners off the 60-wide box.
			while(pos.func_177951_i(bossPos)>30*30)
				pos = bossPos.func_177982_a(rand.nextInt(60)-30, rand.nextInt(10)-5, rand.nextInt(60)-30);
			if(bossWorld.func_175710_j(pos) && bossWorld.func_180495_p(pos.func_177977_b()).func_185904_a()==Material.field_151577_b)
			{
				if(bossWorld.func_175623_d(pos))
				{
					IBlockState grass = bossWorld.func_180495_p(pos.func_177977_b());
					if(grass.func_177230_c() instanceof IGrowable)
						((IGrowable) grass.func_177230_c()).func_176474_b(bossWorld, rand, pos, grass);
					if(pos.func_177951_i(bossPos)>6.0D*6.0D)
					{
						// Occasionally plant a sapling if few saplings or trees are nearby
						int tally = 0;
						// Scans an 8 by 8 square, with offsets from -4 to 3, on the same layer as
						// the spot.
						for(int x=-4; x<4; x++)
							for(int z=-4; z<4; z++)
							{
								IBlockState neighbour = bossWorld.func_180495_p(pos.func_177982_a(x, 0, z));
								if(neighbour.func_177230_c()==Blocks.field_150345_g || neighbour.func_185904_a()==Material.field_151575_d)
									tally++;
							}
						// The seed is the product of the coordinates, so the 1-in-8 roll always
						// gives the same result for a given spot.
						if(tally < 4 && new Random(pos.func_177958_n()*pos.func_177956_o()*pos.func_177952_p()).nextInt(8)==0)
							bossWorld.func_175656_a(pos, Blocks.field_150345_g.func_176223_P());
					}
				}
				else
				{
					IBlockState grass = bossWorld.func_180495_p(pos);
					// A filled spot is grown only when the block above passes func_175623_d and
					// the spot lies more than 6 blocks from the boss.
					if(grass.func_177230_c() instanceof IGrowable && bossWorld.func_175623_d(pos.func_177984_a()))
					{
						if(pos.func_177951_i(bossPos)>6.0D*6.0D)
							((IGrowable) grass.func_177230_c()).func_176474_b(bossWorld, rand, pos, grass);
					}
				}
			}
		}
	}
}
