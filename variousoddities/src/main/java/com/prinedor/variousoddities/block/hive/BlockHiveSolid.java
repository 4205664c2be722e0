/*
 * Makes a solid hive block that registers with the nearest changeling rift within 32 blocks when
 * placed and unregisters when broken. Its tick behaviour depends on two saved flags: without
 * STATIC and with no rift nearby it may decay, faster when dead creep surrounds it; with OOZING
 * and a rift nearby it pushes a falling copy of itself outward, away from the rift. Both flags are
 * packed into the metadata, and on the client an oozing block drips water particles.
 */
package com.prinedor.variousoddities.block.hive;

import com.prinedor.variousoddities.init.VOBlocks;
import com.prinedor.variousoddities.tileentity.hive.TileEntityRift;
import com.prinedor.variousoddities.tileentity.hive.TileEntityRiftChangeling;
import com.prinedor.variousoddities.tileentity.hive.TileEntityRiftInterior;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockHiveSolid extends BlockHive implements IHiveBlock
{
	/**
	 * Set while the block may spread copies of itself; it is cleared on each spawned copy, and
	 * cleared here when no side can take one.
	 */
	public static final PropertyBool OOZING = PropertyBool.func_177716_a("oozing");
	
	public BlockHiveSolid()
	{
		super("hive_solid", Material.field_151576_e, MapColor.field_151651_C);
		func_180632_j(func_176223_P().func_177226_a(STATIC, false).func_177226_a(OOZING, false));
		func_149672_a(SoundType.field_185859_l);
		
		// Random ticks reach the update-tick handler below; without them the block would neither
		// decay nor ooze.
		func_149675_a(true);
	}
	
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
	{
		// Registration happens only if a rift is within 32 blocks at placement time; blocks placed
		// farther away are never added later.
		TileEntityRiftChangeling rift = TileEntityRiftChangeling.getNearestRift(pos, worldIn, 32D);
		if(rift != null)
			rift.addHiveBlock(pos);
	}
	
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		// The parent's break logic runs first, then the block is removed from the nearest rift,
		// found again with the same 32-block radius.
		super.func_180663_b(worldIn, pos, state);
		TileEntityRiftChangeling rift = TileEntityRiftChangeling.getNearestRift(pos, worldIn, 32D);
		if(rift != null)
			rift.removeHiveBlock(pos);
	}
	
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		// Decay and oozing change the world, so they run only on the server.
		if(worldIn.field_72995_K) return;
		
		TileEntityRiftChangeling nearestRift = TileEntityRiftInterior.getNearestRift(pos, worldIn, 32D);
		// A STATIC block never decays and a block with no rift nearby never oozes, so a STATIC
		// block with no rift does nothing at all.
		if(!state.func_177229_b(STATIC) && nearestRift == null)
		{
			int deadTally = 0;
			for(EnumFacing face : EnumFacing.values())
			{
				if(worldIn.func_180495_p(pos.func_177972_a(face)).func_177230_c() == VOBlocks.HIVE_CREEP_DEAD)
					deadTally++;
			}
			
			// Six faces plus one sets the odds: no dead neighbours gives removal at 1 in 7, three
			// gives 1 in 4, all six gives 1 in 1, so the bound never reaches zero.
			int odds = EnumFacing.values().length + 1 - deadTally;
			if(rand.nextInt(odds) == 0)
				worldIn.func_175698_g(pos);
		}
		else if(state.func_177229_b(OOZING) && nearestRift != null)
		{
			// The reach on each side comes from this separate Random taken from
			// TileEntityRift.getRandomWithSeed for this world and position, while the final pick
			// below uses the tick's rand.
			Random random = TileEntityRift.getRandomWithSeed(worldIn, pos);
			BlockPos riftPos = nearestRift.func_174877_v();
			// Candidate cells must be at least this far from the rift, so oozing never moves
			// toward it.
			double baseDist = pos.func_185332_f(riftPos.func_177958_n(), riftPos.func_177956_o(), riftPos.func_177952_p());
			
			List<BlockPos> oozeSides = new ArrayList<>();
			for(EnumFacing side : EnumFacing.values())
			{
				// Up and down reach 0 or 1 blocks, so a vertical side is sometimes skipped
				// entirely; horizontal sides reach 1 to 3.
				int rangeOnSide = side.func_176740_k() == EnumFacing.Axis.Y ? random.nextInt(2) : 1 + random.nextInt(3);
				for(int range = 0; range < rangeOnSide; range++)
				{
					BlockPos offset = pos.func_177967_a(side, 1 + range);
					IBlockState blockstate = worldIn.func_180495_p(offset);
					// Creep in the path ends the search on that side.
					if(blockstate.func_177230_c() instanceof BlockHiveCreep) break;
					// The first cell along the side that can be occupied and is no closer to the
					// rift becomes that side's only candidate.
					if(canOccupy(worldIn, offset) && offset.func_185332_f(riftPos.func_177958_n(), riftPos.func_177956_o(), riftPos.func_177952_p()) >= baseDist)
					{
						oozeSides.add(offset);
						break;
					}
				}
			}
			
			// With nowhere to go the block stops oozing; otherwise one candidate gets a non-oozing
			// falling copy, while this block keeps OOZING and may ooze again on a later tick.
			if(oozeSides.isEmpty())
				worldIn.func_175656_a(pos, state.func_177226_a(OOZING, false));
			else
				spawnFallingSolidAt(worldIn, oozeSides.get(rand.nextInt(oozeSides.size())), state.func_177226_a(OOZING, false));
		}
	}
	
	private boolean canOccupy(World worldIn, BlockPos pos)
	{
		IBlockState state = worldIn.func_180495_p(pos);
		// Besides air, a cell counts when its block is not a hive block, passes the further state
		// check and has the empty collision box, so nothing stands there to collide with.
		return worldIn.func_175623_d(pos) || // If it's an air block
				(!(state.func_177230_c() instanceof IHiveBlock) && !state.func_185913_b() && state.func_185890_d(worldIn, pos) == field_185506_k); // Or it's neither solid nor a hive block
	}
	
	private static void spawnFallingSolidAt(World worldIn, BlockPos pos, IBlockState state)
	{
		// The entity is centred on x and z and starts at the cell's base height.
		EntityFallingBlock fallingBlock = new EntityFallingBlock(worldIn, (double)pos.func_177958_n() + 0.5D, (double)pos.func_177956_o(), (double)pos.func_177952_p() + 0.5D, state);
        // No item is dropped if the falling block cannot land.
        fallingBlock.field_145813_c = false;
        // A starting fall time above zero skips the first-tick step in which a falling block
        // expects a matching block at its own position, which this empty cell does not hold.
        fallingBlock.field_145812_b = 10;
        worldIn.func_72838_d(fallingBlock);
	}
	
	/**
	 * Turns off item drops for the given falling entity.
	 */
	protected void onStartFalling(EntityFallingBlock fallingEntity){ fallingEntity.field_145813_c = false; }
	
	public IBlockState func_176203_a(int meta)
    {
        // Bit 0 holds OOZING and bit 1 holds STATIC: meta 3 sets both, meta 2 only STATIC, and the
        // reverse mapping below adds 1 and 2 to match.
        return func_176223_P().func_177226_a(OOZING, meta % 2 == 1).func_177226_a(STATIC, meta > 1);
    }
	
	public int func_176201_c(IBlockState state)
    {
        return (state.func_177229_b(OOZING) ? 1 : 0) + (state.func_177229_b(STATIC) ? 2 : 0);
    }
	
	protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, OOZING, STATIC);
    }
	
	@SideOnly(Side.CLIENT)
	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
	{
		// Only oozing blocks drip; each call tests one random face and does nothing if it is the
		// top or the neighbour there is solid.
		if(stateIn.func_177229_b(OOZING))
		{
			 EnumFacing enumfacing = EnumFacing.func_176741_a(rand);
            if (enumfacing != EnumFacing.UP && !worldIn.func_180495_p(pos.func_177972_a(enumfacing)).func_185896_q())
            {
                double d0 = (double)pos.func_177958_n();
                double d1 = (double)pos.func_177956_o();
                double d2 = (double)pos.func_177952_p();

                // Bottom drips start just under the face at a random point across it.
                if (enumfacing == EnumFacing.DOWN)
                {
                	d1 -= 0.05D;
                    d0 += rand.nextDouble();
                    d2 += rand.nextDouble();
                }
                else
                {
                	// Side drips start at a random height up to 0.8 and a random spot along the
                	// face; east and south sit at +1, while west and north use a 0.05 offset just
                	// inside the block.
                	d1 += rand.nextDouble() * 0.8D;

                    if (enumfacing.func_176740_k() == EnumFacing.Axis.X)
                    {
                        d2 += rand.nextDouble();

                        if (enumfacing == EnumFacing.EAST)
                        {
                            ++d0;
                        }
                        else
                        {
                            d0 += 0.05D;
                        }
                    }
                    else
                    {
                        d0 += rand.nextDouble();

                        if (enumfacing == EnumFacing.SOUTH)
                        {
                            ++d2;
                        }
                        else
                        {
                            d2 += 0.05D;
                        }
                    }
                }

                worldIn.func_175688_a(EnumParticleTypes.DRIP_WATER, d0, d1, d2, 0.0D, 0.0D, 0.0D, new int[0]);
            }
		}
	}
}
