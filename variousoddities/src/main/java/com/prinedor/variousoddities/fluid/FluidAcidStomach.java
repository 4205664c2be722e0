/*
 * Defines a pink, uncommon fluid named stomach_acid with viscosity 1000, whose doesVaporize
 * returns true for every stack.
 */
package com.prinedor.variousoddities.fluid;

import java.awt.Color;

import net.minecraft.item.EnumRarity;
import net.minecraftforge.fluids.FluidStack;

public class FluidAcidStomach extends FluidVO
{
	public FluidAcidStomach()
	{
		super("stomach_acid");
		setColor(Color.PINK);
		setViscosity(1000);
		setRarity(EnumRarity.UNCOMMON);
	}
	
	@Override
	public boolean doesVaporize(FluidStack fluidStack) { return true; }
}
