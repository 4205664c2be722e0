/*
 * Gives the light-giving hive block a TileEntityHiveSigil and, on the client, an occasional portal
 * particle; all other behaviour comes from BlockHiveCreepLight.
 */
package com.prinedor.variousoddities.block.hive;

import com.prinedor.variousoddities.tileentity.hive.TileEntityHiveSigil;

import java.util.Random;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockHiveSigil extends BlockHiveCreepLight implements ITileEntityProvider
{
	public BlockHiveSigil()
	{
		super("hive_sigil", MapColor.field_151645_D);
	}
	
	public TileEntity func_149915_a(World worldIn, int meta){ return new TileEntityHiveSigil(); }
	
	@SideOnly(Side.CLIENT)
	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
	{
        // Each display tick has a 1 in 100 chance of producing a particle.
        if(rand.nextInt(100) == 0)
        {
            double posX = pos.func_177958_n() + 0.5D;
            double posZ = pos.func_177952_p() + 0.5D;
            // The particle starts within ±0.5 of the centre horizontally and 0.2 to 0.7 above the
            // block's base, and drifts into the centre.
            double d0 = posX + (rand.nextDouble() - 0.5D);
            double d1 = pos.func_177956_o() + 0.2D + rand.nextDouble() * 0.5D;
            double d2 = posZ + (rand.nextDouble() - 0.5D);
            // The particle is spawned at the block centre, with the offset to the chosen point as
            // its motion; a roll of 0.9 gives 0.2 + 0.45 − 0.5 = −0.15 vertically, and vertical
            // values range from −0.3 to 0.2.
            worldIn.func_190523_a(EnumParticleTypes.PORTAL.func_179348_c(), posX, pos.func_177956_o() + 0.5D, posZ, d0 - posX, d1 - (pos.func_177956_o() + 0.5D), d2 - posZ, new int[0]);
        }
    }
}
