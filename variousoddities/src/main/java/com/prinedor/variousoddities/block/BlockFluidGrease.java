/*
 * Slippery, burnable fluid with six quanta that speeds up entities moving through it and carries
 * fire across its surface. The constructor gives it fire settings 100 and 500 on
 * Blocks.field_150480_ab. After normal flow, each tick checks whether that same block touches this
 * one. If it does, the block may be placed above neighbouring grease with empty space on top.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.init.VOBlocks;
import com.prinedor.variousoddities.init.VOFluids;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockFluidGrease extends BlockFluidVO
{
	private static final int maxLevel = 6;
	
    public BlockFluidGrease()
    {
        super("grease", VOFluids.GREASE, Material.field_151586_h);
        this.setDefaultSlipperiness(0.98F);
        this.setQuantaPerBlock(maxLevel);
        func_149675_a(true);
        Blocks.field_150480_ab.func_180686_a(this, 100, 500);
    }
    
    public Vec3d func_176197_a(World worldIn, BlockPos pos, Entity entityIn, Vec3d motion)
	{
		// Shallower grease pushes less: level 0 gives 1 + 0.5 * 6 = 4 and level 5 gives 1.5. Only
		// horizontal motion is scaled, and the entity's own motion is used instead of the motion
		// argument.
		double accel = 1D + 0.5D * ((double)maxLevel - ((Integer)worldIn.func_180495_p(pos).func_177229_b(LEVEL)).intValue());
		return new Vec3d(entityIn.field_70159_w * accel, entityIn.field_70181_x, entityIn.field_70179_y * accel);
	}

	@Override
	protected boolean canFlowInto(IBlockAccess world, BlockPos pos)
	{
		 // Adds a ban on flowing into blocks of Material.field_151581_o on top of the base test.
		 return super.canFlowInto(world, pos) && world.func_180495_p(pos).func_185904_a() != Material.field_151581_o;
	}
	
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		super.func_180650_b(worldIn, pos, state, rand);
		boolean isOnFire = false;
		for(EnumFacing value : EnumFacing.values())
			if(worldIn.func_180495_p(pos.func_177972_a(value)).func_177230_c() == Blocks.field_150480_ab)
				isOnFire = true;
		
		// Each horizontal grease neighbour with air above gets the block placed on its top on a 1
		// in 3 roll; this block's own top is never changed here.
		if(isOnFire)
			for(EnumFacing side : EnumFacing.field_176754_o)
			{
				BlockPos sidePos = pos.func_177972_a(side);
				if(worldIn.func_180495_p(sidePos).func_177230_c() == VOBlocks.GREASE && worldIn.func_175623_d(sidePos.func_177984_a()))
					if(rand.nextInt(3) == 0)
						worldIn.func_175656_a(sidePos.func_177984_a(), Blocks.field_150480_ab.func_176223_P());
			}
	}
}
