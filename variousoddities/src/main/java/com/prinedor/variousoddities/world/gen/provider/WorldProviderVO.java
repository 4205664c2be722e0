package com.prinedor.variousoddities.world.gen.provider;

import net.minecraft.world.WorldProvider;

/** Base of the mod's dimensions, which may pull entities down harder or softer than usual */
public abstract class WorldProviderVO extends WorldProvider
{
	/** Multiplier on falling speed, read by PlayerGravity; 1 is normal */
	public float getGravity() { return 1.0F; }
	
	/** Remainder of value by mod that is never negative: -1 mod 3 gives 2 */
	public static int getPreservedMod(int value, int mod) { return ((value % mod) + mod) % mod; }
}
