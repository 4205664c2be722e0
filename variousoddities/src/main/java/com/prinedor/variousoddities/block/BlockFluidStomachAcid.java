/*
 * Stomach acid fluid that damages anything touching it, gives entities no push from its flow, and
 * on the client lets exposed blocks bubble slime particles.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.init.VODamageSource;
import com.prinedor.variousoddities.init.VOFluids;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockFluidStomachAcid extends BlockFluidVO
{
	public BlockFluidStomachAcid()
	{
		super("stomach_acid", VOFluids.STOMACH_ACID, Material.field_151586_h);
		this.setDefaultSlipperiness(0.6F);
		// Random ticks on, with eight fluid levels per block.
		this.func_149675_a(true);
		this.setQuantaPerBlock(8);
	}
	
	public Vec3d func_176197_a(World worldIn, BlockPos pos, Entity entityIn, Vec3d motion)
	{
		// Returns the incoming motion untouched, so the flow pushes no entity.
		return motion;
	}
	
	@SideOnly(Side.CLIENT)
    public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
    {
		// Exposed when any of the six neighbours is a different block; fully enclosed acid shows
		// no particles.
		boolean exposed = false;
		for(EnumFacing face : EnumFacing.values())
		if(worldIn.func_180495_p(pos.func_177972_a(face)).func_177230_c() != this)
			exposed = true;
		
		// nextInt(8) <= 0 only when it returns 0, a one-in-eight chance per display tick; the
		// particle appears in the block's upper half, with vertical speed from -0.25 up to 0.25.
		if(rand.nextInt(8) <= 0 && exposed)
	    {
	        double d0 = pos.func_177958_n() + rand.nextDouble();
	        double d1 = pos.func_177956_o() + rand.nextDouble() * 0.5D + 0.5D;
	        double d2 = pos.func_177952_p() + rand.nextDouble();
	        double vel = (rand.nextDouble() - 0.5D) * 0.5D;
	        worldIn.func_175688_a(EnumParticleTypes.SLIME, d0, d1, d2, 0D, vel, 0D, new int[0]);
	    }
    }
	
	public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn)
	{
		// Each contact does 1 point of acid damage; item entities also play a sound at pitch 2.6
		// ±0.8, so 1.8 to 3.4.
		entityIn.func_70097_a(VODamageSource.ACID, 1.0F);
		
		if(entityIn instanceof EntityItem)
			worldIn.func_184133_a((EntityPlayer)null, pos, SoundEvents.field_187659_cY, SoundCategory.BLOCKS, 0.5F, 2.6F + (worldIn.field_73012_v.nextFloat() - worldIn.field_73012_v.nextFloat()) * 0.8F);
	}
	
	/**
	 * Public wrapper around the protected canFlowInto check.
	 */
	public boolean couldFlowInto(World world, BlockPos pos)
	{
		return canFlowInto(world, pos);
	}
}
