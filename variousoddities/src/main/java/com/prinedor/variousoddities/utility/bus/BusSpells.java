/*
 * Keeps spell data in step on both sides and draws spells on the client. The server and client
 * world ticks each advance the per-world spell data; the server then pushes each player the spells
 * meant for them. Each frame the client draws a circle for every visible spell in its dimension,
 * plus the spell's own effect. The circle and the name label depend on reach distance, the sight
 * effect, whether the viewer is the caster or in creative mode, and a ray test for which spell the
 * player is looking at.
 */
package com.prinedor.variousoddities.utility.bus;

import com.prinedor.variousoddities.init.VOPotions;
import com.prinedor.variousoddities.magic.IMagicEffect;
import com.prinedor.variousoddities.magic.RenderMagicHelper;
import com.prinedor.variousoddities.network.PacketClientSpells;
import com.prinedor.variousoddities.network.PacketHandler;
import com.prinedor.variousoddities.utility.registry.WorldSavedDataSpells;
import com.prinedor.variousoddities.utility.registry.WorldSavedDataSpells.SpellData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent.ClientTickEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent.Phase;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BusSpells
{
	@SubscribeEvent
	public static void onWorldTick(TickEvent.WorldTickEvent event)
	{
		// Spells advance once per world tick, at the start phase only; without this check they
		// would advance twice, since the event also fires at the end phase.
		if(event.phase == Phase.START)
		{
			WorldSavedDataSpells spells = WorldSavedDataSpells.get(event.world);
			spells.updateSpells(event.world, event.side);
			// Only the server sends spell data to clients, and only once after each change (the
			// dirty flag stays set until the data is saved).
			if(event.side == Side.SERVER && spells.takeUnsynced())
				notifyClients(event.world);
		}
	}
	
	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public static void onClientTick(ClientTickEvent event)
	{
		// Client ticks keep firing with no world loaded, such as on the main menu, so spell
		// updates wait until a client world exists.
		if(Minecraft.func_71410_x().field_71441_e == null)
			return;
		
		if(event.phase == Phase.START)
		{
			WorldSavedDataSpells spells = WorldSavedDataSpells.get(Minecraft.func_71410_x().field_71441_e);
			spells.updateSpells(Minecraft.func_71410_x().field_71441_e, event.side);
		}
	}
	
	// Only occurs on the client
	/**
	 * Renders the effect of all spells in the current dimension relative to the render view.<br>
	 * Triggered during {@link RenderWorldLastEvent}
	 */
	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public static void onClientRender(RenderWorldLastEvent event)
	{
		final World world = Minecraft.func_71410_x().field_71441_e;
		if(world == null)
			return;
		final RenderManager manager = Minecraft.func_71410_x().func_175598_ae();
		final long worldTime = world.func_82737_E();
		
		for(SpellData spell : WorldSavedDataSpells.get(world).getSpellsInDimension(world.field_73011_w.getDimension()))
		{
			IMagicEffect spellEffect = spell.getSpell();
			
			// Crash guard, spells should always have an effect attached
			if(spellEffect == null)
				continue;

			// Positions are made relative to the render manager's view point, because the circle,
			// the label and renderEffect all draw in view-relative space.
			final double x = spell.posX-manager.field_78730_l;
			final double y = spell.posY-manager.field_78731_m;
			final double z = spell.posZ-manager.field_78728_n;
			// This outer matrix push wraps the whole spell, including renderEffect, and is popped
			// at the end of each loop pass.
			GlStateManager.func_179094_E();
			// Ticks since the spell was cast, e.g. cast at world time 1000 and drawn at 1040 gives
			// 40; this drives the circle animation and is passed to renderEffect.
			final int activeTime = (int)(worldTime - spell.castTime());
			// The origin circle is drawn only for spells that neither spawn nor hide an entity.
			if(!spellEffect.shouldSpawnEntity() && !spellEffect.shouldHideEntity())
			{
				GlStateManager.func_179094_E();
				if(shouldShowSpellForPlayer(spell, manager) && spell.getSpell().activeFromObject(spell, world))
				{
					// Bind the texture and draw the circle representing the spell origin
					{
						manager.field_78724_e.func_110577_a(RenderMagicHelper.CIRCLE_TEXTURE1);
						// The circle sits 0.25 above the spell position, the same offset the sight
						// and targeting checks use for the spell's point.
						RenderMagicHelper.drawCircle(x, y + 0.25D, z, activeTime, 0.5D, spellEffect.getSchool().getColour());
						
						if(shouldShowSpellNameForPlayer(spell, manager) && Minecraft.func_71382_s())
						{
							// Render the name of the spell
							if(isSpellTargeted(spell, 64F))
							{
								String name = spell.getDisplayName();
								float yaw = manager.field_78735_i;
								float pitch = manager.field_78732_j;
								boolean isThirdPerson = (manager.field_78733_k.field_74320_O == 2);
								boolean isSneaking = false;
								// With isSneaking always false, h is 1.0, so the name floats one
								// block above the spell.
								float h = 1.0F - (isSneaking ? 0.25F : 0.0F);
								int back = 0;
								
								EntityRenderer.func_189692_a(manager.func_78716_a(), name, (float)x, (float)y + h, (float)z, back, yaw, pitch, isThirdPerson, isSneaking);
							}
						}
						
					}
				}
				GlStateManager.func_179121_F();
			}
			
			spellEffect.renderEffect(spell, activeTime, world, x, y, z, spell.rotationYaw, event.getPartialTicks(), manager);
			GlStateManager.func_179121_F();
		}
	}
	
	/** Allows the detection of a player capable of seeing spells, for display purposes */
	@SideOnly(Side.CLIENT)
	public static boolean shouldShowSpellForPlayer(SpellData spell, RenderManager manager)
	{
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		
		
		Vec3d eyeVec = new Vec3d(manager.field_78730_l, manager.field_78731_m + (double)manager.field_78734_h.func_70047_e(), manager.field_78728_n);
		Vec3d spellVec = new Vec3d(spell.posX, spell.posY+0.25D, spell.posZ);
		// Spells farther from the view eye point than the player's reach-distance attribute are
		// never shown, even to the caster.
		if(eyeVec.func_72438_d(spellVec) > player.func_110148_a(EntityPlayer.REACH_DISTANCE).func_111126_e())
			return false;
		
		// Any active sight effect qualifies here, since an amplifier of 0 still counts; the name
		// check below is stricter.
		if(player == spell.getCaster(player.func_130014_f_()) || player.func_184812_l_() || getActiveSightAmplifier(player) >= 0)
			return true;
		
		return false;
	}
	
	/** Allows the detection of a player capable of seeing spell names, for display purposes */
	@SideOnly(Side.CLIENT)
	public static boolean shouldShowSpellNameForPlayer(SpellData spell, RenderManager manager)
	{
		if(spell == null || spell.getSpell().shouldHideEntity())
			return false;
		
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		
		// Distance to spell
		double distanceTo = player.func_70011_f(spell.posX, spell.posY, spell.posZ);
		// The name is hidden beyond reach and also within one block, so it doesn't render at the
		// viewer's own position.
		if(distanceTo > player.func_110148_a(EntityPlayer.REACH_DISTANCE).func_111126_e() || distanceTo <= 1D)
			return false;
		
		Vec3d eyeVec = new Vec3d(manager.field_78730_l, manager.field_78731_m + (double)manager.field_78734_h.func_70047_e(), manager.field_78728_n);
		Vec3d spellVec = new Vec3d(spell.posX, spell.posY+0.25D, spell.posZ);
		double distance = spellVec.func_72438_d(eyeVec);
		Vec3d sightVec = player.func_70040_Z();
		// The look direction is projected out to the spell's distance; the name shows only if that
		// point lands within 0.5 of the spell point. For example, with the spell 4 blocks away,
		// the point 4 blocks along the gaze must fall within half a block of it.
		Vec3d seenPos = eyeVec.func_178787_e(new Vec3d(sightVec.field_72450_a * distance, sightVec.field_72448_b * distance, sightVec.field_72449_c * distance));
		if(spellVec.func_72438_d(seenPos) <= 0.5D)
			if(player == spell.getCaster(player.func_130014_f_()) || player.func_184812_l_() || getActiveSightAmplifier(player) > 0)
				return true;
		
		return false;
	}
	
	/** Returns the active amplifier of the sight potion effect, or -1 if it's not active */
	public static int getActiveSightAmplifier(EntityLivingBase entity)
	{
		// Returns -1 when the effect is absent, so 0 means the effect is present at its lowest
		// level.
		return entity.func_70644_a(VOPotions.SIGHT) ? entity.func_70660_b(VOPotions.SIGHT).func_76458_c() : -1;
	}
	
	/** Updates all clients with information on spell entities within range of them */
	public static void notifyClients(World world)
	{
		WorldSavedDataSpells spells = WorldSavedDataSpells.get(world);
		
		// Each player is cast to EntityPlayerMP, so this must run only on the server, as
		// onWorldTick ensures.
		for(EntityPlayer player : world.field_73010_i)
			PacketHandler.sendTo(new PacketClientSpells(spells.getSpellsForClient(player)), (EntityPlayerMP)player);
	}
	
	public static SpellData getTargetedSpell(EntityPlayer player, float range)
	{
		return getTargetedSpell(player, player.field_70165_t, player.field_70163_u + (double)player.func_70047_e(), player.field_70161_v, player.func_70040_Z().field_72450_a, player.func_70040_Z().field_72448_b, player.func_70040_Z().field_72449_c, range);
	}
	
	/** Returns the closest visible spell that the player is looking at */
	public static SpellData getTargetedSpell(EntityPlayer player, double viewX, double viewY, double viewZ, double lookX, double lookY, double lookZ, float range)
	{
		Vec3d eye = new Vec3d(viewX, viewY, viewZ);
		Vec3d sight = new Vec3d(lookX, lookY, lookZ);
		SpellData closestSpell = null;
		double minDistToPlayer = Double.MAX_VALUE;
		// Candidate spells come from a box built from the player's bounds and the given range, not
		// from the eye point passed in.
		for(SpellData spell : WorldSavedDataSpells.get(player.func_130014_f_()).getSpellsWithin(player.func_130014_f_(), player.func_174813_aQ().func_186662_g(range)))
		{
			double dist = spell.getDistance(eye.field_72450_a, eye.field_72448_b, eye.field_72449_c);
			
			// This direction is measured from the player's own eye position, while dist above is
			// measured from the passed view point.
			Vec3d spellVec = new Vec3d(spell.posX - player.field_70165_t, (spell.posY + 0.25D) - (player.field_70163_u + (double)player.func_70047_e()), spell.posZ - player.field_70161_v);
			double distance = spellVec.func_72433_c();
			spellVec = spellVec.func_72432_b();
			double dot = sight.func_72430_b(spellVec);
			// The allowed angle narrows with distance: at 5 blocks the dot product must exceed 1 -
			// 0.025/5 = 0.995. Only spells passing this test are ray-checked for line of sight.
			boolean canRead = dot > (1.0D - (0.025D / distance)) ? canSpellBySeen(player, spell) : false;
			
			// Among readable spells, the one nearest the eye point wins, so a closer spell in line
			// takes the label.
			if(dist < minDistToPlayer && canRead)
			{
				closestSpell = spell;
				minDistToPlayer = dist;
			}
		}
		
		return closestSpell;
	}
	
	@SideOnly(Side.CLIENT)
	public static boolean isSpellTargeted(SpellData spellIn, float range)
	{
		final RenderManager manager = Minecraft.func_71410_x().func_175598_ae();
		Vec3d eyeVec = new Vec3d(manager.field_78730_l, manager.field_78731_m + (double)manager.field_78734_h.func_70047_e(), manager.field_78728_n);
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		Vec3d lookVec = player.func_70040_Z();
		
		// Reference comparison: the spell counts as targeted only if it is the exact SpellData
		// instance that the ray search picks from the view point.
		return getTargetedSpell(player, eyeVec.field_72450_a, eyeVec.field_72448_b, eyeVec.field_72449_c, lookVec.field_72450_a, lookVec.field_72448_b, lookVec.field_72449_c, range) == spellIn;
	}
	
	public static boolean canSpellBySeen(EntityPlayer player, SpellData spell)
	{
		// The spell counts as seen when the world trace from the player's eyes to the spell point
		// returns no hit.
		return player.func_130014_f_().func_147447_a(new Vec3d(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v), new Vec3d(spell.posX, spell.posY+0.25D, spell.posZ), false, true, false) == null;
	}
}
