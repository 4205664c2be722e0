package com.prinedor.variousoddities.item;

/**
 * A solution in a vial. Those that need shaking are worked in the mixer: each shake raises the
 * damage by one, and at 3 the solution is ready to be cooked into its vial.
 */
public class ItemVialSolution extends ItemVO
{
	private final boolean shaken;
	
	public ItemVialSolution(String nameIn, boolean needsShakingIn)
	{
		super(nameIn);
		shaken = needsShakingIn;
		func_77627_a(needsShakingIn);
		func_77625_d(1);
	}
	
	public boolean needsShaking(){ return shaken; }
}
