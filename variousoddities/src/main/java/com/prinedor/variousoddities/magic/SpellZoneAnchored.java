/*
 * Defines an area spell whose zone stops creatures from teleporting or travelling between
 * dimensions into it. The instance methods describe the spell to the wider spell system, and
 * affectEntity gives the entity passed to it a short ANCHORED potion effect. Two static Forge
 * event handlers cancel ender teleports and dimension travel when the landing point lies within
 * ZONE_RADIUS of an anchor spell entity in the target world. They find those entities through
 * isInsideAnchor, which scans getAllAnchors filtered by ANCHOR_FILTER. Both handlers check
 * shouldFire first, so nothing is blocked while MagicEffects.ANCHOR_ZONE is null.
 */
package com.prinedor.variousoddities.magic;

import com.google.common.base.Predicate;
import com.prinedor.variousoddities.entity.EntitySpell;
import com.prinedor.variousoddities.init.VOPotions;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "varodd")
public class SpellZoneAnchored extends SpellZone
{
	/**
	 * Matches only spell entities whose spell is the ANCHOR_ZONE instance, compared by reference;
	 * both anchor lookups below share it.
	 */
	public static final Predicate<EntitySpell> ANCHOR_FILTER = new Predicate<EntitySpell>()
	{
		public boolean apply(EntitySpell input) { return input.getSpell() == MagicEffects.ANCHOR_ZONE; }
	};
	private static final double ZONE_RADIUS	= feetToMetres(20);
	
	public SpellZoneAnchored()
	{
		super(ZONE_RADIUS);
	}
	
	public String getSimpleName() { return "dimensional_lock"; }

	public int getLevel() { return 8; }
	
	public MagicSchool getSchool() { return MagicSchool.ABJURATION; }
	
	public List<MagicSubType> getDescriptors() { return NO_TYPES; }

	public List<EnumSpellProperty> getSpellProperties() { return Arrays.asList(EnumSpellProperty.ABJURE, EnumSpellProperty.SPACE, EnumSpellProperty.CONDEMN, EnumSpellProperty.AREA, EnumSpellProperty.VAPOR); }
	
	public int getCastingTime() { return 20; }

	public RangeType getRangeType() { return RangeType.MEDIUM; }
	
	public SpawnStyle getSpawnStyle() { return SpawnStyle.LOOK; }
	
	/**
	 * Scales with caster level: at caster level 5 this returns 24000 * 5 = 120000 ticks.
	 */
	public int getDuration() { return 24000 * getCasterLevel(this); }

	public boolean allowsSpellResistance() { return true; }

	public void affectEntity(EntityLivingBase entityIn)
	{
		// The effect lasts 40 ticks at amplifier 0, so it lapses 40 ticks after the last
		// application unless applied again.
		entityIn.func_70690_d(new PotionEffect(VOPotions.ANCHORED, 40, 0, true, true));
	}

	public int getParticleColor() { return VOPotions.ANCHORED.func_76401_j(); }
	
	public static boolean shouldFire() { return MagicEffects.ANCHOR_ZONE != null; }
	
	@SubscribeEvent
	public static void onTeleportIntoAnchor(EnderTeleportEvent event)
	{
		if(!shouldFire())
			return;
		
		if(event.getEntity() == null || event.getEntity().func_130014_f_() == null)
			return;
		
		// Tests the teleport's target coordinates, not the entity's current position, against
		// anchors in the entity's own world.
		if(isInsideAnchor(event.getEntity().func_130014_f_(), new Vec3d(event.getTargetX(), event.getTargetY(), event.getTargetZ())))
			event.setCanceled(true);
	}
	
