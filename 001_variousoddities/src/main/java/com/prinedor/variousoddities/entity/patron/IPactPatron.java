package com.prinedor.variousoddities.entity.patron;

import com.prinedor.variousoddities.pact.Pact;

public interface IPactPatron
{
	/**
	 * Returns the pact tied to this patron.
	 */
	public Pact getAssociatedPact();
}
