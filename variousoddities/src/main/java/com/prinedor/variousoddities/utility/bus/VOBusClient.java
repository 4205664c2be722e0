package com.prinedor.variousoddities.utility.bus;

import com.prinedor.variousoddities.magic.IMagicEffect;

import java.util.Random;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** Client-side helpers for spell items and casters */
@SideOnly(Side.CLIENT)
public class VOBusClient
{
	/** Advanced spell details show while shift is held */
	public static boolean shouldDisplayAdvanced() { return GuiScreen.func_146272_n(); }
	
	/** Swirls particles of the spell's school colour about the caster */
	public static void spawnSpellcastingParticles(EntityLivingBase caster, World world, IMagicEffect spell)
	{
		if(spell == null || !world.field_72995_K)
			return;
		Random rand = caster.func_70681_au();
		int colour = spell.getSchool().getColour();
		for(int i=0; i<2; i++)
			world.func_175688_a(EnumParticleTypes.SPELL_MOB, caster.field_70165_t + (rand.nextDouble() - 0.5D) * caster.field_70130_N, caster.field_70163_u + rand.nextDouble() * caster.field_70131_O, caster.field_70161_v + (rand.nextDouble() - 0.5D) * caster.field_70130_N, (colour >> 16 & 255) / 255D, (colour >> 8 & 255) / 255D, (colour & 255) / 255D, new int[0]);
	}
}