	@SubscribeEvent
	public static void onPortalIntoAnchor(EntityTravelToDimensionEvent event)
	{
		if(!shouldFire())
			return;
		
		final MinecraftServer server = event.getEntity().func_184102_h();
		int destDimID = event.getDimension();
		final Entity entity = event.getEntity();
		
		if(server != null && entity != null && entity instanceof EntityLivingBase)
		{
			WorldServer originDim = server.func_71218_a(entity.field_71093_bK);
			WorldServer destDim		= server.func_71218_a(destDimID);
			if(destDim == null)
				return;
			
			// Special exception for returning to the overworld from the end
			if(entity.field_71093_bK == 1 && destDimID == 1)
				destDim = server.func_71218_a(0);
			
			// Starting guess for the landing block: the spawn point when the destination
			// provider's ID is 0, otherwise the provider's spawn coordinate. It stays unchanged
			// when the destination ID is 1.
			BlockPos destination = destDim.field_73011_w.getDimension() == 0 ? destDim.func_175694_M() : destDim.func_180504_m();
			if(destDimID != 1)
			{
				// Ratio of the origin's movement factor to the destination's; with factors 1 and 8
				// it is 0.125, so x = 800 maps to 100.
				double moveFactor	= originDim.field_73011_w.getMovementFactor() / destDim.field_73011_w.getMovementFactor();
				// Clamps the scaled coordinate to 16 blocks inside the destination world border;
				// the next lines truncate it to int and clamp it to ±29999872.
				double destX	= MathHelper.func_151237_a(entity.field_70165_t * moveFactor, destDim.func_175723_af().func_177726_b() + 16D, destDim.func_175723_af().func_177728_d() - 16D);
				double destZ	= MathHelper.func_151237_a(entity.field_70161_v * moveFactor, destDim.func_175723_af().func_177736_c() + 16D, destDim.func_175723_af().func_177733_e() - 16D);
				
				destX = (double)MathHelper.func_76125_a((int)destX, -29999872, 29999872);
				destZ = (double)MathHelper.func_76125_a((int)destZ, -29999872, 29999872);
				// Keeps the entity's current Y, so only the horizontal landing position is
				// predicted.
				destination = new BlockPos(destX, entity.field_70163_u, destZ);
			}
			
			// Travel is blocked only when the predicted block is loaded; an unloaded destination
			// is let through even if an anchor covers it.
			if(destination != null && destDim.func_175667_e(destination) && isInsideAnchor(destDim, destination))
				event.setCanceled(true);
		}
	}
	
	/** Returns a list of all anchor zones in this world */
	public static List<EntitySpell> getAllAnchors(World worldIn) { return worldIn.<EntitySpell>func_175644_a(EntitySpell.class, ANCHOR_FILTER); }
	
	/** Returns any anchor zones within the provided range of the given position */
	public static List<EntitySpell> getAllAnchorsWithin(World worldIn, Vec3d position, double range)
	{
		// The search box is a cube reaching range along each axis, so results can lie up to range
		// times the square root of 3 away; callers that need a sphere must check distance
		// themselves.
		return worldIn.<EntitySpell>func_175647_a(EntitySpell.class, new AxisAlignedBB(
				position.field_72450_a - range, position.field_72448_b - range, position.field_72449_c - range,
				position.field_72450_a + range, position.field_72448_b + range, position.field_72449_c + range), ANCHOR_FILTER);
	}
	
	/** Returns whether the destination is within an anchor zone */
	public static boolean isInsideAnchor(World worldIn, Vec3d destination)
	{
		// Scans every anchor in the world rather than a box around the point. The first anchor
		// within ZONE_RADIUS decides, and the boundary counts as inside.
		for(EntitySpell anchor : getAllAnchors(worldIn))
			if(anchor.func_70011_f(destination.field_72450_a, destination.field_72448_b, destination.field_72449_c) <= ZONE_RADIUS)
				return true;
		return false;
	}
	
	/** Returns whether the destination is within an anchor zone */
	public static boolean isInsideAnchor(World worldIn, BlockPos destination) { return isInsideAnchor(worldIn, new Vec3d(destination.func_177958_n(), destination.func_177956_o(), destination.func_177952_p())); }
}
