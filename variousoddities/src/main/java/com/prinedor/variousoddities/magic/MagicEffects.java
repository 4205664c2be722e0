/*
 * Registers every spell once at class load into an ordered list, whose index is the spell's id,
 * and into a name map. Lookups by id or by name return null on a miss. The antimagic check looks
 * for a nearby spell entity carrying ANTIMAGIC.
 */
package com.prinedor.variousoddities.magic;

import com.prinedor.variousoddities.entity.EntitySpell;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;

/** Registry of every spell; a spell's id is its place in EFFECTS */
public class MagicEffects
{
	/**
	 * Declared first because static initialisers run top to bottom, so register would otherwise
	 * meet a null list.
	 */
	public static final List<IMagicEffect> EFFECTS = new ArrayList<>();
	private static final Map<String, IMagicEffect> BY_NAME = new LinkedHashMap<>();
	
	/**
	 * Ids run 0 to 2 here, 3 to 15 in the static block and 16 to 18 below; inserting a register
	 * call shifts every later id.
	 */
	public static final IMagicEffect ANCHOR_ZONE	= register(new SpellZoneAnchored());
	public static final IMagicEffect ZONE_SILENCE	= register(new SpellZoneOfSilence());
	public static final IMagicEffect MAGIC_MISSILE	= register(new SpellProjectileForce());
	static
	{
		register(new SpellPowerWordKill());
		register(new SpellPowerWordStun());
		register(new SpellProjectileAcid());
		register(new SpellProjectileFireball());
		register(new SpellRayCold());
		register(new SpellRayPolar());
		register(new SpellRayDisintegrate());
		register(new SpellRayFire());
		register(new SpellRayHoly());
		register(new SpellRayWeakness());
		register(new SpellRepulsion());
		register(new SpellWallThorns());
		register(new SpellZoneSilence());
	}
	public static final IMagicEffect SUNBURST	= register(new SpellSunburst());
	public static final IMagicEffect WALL_FIRE	= register(new SpellWallFire());
	public static final IMagicEffect ANTIMAGIC	= register(new SpellZoneAntimagic());
	
	private static IMagicEffect register(IMagicEffect spell)
	{
		EFFECTS.add(spell);
		// A repeated simple name replaces the earlier map entry, but both spells stay in EFFECTS.
		BY_NAME.put(spell.getSimpleName(), spell);
		return spell;
	}
	
	public static IMagicEffect getSpellFromName(String name) { return BY_NAME.get(name); }
	
	public static IMagicEffect getSpellFromID(int id) { return id >= 0 && id < EFFECTS.size() ? EFFECTS.get(id) : null; }
	
	public static Collection<String> getAllSpellNames() { return BY_NAME.keySet(); }
	
	/** True if the entity stands within a live antimagic field */
	public static boolean isInsideAntiMagic(Entity entity)
	{
		if(entity.func_130014_f_() == null)
			return false;
		// Only spell entities within 16 blocks of the entity's box are searched, and each must
		// then lie within the antimagic radius; the cast needs ANTIMAGIC to be a SpellZone.
		for(EntitySpell spell : entity.func_130014_f_().func_72872_a(EntitySpell.class, entity.func_174813_aQ().func_186662_g(16D)))
			if(spell.getSpell() == ANTIMAGIC && spell != entity && spell.func_70032_d(entity) <= ((SpellZone)ANTIMAGIC).getRadius())
				return true;
		return false;
	}
}
