/*
 * Builds a Forge Fluid whose still and flowing textures are "varodd:blocks/<name>_still" and
 * "varodd:blocks/<name>_flow".
 */
package com.prinedor.variousoddities.fluid;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.Fluid;

public class FluidVO extends Fluid
{
	public FluidVO(String nameIn)
	{
		super(nameIn, new ResourceLocation("varodd", "blocks/"+nameIn+"_still"), new ResourceLocation("varodd", "blocks/"+nameIn+"_flow"));
	}
}
