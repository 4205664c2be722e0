/*
 * Makes a rat with no target head for the closest live giant rat of its own breed. The search
 * covers 8 blocks across and 4 up or down, and the task only starts once the rat is 3 or more
 * blocks away. The path is renewed every 10 ticks. Following stops when the rat is within 3
 * blocks, strays past 16, or gains a target.
 */
package com.prinedor.variousoddities.entity.ai;

import com.prinedor.variousoddities.entity.EntityRat;
import com.prinedor.variousoddities.entity.EntityRatGiant;

import net.minecraft.entity.ai.EntityAIBase;

/** A small rat keeps close to the nearest giant rat of its breed */
public class EntityAIRatFollowGiant extends EntityAIBase
{
	private final EntityRat theRat;
	private final double speed;
	private EntityRatGiant theGiant;
	private int delay;
	
	public EntityAIRatFollowGiant(EntityRat ratIn, double speedIn)
	{
		this.theRat = ratIn;
		this.speed = speedIn;
		this.func_75248_a(1);
	}
	
	public boolean func_75250_a()
	{
		if(theRat.func_70638_az() != null) return false;
		theGiant = null;
		for(EntityRatGiant giant : theRat.field_70170_p.func_72872_a(EntityRatGiant.class, theRat.func_174813_aQ().func_72314_b(8D, 4D, 8D)))
			if(giant.func_70089_S() && giant.getRatBreed() == theRat.getRatBreed() && (theGiant == null || theRat.func_70068_e(giant) < theRat.func_70068_e(theGiant)))
				theGiant = giant;
		// 9 and 256 are squared distances, meaning 3 and 16 blocks.
		return theGiant != null && theRat.func_70068_e(theGiant) >= 9D;
	}
	
	public boolean func_75253_b()
	{
		double distance = theRat.func_70068_e(theGiant);
		return theGiant.func_70089_S() && theRat.func_70638_az() == null && distance >= 9D && distance <= 256D;
	}
	
	public void func_75249_e(){ delay = 0; }
	
	public void func_75251_c(){ theGiant = null; }
	
	public void func_75246_d()
	{
		// Start sets delay to 0, so the first tick paths at once and later ticks repath every 10.
		if(--delay <= 0)
		{
			delay = 10;
			theRat.func_70661_as().func_75497_a(theGiant, speed);
		}
	}
}
