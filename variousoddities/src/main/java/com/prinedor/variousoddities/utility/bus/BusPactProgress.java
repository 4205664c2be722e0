/*
 * Forwards game events to the pact of the player involved, so that criteria of the matching type
 * can record progress. Each handler is subscribed at lowest priority, skips cancelled events, then
 * picks a criterion type, a volume of 1 and context objects for updatePlayerPact. That method does
 * nothing on the client or for a player without a pact or without a criterion of that type.
 * Otherwise it adds progress using the server world and stores the pact again through the proxy.
 */
package com.prinedor.variousoddities.utility.bus;

import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.capabilities.player.PlayerPact;
import com.prinedor.variousoddities.pact.criteria.CriterionType;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.DamageSource;
import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.brewing.PlayerBrewedPotionEvent;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import net.minecraftforge.event.entity.living.AnimalTameEvent;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerDestroyItemEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class BusPactProgress
{
	/**
	 * Context objects are passed straight to the pact, so each handler's argument order must match
	 * what the criteria of that type expect.
	 */
	public static void updatePlayerPact(EntityPlayer player, CriterionType type, int vol, Object... context)
	{
		// Both a null player and a client-side world return here, so the cast to WorldServer below
		// is reached only on the server.
		if(player == null || player.func_130014_f_().field_72995_K)
			return;
		
		WorldServer world = (WorldServer)player.func_130014_f_();
		PlayerPact pact = VariousOddities.proxy.getPactData(player);
		if(!pact.hasPact() || !pact.hasCriteriaOfType(type))
			return;
		
		// The changed pact is written back through the proxy right after progress is added;
		// without this step the progress would not reach the stored pact data.
		pact.addCriterion(type, world, vol, context);
		VariousOddities.proxy.setPactData(player, pact);
	}
	
	/** Updates player pact on baby spawn. */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void onBabySpawnEvent(BabyEntitySpawnEvent event)
	{
		if (event.isCanceled())return;
		// Context order is the player, both parents, then the child; the player is also the first
		// argument, so a breeding with no causing player is dropped inside updatePlayerPact.
		updatePlayerPact(event.getCausedByPlayer(), CriterionType.BRED_ANIMAL, 1, event.getCausedByPlayer(), event.getParentA(), event.getParentB(), event.getChild());
	}
	
	/** Updates player pact on potion brew. */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void onPotionBrewedEvent(PlayerBrewedPotionEvent event)
	{
		if (event.isCanceled())return;
		// The context is the potion type read from the brewed stack, not the stack itself.
		updatePlayerPact(event.getEntityPlayer(), CriterionType.BREWED_POTION, 1, PotionUtils.func_185191_c(event.getStack()));
	}
	
	/** Updates player pact on changing dimension. */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void onChangedDimensionEvent(EntityTravelToDimensionEvent event)
	{
		if (event.isCanceled() || !(event.getEntity() instanceof EntityPlayer))return;
		
		EntityPlayer player = (EntityPlayer)event.getEntity();
		// The source dimension comes from the player's current dimension field, which is read
		// before the move, while the target comes from the event.
		DimensionType from = DimensionType.func_186069_a(player.field_71093_bK);
		DimensionType to = DimensionType.func_186069_a(event.getDimension());
		
		updatePlayerPact(player, CriterionType.CHANGED_DIMENSION, 1, from, to);
		
		// The cast to EntityPlayerMP is only made server-side; a nether trip also counts as a
		// plain dimension change above.
		if(!player.func_130014_f_().field_72995_K)
		{
			EntityPlayerMP playerMP = (EntityPlayerMP)player;
			if(from == DimensionType.NETHER && to == DimensionType.OVERWORLD && playerMP.func_193106_Q() != null)
				updatePlayerPact(player, CriterionType.NETHER_TRAVEL, 1, playerMP);
		}
	}
	
	/** Updates player pact on item destruction. */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void onPlayerDestroyItemEvent(PlayerDestroyItemEvent event)
	{
		if (event.isCanceled())return;
		updatePlayerPact(event.getEntityPlayer(), CriterionType.CONSUME_ITEM, 1, event.getOriginal());
	}
	
	/** Updates player pact on killing an entity or being killed by one. */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void onLivingDeathEvent(LivingDeathEvent event)
	{
		if (event.isCanceled())return;
		DamageSource source = event.getSource();
		// Deaths whose true source is missing or not living, such as falls or projectiles from
		// dispensers, count for no one.
		if(source.func_76346_g() == null || !(source.func_76346_g() instanceof EntityLivingBase))
			return;
		
		EntityLivingBase assailant = (EntityLivingBase)source.func_76346_g();
		EntityLivingBase victim = event.getEntityLiving();
		
		// A player killing a player gives KILLED to the victim and KILL to the killer; a player
		// killing themselves gets both.
		if(victim instanceof EntityPlayer)
			updatePlayerPact((EntityPlayer)victim, CriterionType.KILLED, 1, (EntityPlayer)victim, source, assailant);
		if(assailant instanceof EntityPlayer)
			updatePlayerPact((EntityPlayer)assailant, CriterionType.KILL, 1, (EntityPlayer)assailant, source, victim);
	}
	
	/** Updates player pact every tick, and every 20 ticks polls player position. */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void onLivingUpdateEvent(LivingEvent.LivingUpdateEvent event)
	{
		if (event.isCanceled() || !(event.getEntityLiving() instanceof EntityPlayer))return;
		EntityPlayer player = (EntityPlayer)event.getEntityLiving();
		if(player.func_130014_f_().field_72995_K)return;
		
		updatePlayerPact(player, CriterionType.TICK, 1);
		// Ticks 0, 20, 40 and so on report the coordinates, once per second at the normal tick
		// rate.
		if(player.field_70173_aa % 20 == 0)
			updatePlayerPact(player, CriterionType.LOCATION, 1, player.field_70165_t, player.field_70163_u, player.field_70161_v);
		// The first tick asleep counts as having slept in the bed: the sleep event comes before the
		// bed's own checks, so it cannot tell whether the player falls asleep.
		if(player.func_70608_bn() && player.func_71060_bI() == 1)
			updatePlayerPact(player, CriterionType.SLEPT_IN_BED, 1, player.field_70165_t, player.field_70163_u, player.field_70161_v);
	}
	
	/** Updates player pact on taming an entity. */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void onAnimalTameEvent(AnimalTameEvent event)
	{
		if (event.isCanceled())return;
		updatePlayerPact(event.getTamer(), CriterionType.TAME_ANIMAL, 1, event.getTamer(), event.getEntityLiving());
	}
	
	/** Updates player pact on placing a block. */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void onPlaceEvent(BlockEvent.PlaceEvent event)
	{
		if (event.isCanceled())return;
		// Placements without a player are skipped; the context carries the block, its position and
		// the item in the hand used.
		if(event.getPlayer() != null)
			updatePlayerPact(event.getPlayer(), CriterionType.PLACED_BLOCK, 1, event.getPlacedBlock(), event.getPos(), event.getPlayer().func_184586_b(event.getHand()));
	}
}
