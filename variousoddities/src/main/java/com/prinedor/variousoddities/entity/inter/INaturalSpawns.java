package com.prinedor.variousoddities.entity.inter;

import java.util.List;

/**
 * Each entry is an Integer array whose layout this interface leaves undefined.
 */
public interface INaturalSpawns
{
	/** Returns a list of spawn information */
	public List<Integer[]> getDefaultSpawns();
}
