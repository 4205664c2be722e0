/*
 * Registers the mod's world generators with Forge, each only when its own ConfigVO.World flag is
 * set, so any mix of the seven can be switched off. All of them use the same weight of 1000, so
 * weight gives none of them priority over another.
 */
package com.prinedor.variousoddities.init;

import com.prinedor.variousoddities.config.ConfigVO;
import com.prinedor.variousoddities.world.gen.WorldGenDwarf;
import com.prinedor.variousoddities.world.gen.WorldGenFeyCircle;
import com.prinedor.variousoddities.world.gen.WorldGenFungus;
import com.prinedor.variousoddities.world.gen.WorldGenMoss;
import com.prinedor.variousoddities.world.gen.WorldGenMushroom;
import com.prinedor.variousoddities.world.gen.WorldGenPillars;
import com.prinedor.variousoddities.world.gen.WorldGenWaystones;

import net.minecraftforge.fml.common.registry.GameRegistry;

public class VOWorldGen
{
	/**
	 * The flags are read once, when this runs; a generator left out here is not registered later
	 * by this class.
	 */
	public static void register()
	{
		if(ConfigVO.World.worldgenWaystones)
			GameRegistry.registerWorldGenerator(new WorldGenWaystones(), 1000);
		if(ConfigVO.World.worldgenFungus)
			GameRegistry.registerWorldGenerator(new WorldGenFungus(), 1000);
		if(ConfigVO.World.worldgenSpeleothems)
			GameRegistry.registerWorldGenerator(new WorldGenPillars(), 1000);
		if(ConfigVO.World.worldgenMushrooms)
			GameRegistry.registerWorldGenerator(new WorldGenMushroom(), 1000);
		if(ConfigVO.World.worldgenMushroomCircles)
			GameRegistry.registerWorldGenerator(new WorldGenFeyCircle(), 1000);
		if(ConfigVO.World.worldgenMoss)
			GameRegistry.registerWorldGenerator(new WorldGenMoss(), 1000);
		if(ConfigVO.World.worldgenDwarf)
			GameRegistry.registerWorldGenerator(new WorldGenDwarf(), 1000);
	}
}
