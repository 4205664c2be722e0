/*
 * Light-emitting fungus that, on the client, sometimes spawns a firefly particle at its base when
 * light is low or the world is thundering. The constructor sets light level 0.5 and passes name
 * and material to BlockFungus.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.init.VOParticle;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockFungusGlowing extends BlockFungus
{
	public BlockFungusGlowing()
	{
		super("glowing_fungus", Material.field_151584_j);
		this.func_149715_a(0.5F);
	}
	
	@SideOnly(Side.CLIENT)
	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
	{
		// Nine calls in ten return at once.
		if(rand.nextInt(10) > 0)
			return;
		
		// Light above 10 suppresses particles unless the world is thundering.
		if(getLightAtBlock(pos, worldIn) > 10 && !worldIn.func_72911_I())
			return;
		
		double posX = pos.func_177958_n() + 0.5D;
		double posZ = pos.func_177952_p() + 0.5D;
		
		// The particle lands within half a block of the centre horizontally and up to 0.2 above
		// the block's base, with no velocity.
		double particleX = posX + (rand.nextDouble() - 0.5D);
		double particleY = pos.func_177956_o() + (rand.nextDouble() * 0.2D);
		double particleZ = posZ + (rand.nextDouble() - 0.5D);
		
		VariousOddities.proxy.spawnCustomParticle(VOParticle.FIREFLY, worldIn, particleX, particleY, particleZ, 0, 0, 0);
	}
}
