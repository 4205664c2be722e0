// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.fluids;

import javax.annotation.Nullable;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IFluidBlock
{
    Fluid getFluid();

    /** Places up to a block of the fluid; returns the amount placed (or that would be, when simulating). */
    int place(World world, BlockPos pos, FluidStack fluidStack, boolean doPlace);

    @Nullable
    FluidStack drain(World world, BlockPos pos, boolean doDrain);

    boolean canDrain(World world, BlockPos pos);

    float getFilledPercentage(World world, BlockPos pos);
}
