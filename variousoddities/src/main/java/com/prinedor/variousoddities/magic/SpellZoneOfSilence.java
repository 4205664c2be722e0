/*
 * Tracks silence zones centred on their casters and limits who can talk across their edges. On the
 * server, doEffect keeps each zone's spell entity circling its owner's head. On the client, a
 * player chat line whose sender name is bracketed by CHAT_SLUG is dropped when the sender stands
 * in a zone the local player does not share. The tell, w and msg commands, matched by name or
 * alias, are cancelled when the sender's zone differs from the target player's. getZoneOfPlayer
 * and getZoneAtPos pick the nearest zone whose owner is within ZONE_RADIUS, after filtering with
 * ZONE_FILTER.
 */
package com.prinedor.variousoddities.magic;

import com.google.common.base.Predicate;
import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.entity.EntitySpell;
import com.prinedor.variousoddities.init.VOPotions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ChatType;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber(modid = "varodd")
public class SpellZoneOfSilence extends Spell
{
	private static final String CHAT_SLUG = "\u00a7r";
	/**
	 * Requires a non-null owner as well as the spell type, so ownerless silence zones never count
	 * in the lookups below.
	 */
	private static final Predicate<EntitySpell> ZONE_FILTER = new Predicate<EntitySpell>()
	{
		public boolean apply(EntitySpell input) { return input.getSpell() == MagicEffects.ZONE_SILENCE && input.getOwner() != null; }
	};
	private static final double ZONE_RADIUS	= feetToMetres(5);
	
	public SpellZoneOfSilence()
	{
		super();
	}
	
	public String getSimpleName() { return "zone_of_silence"; }
	
	public int getLevel() { return 4; }

	public int getCastingTime() { return 60; }
	
	public int getDuration() { return 72000 * getCasterLevel(this); }
	
	public boolean isDismissable() { return true; }

	public SpawnStyle getSpawnStyle() { return SpawnStyle.FEET; }

	public RangeType getRangeType() { return RangeType.PERSONAL; }
	
	public MagicSchool getSchool() { return MagicSchool.ILLUSION; }

	public List<MagicSubType> getDescriptors() { return NO_TYPES; }

	public List<EnumSpellProperty> getSpellProperties() { return Arrays.asList(EnumSpellProperty.ABJURE, EnumSpellProperty.SOUND, EnumSpellProperty.AREA, EnumSpellProperty.AIR, EnumSpellProperty.TRICK); }
	
	public void affectEntity(EntityLivingBase entityIn) { }

	public int getParticleColor() { return VOPotions.SILENCED.func_76401_j(); }
	
	public void doEffect(Entity sourceEntity, int ticksActive, Side onSide)
	{
		switch(onSide)
		{
		case SERVER:
			if(sourceEntity instanceof EntitySpell)
			{
				EntityLivingBase owner = ((EntitySpell)sourceEntity).getOwner();
				if(owner != null)
				{
					// Uses a fixed pitch of 25 and a yaw of minus the tick count, so the entity
					// orbits the owner one degree per tick at 1.5 blocks, completing a lap every
					// 360 ticks.
					Vec3d rot	= Vec3d.func_189986_a(25F, -ticksActive);
					double dist	= 1.5D;
					
					// Offsets from the owner's eye height so the orbit sits around the head rather
					// than the feet.
					sourceEntity.func_70107_b(owner.field_70165_t + rot.field_72450_a * dist, owner.field_70163_u + (double)owner.func_70047_e() + rot.field_72448_b * dist, owner.field_70161_v + rot.field_72449_c * dist);
				}
			}
			break;
		default:
			break;
		}
	}
	
	protected static double getCurrentRadius(Entity sourceEntity, double radiusIn)
	{
		// For entities other than EntitySpell this falls back to the system clock in milliseconds,
		// which is far above 40 and so gives the full radius.
		int ticksActive = sourceEntity instanceof EntitySpell ? ((EntitySpell)sourceEntity).getActiveTime() : (int)Minecraft.func_71386_F();
		// The radius grows linearly over the first 40 ticks: with a radius of 4, 10 ticks give 1,
		// and from 40 ticks on it is the full 4.
		return Math.min(1D, (double)ticksActive / 40D) * radiusIn;
	}
	
