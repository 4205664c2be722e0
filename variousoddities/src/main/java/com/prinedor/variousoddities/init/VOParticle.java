package com.prinedor.variousoddities.init;

/** The mod's own particles, spawned through the proxy (the client draws them) */
public enum VOParticle
{
	FIREFLY,
	SLEEP;
}
