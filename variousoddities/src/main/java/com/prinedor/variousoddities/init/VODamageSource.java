package com.prinedor.variousoddities.init;

import net.minecraft.util.DamageSource;

/** The mod's own kinds of damage. Death messages use "death.attack.varodd.<name>" */
public class VODamageSource extends DamageSource
{
	/** Acid eats through armour */
	public static final DamageSource ACID = new VODamageSource("acid").func_76348_h();
	/** Cold seeps through armour */
	public static final DamageSource COLD = new VODamageSource("cold").func_76348_h();
	/** Magical, and no armour stops it */
	public static final DamageSource DISINTEGRATE = new VODamageSource("disintegrate").func_76348_h().func_82726_p();
	/** Pricks from thorny plants, stopped by armour */
	public static final DamageSource THORNS = new VODamageSource("thorns");
	
	private VODamageSource(String name)
	{
		super("varodd." + name);
	}
}
