package com.prinedor.variousoddities.entity.ai.patron;

import com.google.common.base.Predicate;

import java.util.List;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

/**
 * An entity with this AI will allow players to move its head around with their own by staring at things.
 */
public class EntityAILookFollow extends EntityAIBase
{
	private static final int FOLLOW_DURATION = 100;
	private EntityPlayer targetPlayer = null;
	private final EntityCreature theCreature;
	private final float chance;
	private int followTime = FOLLOW_DURATION;
	
	public EntityAILookFollow(EntityCreature creatureIn) {
		this(creatureIn, 0.02F);
	}
	
	public EntityAILookFollow(EntityCreature creatureIn, float chanceIn)
	{
		this.theCreature = creatureIn;
		this.chance = chanceIn;
		this.func_75248_a(2);
	}
	
	/** Returns whether the EntityAIBase should begin execution. */
	public boolean func_75250_a()
	{
		// With the default 0.02, about one start check in fifty goes on to the player search.
		if(theCreature.func_70638_az() != null || theCreature.func_70681_au().nextFloat() >= chance)
			return false;
		
		List<EntityPlayer> players = theCreature.func_130014_f_().<EntityPlayer>func_175647_a(EntityPlayer.class, theCreature.func_174813_aQ().func_186662_g(16D), new Predicate<EntityPlayer>()
		{
			public boolean apply(EntityPlayer input)
			{
				return canFollowEyes(input);
			}
		});
		
		if(players.isEmpty())
			return false;
		
		this.targetPlayer = players.get(theCreature.func_70681_au().nextInt(players.size()));
		return targetPlayer != null;
	}
	
	/**
	 * Returns whether an in-progress EntityAIBase should continue executing
	 */
	public boolean func_75253_b()
	{
		// The pre-decrement from 100 allows at most 99 continue checks; the reset restores
		// followTime.
		return --followTime > 0 && canFollowEyes(targetPlayer);
	}
	
	/** Resets the task */
	public void func_75251_c()
	{
		followTime	 = FOLLOW_DURATION;
		targetPlayer = null;
	}
	
	public void func_75246_d()
	{
		EntityLookHelper helper = theCreature.func_70671_ap();
		// FOLLOW_DURATION - followTime counts elapsed checks, so the first 20 or so face the
		// player before the creature turns to follow their gaze.
		if(FOLLOW_DURATION - followTime < 20)
			helper.func_75651_a(targetPlayer, 10.0F, theCreature.func_70646_bf());
		else
		{
			Vec3d lookVec = targetPlayer.func_70040_Z();
			Vec3d lookPos = new Vec3d(targetPlayer.field_70165_t, targetPlayer.field_70163_u + targetPlayer.func_70047_e(), targetPlayer.field_70161_v);
			// lookPoint lies 100 blocks from the player's eye along func_70040_Z; it is both the
			// trace end and the fallback target.
			Vec3d lookPoint = lookPos.func_72441_c(lookVec.field_72450_a * 100D, lookVec.field_72448_b * 100D, lookVec.field_72449_c * 100D);
			
			RayTraceResult trace = theCreature.func_130014_f_().func_72933_a(lookPos, lookPoint);
			
			if(trace == null)
				helper.func_75650_a(lookPoint.field_72450_a, lookPoint.field_72448_b, lookPoint.field_72449_c, 10.0F, theCreature.func_70646_bf());
			else
			{
				switch(trace.field_72313_a)
				{
					case BLOCK:
						Vec3d hitVec = trace.field_72307_f;
						helper.func_75650_a(hitVec.field_72450_a, hitVec.field_72448_b, hitVec.field_72449_c, 10.0F, theCreature.func_70646_bf());
						break;
					case ENTITY:
						// On an entity result the creature tracks that entity itself, not a fixed
						// point.
						helper.func_75651_a(trace.field_72308_g, 10.0F, theCreature.func_70646_bf());
						break;
					case MISS:
					default:
						helper.func_75650_a(lookPoint.field_72450_a, lookPoint.field_72448_b, lookPoint.field_72449_c, 10.0F, theCreature.func_70646_bf());
				}
			}
			
		}
	}
	
	/**
	 * Whether the player is alive, visible and not spectating
	 */
	public boolean canFollowEyes(EntityPlayer par1Player)
	{
		return par1Player.func_70089_S() && !par1Player.func_82150_aj() && !par1Player.func_175149_v();
	}
}
