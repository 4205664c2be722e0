package com.prinedor.variousoddities.block;

/**
 * Implementers decide which chunks; neither method takes arguments or returns a result.
 */
public interface IChunkLoader
{
	/** Force load chunks. */
	public void loadChunks();
	
	/** Unload chunks. */
	public void unloadChunks();
}
