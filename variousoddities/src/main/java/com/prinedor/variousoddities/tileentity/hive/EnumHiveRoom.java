/*
 * Lists hive room types, each with a fixed relative weight; STORAGE has the highest weight at 4.
 */
package com.prinedor.variousoddities.tileentity.hive;

public enum EnumHiveRoom
{
	NONE(3),
	HATCHERY(2),
	STORAGE(4),
	RITUAL(1),
	SLEEP(3),
	GARDEN(3);
	
	/** Relative weight of this room type */
	private final int weight;
	
	EnumHiveRoom(int weightIn)
	{
		this.weight = weightIn;
	}
	
	public int getWeight() { return this.weight; }
}
