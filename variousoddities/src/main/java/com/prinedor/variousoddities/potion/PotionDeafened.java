package com.prinedor.variousoddities.potion;

/** Deafness: harmful, grey; spells of silence apply it */
public class PotionDeafened extends PotionVO
{
	public PotionDeafened(int iconIndexIn)
	{
		super("deafened", true, 7368816, iconIndexIn);
	}
}
