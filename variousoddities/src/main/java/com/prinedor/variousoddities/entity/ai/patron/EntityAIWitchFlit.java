package com.prinedor.variousoddities.entity.ai.patron;

import java.util.Random;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;

/** Wandering AI that sometimes teleports the creature to its wander destination. */
public class EntityAIWitchFlit extends EntityAIWanderAvoidWater
{
   private final Random theRand;
   private final EntityCreature theCreature;

   public EntityAIWitchFlit(EntityCreature creatureIn, double speedIn)
   {
      super(creatureIn, speedIn);
      this.theCreature = creatureIn;
      this.theRand = creatureIn.func_70681_au();
   }

   /**
    * Execute a one shot task or start executing a continuous task
    */
   public void func_75249_e()
   {
	   // A teleport is tried only for targets at least 4 away that func_179680_a resolves, and
	   // only on a 1-in-4 roll; otherwise, or when it fails, the creature walks there.
	   if (this.theCreature.func_70011_f(field_75455_b, field_75456_c, field_75453_d) >= 4D && this.theCreature.func_70661_as().func_179680_a(new BlockPos(field_75455_b, field_75456_c, field_75453_d)) != null && theRand.nextInt(4) == 0)
	   {
		   if(!teleportTo(field_75455_b, field_75456_c, field_75453_d))
			   super.func_75249_e();
	   }
	   else
		   super.func_75249_e();
   }
   
   /** Attempts a teleport, letting Forge listeners cancel or redirect it first. */
   private boolean teleportTo(double x, double y, double z)
	{
		// Listeners can cancel the event, which returns false, or change the target; the creature
		// is sent to the event's coordinates.
		EnderTeleportEvent event = new EnderTeleportEvent(theCreature, x, y, z, 0);
		if (MinecraftForge.EVENT_BUS.post(event)) return false;
		boolean flag = theCreature.func_184595_k(event.getTargetX(), event.getTargetY(), event.getTargetZ());

		if (flag)
		{
			// The sound plays at the field_70169_q/r/s position and again from the creature.
			this.theCreature.func_130014_f_().func_184148_a((EntityPlayer)null, this.theCreature.field_70169_q, this.theCreature.field_70167_r, this.theCreature.field_70166_s, SoundEvents.field_187534_aX, theCreature.func_184176_by(), 1F, 1F);
			this.theCreature.func_184185_a(SoundEvents.field_187534_aX, 1F, 1F);
		}

		// This is false also when func_184595_k refuses the spot.
		return flag;
	}
}
