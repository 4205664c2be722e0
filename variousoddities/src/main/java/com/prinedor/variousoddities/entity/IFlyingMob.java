package com.prinedor.variousoddities.entity;

import com.prinedor.variousoddities.utility.EnumFlyingState;

/**
 * Flying and wing extension are separate flags with separate setters; this interface sets no rule
 * linking them.
 */
public interface IFlyingMob 
{	
	/** Returns a {@link EnumFlyingState} describing this mob's current flying state */
	public EnumFlyingState getFlyState();
	
	/** Returns whether this mob is currently in a flying state */
	public boolean getIsFlying();
	
	/** Sets whether this mob is in a flying state */
	public void setIsFlying(boolean isFlying);
	
	/** Returns whether this mob's wings are currently extended */
	public boolean getWings();
	
	/** Sets whether this mob's wings are extended */
	public void setWings(boolean toSet);
}
