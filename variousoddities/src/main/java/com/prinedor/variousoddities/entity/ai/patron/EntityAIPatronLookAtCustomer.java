package com.prinedor.variousoddities.entity.ai.patron;

import com.prinedor.variousoddities.entity.patron.IPactPatron;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;

public class EntityAIPatronLookAtCustomer extends EntityAIWatchClosest
{
   private final EntityLiving villager;
   /** This entity as a patron. */
   private IPactPatron patron;
   /** How long the entity should keep looking at the customer. */
   private int lookTime;

   public EntityAIPatronLookAtCustomer(EntityLiving villagerIn)
   {
      super(villagerIn, EntityPlayer.class, 8.0F);
      this.villager = villagerIn;
   }

   /**
    * Returns whether the EntityAIBase should begin execution.
    */
   public boolean func_75250_a()
   {
	   // Starts only for a talking patron with null func_70638_az and func_70643_av. It watches
	   // the patron's current interest, not the closest player.
	   if(villager instanceof IPactPatron)
	   {
		   this.patron = (IPactPatron)villager;
		   if(patron.isTalking() && villager.func_70638_az() == null && villager.func_70643_av() == null)
		   {
			   this.field_75334_a = patron.getCurrentInterest();
			   return true;
		   }
	   }
      return false;
   }

   /**
    * Returns whether an in-progress EntityAIBase should continue executing
    */
   public boolean func_75253_b()
   {
      // patron is assigned only in the start check, so this check relies on that check having run
      // first.
      if (!this.field_75334_a.func_70089_S())
      {
         return false;
      }
      else if (this.field_75332_b.func_70068_e(this.field_75334_a) > (double)(this.field_75333_c * this.field_75333_c))
      {
         return false;
      }
      else if(patron.isTalking())
      	return this.lookTime > 0;
      return false;
   }

   /**
    * Execute a one shot task or start executing a continuous task
    */
   public void func_75249_e()
   {
      // 40 to 79.
      this.lookTime = 40 + this.field_75332_b.func_70681_au().nextInt(40);
   }

   /**
    * Keep ticking away at the task until it is finished
    */
   public void func_75246_d()
   {
      super.func_75246_d();
      --this.lookTime;
   }
}
