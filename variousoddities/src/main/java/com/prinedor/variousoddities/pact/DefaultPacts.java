package com.prinedor.variousoddities.pact;

import net.minecraft.util.ResourceLocation;

/**
 * The pacts the mod ships, each read by PactHandler from assets/<domain>/pacts/<path>.json
 */
public class DefaultPacts
{
	public static final ResourceLocation KIRIN = new ResourceLocation("varodd:kirin");
	
	public static final ResourceLocation[] PACTS = { KIRIN };
}
