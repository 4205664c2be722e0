/*
 * Makes a mob that has no func_70638_az result sometimes trail the first EntityPatronKirin found
 * near it, for a random number of ticks. The start check picks the kirin and rolls the chance. The
 * start step sets followTick, each update counts it down while steering, and the reset drops the
 * kirin and clears the mob's path.
 */
package com.prinedor.variousoddities.entity.ai.passive;

import com.prinedor.variousoddities.entity.patron.EntityPatronKirin;

import java.util.List;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIBase;

/** Causes a mob to occasionally follow a nearby kirin for a short while. */
public class EntityAIFollowKirin extends EntityAIBase
{
	private final EntityLiving theMob;
	private EntityPatronKirin theKirin;
	private int followTick;
	
	public EntityAIFollowKirin(EntityLiving villagerIn)
	{
		this.followTick = 0;
		this.theMob = villagerIn;
		this.func_75248_a(3);
	}
	
	public boolean func_75250_a()
	{
		if(theMob.func_70638_az() != null)
			return false;
		else
		{
	        // The search box is the mob's box grown by 16 across and 4 up and down; only the first
	        // kirin in the list is ever used.
	        List<EntityPatronKirin> list = this.theMob.func_130014_f_().<EntityPatronKirin>func_72872_a(EntityPatronKirin.class, this.theMob.func_174813_aQ().func_72314_b(16.0D, 4.0D, 16.0D));

	        if(list.isEmpty())
			{
				return false;
			}
	        
			theKirin = (EntityPatronKirin)list.get(0);
			// Needs func_70068_e above 9 and a 1-in-20 roll, so with a kirin nearby only about 5%
			// of checks start the task.
			return theKirin != null && theMob.func_70068_e(theKirin) > 9D && theMob.func_70681_au().nextInt(20) == 0;
		}
	}
	
	public boolean func_75253_b()
	{
		return followTick > 0;
	}
	
	public void func_75249_e()
    {
        // followTick is drawn from 0 to 319; a draw of 0 makes the continue check fail at once.
        this.followTick = this.theMob.func_70681_au().nextInt(320);
        this.theKirin.func_70661_as().func_75499_g();
    }
	
	 public void func_75251_c()
     {
         this.theKirin = null;
         this.theMob.func_70661_as().func_75499_g();
     }
	 
	 public void func_75246_d()
	 {
		 this.theMob.func_70671_ap().func_75651_a(theKirin, 30F, 30F);
		 --this.followTick;
		 double dist = this.theMob.func_70068_e(theKirin);
		 // Between 4 and 16 the path is neither renewed nor cleared, so the mob keeps its last
		 // course.
		 if(dist > 16D)
			 theMob.func_70661_as().func_75497_a(theKirin, 1.1D);
		 else if(dist < 4D)
			 theMob.func_70661_as().func_75499_g();
	 }
}
