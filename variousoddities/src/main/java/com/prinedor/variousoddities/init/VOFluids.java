/*
 * Creates each fluid as the static fields initialise, registers it with Forge's FluidRegistry and
 * keeps the instance the registry returns for its name.
 */
package com.prinedor.variousoddities.init;

import com.prinedor.variousoddities.fluid.FluidAcidStomach;
import com.prinedor.variousoddities.fluid.FluidVO;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

/** The mod's fluids, registered when the class loads, before the blocks that hold them */
public class VOFluids
{
	public static final Fluid ACID = register(new FluidVO("acid").setColor(0xFF7FFF00).setViscosity(1200));
	public static final Fluid GREASE = register(new FluidVO("grease").setColor(0xFF3A2E1A).setViscosity(3000).setDensity(900));
	public static final Fluid STOMACH_ACID = register(new FluidAcidStomach());
	
	private static Fluid register(Fluid fluidIn)
	{
		FluidRegistry.registerFluid(fluidIn);
		// Returns the registry's fluid rather than the argument, so if another fluid with that
		// name was registered first, the field holds that one.
		return FluidRegistry.getFluid(fluidIn.getName());
	}
}
