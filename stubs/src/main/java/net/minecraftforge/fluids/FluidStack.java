// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.fluids;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;

/** An amount (in millibuckets) of a fluid, with optional NBT. */
public class FluidStack
{
    public int amount;
    @Nullable
    public NBTTagCompound tag;
    private final Fluid fluid;

    public FluidStack(Fluid fluid, int amount)
    {
        // Only a null fluid is rejected. Forge's FluidStack also throws for a fluid that is not
        // registered with FluidRegistry.
        if (fluid == null)
            throw new IllegalArgumentException("Cannot create a fluidstack from a null fluid");
        this.fluid = fluid;
        this.amount = amount;
    }

    public FluidStack(Fluid fluid, int amount, @Nullable NBTTagCompound tag)
    {
        this(fluid, amount);
        this.tag = tag == null ? null : tag.func_74737_b();
    }

    public Fluid getFluid()
    {
        return fluid;
    }

    public FluidStack copy()
    {
        return new FluidStack(fluid, amount, tag);
    }

    public boolean isFluidEqual(@Nullable FluidStack other)
    {
        return other != null && fluid == other.fluid && (tag == null ? other.tag == null : tag.equals(other.tag));
    }
}