	// Cut off chat from players in other zones
	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public static void onSilenceChatReceivedEvent(ClientChatReceivedEvent event)
	{
		String message = event.getMessage().func_150254_d();
		// Only player chat is inspected, and a name is taken only if the formatted text holds the
		// marker at least twice.
		if(event.getType() == ChatType.CHAT && message.contains(CHAT_SLUG))
		{
			// Find the sending player
			String senderName	= "";
			try
			{
				final int first	= message.indexOf(CHAT_SLUG);
				if(first < 0)
					return;
				
				final int last	= message.indexOf(CHAT_SLUG, (first + CHAT_SLUG.length()));
				if(last < 0)
					return;
				
				// Takes the text between the first two markers, so a line shaped marker, name,
				// marker, message yields the name. On any failure senderName stays empty and the
				// message is shown.
				senderName	= message.substring((first + CHAT_SLUG.length()), last);
			}
			catch(Exception e)
			{
				VariousOddities.log.warn("Failed to identify sender of message: "+message+" (Reason: "+e.getLocalizedMessage()+")");
			}
			
			if(senderName.length() > 0)
			{
				World world	= Minecraft.func_71410_x().field_71441_e;
				// The sender is looked up by name in the client's loaded world, so a sender who is
				// not loaded there is never filtered.
				EntityPlayer sendingPlayer	= world.func_72924_a(senderName);
				if(sendingPlayer != null)
				{
					EntitySpell receivingZone	= getZoneOfPlayer(Minecraft.func_71410_x().field_71439_g, world);
					EntitySpell sendingZone		= getZoneOfPlayer(sendingPlayer, world);
					// Cancels only when the sender is inside some zone that the local player is
					// not inside; a sender outside every zone is always heard.
					if(receivingZone != sendingZone && sendingZone != null)
						event.setCanceled(true);
				}
			}
		}
	}
	
	// Cut off commands from leaving the zone
	private final static List<String> blockedCommands	= new ArrayList<>();
	static
	{
		blockedCommands.add("tell");
		blockedCommands.add("w");
		blockedCommands.add("msg");
	}
    
    @SubscribeEvent
    public static void onSilenceCommandEvent(CommandEvent event)
    {
    	ICommand command	= event.getCommand();
    	// Checks the command's name first, then each alias, against blockedCommands.
    	boolean shouldBlock	= blockedCommands.contains(command.func_71517_b());
    	if(!shouldBlock)
    		for(String alias : command.func_71514_a())
    			if(blockedCommands.contains(alias))
    			{
    				shouldBlock	= true;
    				break;
    			}
    	
    	if(shouldBlock)
    	{
    		ICommandSender source	= event.getSender();
    		Vec3d origin			= source.func_174791_d();
    		World world				= source.func_130014_f_();
    		// The sender's zone comes from its position alone, without canAffectEntity, while the
    		// target's zone below goes through getZoneOfPlayer.
    		EntitySpell zoneAtSource= getZoneAtPos(origin, world);
    		
    		String parameters[]		= event.getParameters();
    		if(parameters.length == 0)
    			return;
    		
    		// Uses the first parameter the command reports as a username and falls back to index 0
    		// if there is none.
    		int usernameIndex		= 0;
    		for(int i=0; i<parameters.length; i++)
    			if(command.func_82358_a(parameters, i))
    			{
    				usernameIndex	= i;
    				break;
    			}
    		
    		String targetName	= parameters[usernameIndex];
    		// An unknown target name gives a null zone, so a sender inside a zone cannot message
    		// that name while a sender outside every zone can.
    		EntitySpell receivingZone = getZoneOfPlayer(world.func_72924_a(targetName), world);
    		if(receivingZone != zoneAtSource)
    			event.setCanceled(true);
    	}
    }
	
	/** Returns the spell zone this player is currently in */
	public static EntitySpell getZoneOfPlayer(EntityPlayer player, World world)
	{
		if(player == null)
			return null;
		
		EntitySpell zone	= null;
		double minDist		= Double.MAX_VALUE;
        // Distance is measured from the owner, so the zone moves with its caster, and the spell's
        // canAffectEntity must also accept the player.
        for(EntitySpell spell : world.<EntitySpell>func_175644_a(EntitySpell.class, ZONE_FILTER))
        {
        	Entity root		= spell.getOwner() == null ? spell : spell.getOwner();
			double dist		= root.func_70032_d(player);
			// The strict less-than keeps the first of two equally near zones, and the radius check
			// counts the boundary as inside.
			if(dist <= ZONE_RADIUS && ((Spell)spell.getSpell()).canAffectEntity(spell, player) && dist < minDist)
			{
				zone	= spell;
				minDist	= dist;
			}
        }
        return zone;
	}
	
	/** Returns the nearest silence zone covering the given position */
	public static EntitySpell getZoneAtPos(Vec3d pos, World world)
	{
		EntitySpell zone	= null;
		double minDist		= Double.MAX_VALUE;
        for(EntitySpell spell : world.<EntitySpell>func_175644_a(EntitySpell.class, ZONE_FILTER))
        {
        	Entity root		= spell.getOwner() == null ? spell : spell.getOwner();
			// Applies the same nearest-within-radius rule as getZoneOfPlayer, but to a bare point
			// with no per-entity check.
			double dist		= root.func_70011_f(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
			if(dist <= ZONE_RADIUS && dist < minDist)
			{
				zone	= spell;
				minDist	= dist;
			}
        }
        return zone;
	}
}
