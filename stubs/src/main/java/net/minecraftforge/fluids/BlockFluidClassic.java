// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.fluids;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * A fluid that flows like water: a source (LEVEL 0) spreads down first, else sideways one level thinner per
 * block; flowing blocks that lose their supply thin out and vanish.
 */
public class BlockFluidClassic extends BlockFluidBase
{
    protected boolean canCreateSources;

    public BlockFluidClassic(Fluid fluid, Material material)
    {
        super(fluid, material);
    }

    /**
     * The amount is ignored here, so drain always yields 1000 mB. Forge's version stores it as the
     * amount a drained source block returns.
     */
    public BlockFluidClassic setFluidStackAmount(int amount)
    {
        return this;
    }

    /** Remaining quanta at pos: quantaPerBlock - LEVEL for this fluid, 0 for air, -1 otherwise. */
    public int getQuantaValue(IBlockAccess world, BlockPos pos)
    {
        IBlockState state = world.func_180495_p(pos);
        if (state.func_177230_c() == this)
            return quantaPerBlock - state.func_177229_b(LEVEL);
        return state.func_185904_a() == Material.field_151579_a ? 0 : -1;
    }

    public boolean isSourceBlock(IBlockAccess world, BlockPos pos)
    {
        IBlockState state = world.func_180495_p(pos);
        return state.func_177230_c() == this && state.func_177229_b(LEVEL) == 0;
    }

    protected boolean canFlowInto(IBlockAccess world, BlockPos pos)
    {
        return world.func_180495_p(pos).func_177230_c() == this || canDisplace(world, pos);
    }

    @Override
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand)
    {
        int quantaRemaining = quantaPerBlock - state.func_177229_b(LEVEL);
        BlockPos up = pos.func_177981_b(-densityDir);
        BlockPos down = pos.func_177981_b(densityDir);

        if (quantaRemaining < quantaPerBlock)
        {
            // Flowing block: fed from above (full again below a column) or from the thickest side neighbour.
            int expected;
            if (world.func_180495_p(up).func_177230_c() == this)
                expected = quantaPerBlock - 1;
            else
            {
                int max = -1;
                for (EnumFacing side : EnumFacing.Plane.HORIZONTAL)
                    max = Math.max(max, getQuantaValue(world, pos.func_177972_a(side)));
                expected = max - 1;
            }
            // Two neighbouring sources are enough here. Forge also requires the block below to be
            // solid or itself a source before it turns a flowing block into a new source.
            if (canCreateSources && countSourcesAround(world, pos) >= 2)
                expected = quantaPerBlock;
            if (expected != quantaRemaining)
            {
                quantaRemaining = expected;
                if (expected <= 0)
                {
                    world.func_175698_g(pos);
                    return;
                }
                world.func_175656_a(pos, state.func_177226_a(LEVEL, quantaPerBlock - expected));
                world.func_180497_b(pos, this, tickRate, 0);
            }
        }

        if (canFlowInto(world, down) && world.func_180495_p(down).func_177230_c() != this)
        {
            flowIntoBlock(world, down, 1);
            return;
        }
        if (world.func_180495_p(down).func_177230_c() == this && quantaRemaining < quantaPerBlock)
            return;
        int flowMeta = quantaPerBlock - quantaRemaining + 1;
        if (flowMeta >= quantaPerBlock)
            return;
        // Flow goes to all four sides at once. Forge's BlockFluidClassic sends it only toward the
        // sides with the shortest path to a spot where the fluid can fall.
        for (EnumFacing side : EnumFacing.Plane.HORIZONTAL)
            flowIntoBlock(world, pos.func_177972_a(side), flowMeta);
    }

    private int countSourcesAround(World world, BlockPos pos)
    {
        int n = 0;
        for (EnumFacing side : EnumFacing.Plane.HORIZONTAL)
            if (isSourceBlock(world, pos.func_177972_a(side)))
                n++;
        return n;
    }

    /** Puts a flowing block of the given LEVEL at pos when the fluid may go there and would be thicker. */
    protected void flowIntoBlock(World world, BlockPos pos, int meta)
    {
        if (meta < 0 || !canFlowInto(world, pos))
            return;
        IBlockState existing = world.func_180495_p(pos);
        if (existing.func_177230_c() == this && existing.func_177229_b(LEVEL) <= meta)
            return;
        world.func_175656_a(pos, this.func_176223_P().func_177226_a(LEVEL, meta));
        world.func_180497_b(pos, this, tickRate, 0);
    }

    public int place(World world, BlockPos pos, FluidStack fluidStack, boolean doPlace)
    {
        if (fluidStack.amount < 1000)
            return 0;
        if (doPlace)
            world.func_175656_a(pos, this.func_176223_P());
        return 1000;
    }

    @Nullable
    public FluidStack drain(World world, BlockPos pos, boolean doDrain)
    {
        if (!isSourceBlock(world, pos))
            return null;
        if (doDrain)
            world.func_175698_g(pos);
        return new FluidStack(getFluid(), 1000);
    }

    public boolean canDrain(World world, BlockPos pos)
    {
        return isSourceBlock(world, pos);
    }
}
