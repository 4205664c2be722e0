/*
 * Registers the whale dimension and builds name-to-ID maps of the registered dimension types. The
 * six IDs are read from ConfigVO once, when the class loads. init() creates and registers only the
 * whale type, then registers its debris structure pieces. The accessibility filter treats
 * ConfigVO.Magic.dimensionList as an allow list when dimensionMode is true and as a deny list when
 * it is false.
 */
package com.prinedor.variousoddities.init;

import com.prinedor.variousoddities.config.ConfigVO;
import com.prinedor.variousoddities.world.gen.provider.WorldProviderWhale;
import com.prinedor.variousoddities.world.gen.structure.ComponentWhaleDebrisPieces;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.DimensionType;
import net.minecraftforge.common.DimensionManager;

public class VODimensions
{
	// DIMENSIONS
	public static DimensionType dimWhale;
	public static final int dimWhaleID = ConfigVO.General.dimensions.ID_Whale;
	public static DimensionType dimAstral;
	public static final int dimAstralID = ConfigVO.General.dimensions.ID_Astral;
	public static DimensionType dimWater;
	public static final int dimWaterID = ConfigVO.General.dimensions.ID_Water;
	public static DimensionType dimAir;
	public static final int dimAirID = ConfigVO.General.dimensions.ID_Air;
	public static DimensionType dimEarth;
	public static final int dimEarthID = ConfigVO.General.dimensions.ID_Earth;
	public static DimensionType dimFire;
	public static final int dimFireID = ConfigVO.General.dimensions.ID_Fire;
	
	public static void init()
	{
		dimWhale = DimensionType.register("whale", "_whale", dimWhaleID, WorldProviderWhale.class, false);
		DimensionManager.registerDimension(dimWhaleID, dimWhale);
		ComponentWhaleDebrisPieces.registerWhaleDebrisPieces();
	}
	
	/**
	 * Example: with dimensionMode true and the list holding "nether", "Nether" returns true
	 * because the match ignores case, and "overworld" returns false; with dimensionMode false both
	 * results flip.
	 */
	public static boolean isAccessibleDimension(String name)
	{
		for(String dim : ConfigVO.Magic.dimensionList)
			if(dim.equalsIgnoreCase(name)) return ConfigVO.Magic.dimensionMode;
		return !ConfigVO.Magic.dimensionMode;
	}
	
	public static Map<String, Integer> getAllAccessibleDimensions()
	{
		Map<String, Integer> dims = new HashMap<>();
		// The containsValue check keeps only the first type met for each ID, while a later type
		// with an already used name overwrites that name's entry.
		for(DimensionType type : DimensionType.values())
			if(!dims.containsValue(type.func_186068_a()) && isAccessibleDimension(type.func_186065_b()))
				addDimensionToMap(type, dims);
		return dims;
	}
	
	public static Map<String, Integer> getAllDimensions()
	{
		Map<String, Integer> dims = new HashMap<>();
		// OVERWORLD goes in before the loop, so its name holds its ID and any later type sharing
		// that ID is skipped.
		addDimensionToMap(DimensionType.OVERWORLD, dims);
		for(DimensionType dimension : DimensionType.values())
			if(!dims.containsValue(dimension.func_186068_a()))
				addDimensionToMap(dimension, dims);
		return dims;
	}
	
	private static Map<String, Integer> addDimensionToMap(DimensionType type, Map<String, Integer> dims)
	{
		dims.put(type.func_186065_b(), type.func_186068_a());
		return dims;
	}
}
