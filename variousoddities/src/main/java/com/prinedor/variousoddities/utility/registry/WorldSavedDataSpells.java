/*
 * Keeps a list of active spell records for each world. addSpell creates a record with a fresh ID,
 * and updateSpells ticks each record: doEffectStart runs once, doEffect runs on every call, and
 * doEffectEnd runs when a dead record is removed. On the server, get returns the per-world saved
 * instance; on the client it returns one static copy that setClientSpells overwrites with the
 * records the server chose through getSpellsForClient. Each mutator goes through the overridden
 * dirty marker, which also raises the unsynced flag that takeUnsynced reports once, so a caller
 * can send fresh records after a change.
 */
package com.prinedor.variousoddities.utility.registry;

import com.prinedor.variousoddities.magic.IMagicEffect;
import com.prinedor.variousoddities.magic.MagicEffects;
import com.prinedor.variousoddities.magic.Spell;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.fml.relauncher.Side;

/** The spells active in one dimension as records, ticked on both sides; the client holds the copy the server sends */
public class WorldSavedDataSpells extends WorldSavedData
{
	private static final String DATA_NAME = "varodd_spells";
	/** Players get the records within this many blocks of them */
	private static final double CLIENT_RANGE = 128D;
	/**
	 * One instance shared by all client-side worlds, handed out by get whenever the world is
	 * remote and refilled through setClientSpells.
	 */
	private static WorldSavedDataSpells clientData = new WorldSavedDataSpells();
	
	private final List<SpellData> spells = new ArrayList<>();
	/**
	 * Next record ID, saved along with the records so IDs stay unique after a reload;
	 * setClientSpells and getSpellByID match records by this ID.
	 */
	private int nextID = 0;
	/** Set by every change, cleared once the clients are told of it */
	private boolean unsynced = false;
	
	public WorldSavedDataSpells()
	{
		super(DATA_NAME);
	}
	
	/**
	 * The storage builds saved data through a String constructor when it loads it from disk.
	 */
	public WorldSavedDataSpells(String name)
	{
		super(name);
	}
	
	public static WorldSavedDataSpells get(World worldIn)
	{
		// Client worlds skip the storage and share clientData, so calls there read what the server
		// last sent.
		if(worldIn.field_72995_K)
			return clientData;
		MapStorage storage = worldIn.getPerWorldStorage();
		WorldSavedDataSpells instance = (WorldSavedDataSpells)storage.func_75742_a(WorldSavedDataSpells.class, DATA_NAME);
		// The first use in a world creates and registers the instance, so the storage saves it
		// from then on.
		if(instance == null)
		{
			instance = new WorldSavedDataSpells();
			storage.func_75745_a(DATA_NAME, instance);
		}
		return instance;
	}
	
	/**
	 * Besides marking the data for saving, raises unsynced so the next takeUnsynced reports the
	 * change.
	 */
	public void func_76185_a()
	{
		super.func_76185_a();
		unsynced = true;
	}
	
	/** True once after each change */
	public boolean takeUnsynced()
	{
		// Reads and clears in one call: after two changes and one call it gives true, then false
		// until the next change.
		boolean was = unsynced;
		unsynced = false;
		return was;
	}
	
	/** Replaces the client's records with those the server sent, keeping which have started */
	public static void setClientSpells(List<SpellData> spellsIn)
	{
		for(SpellData spell : spellsIn)
		{
			SpellData old = clientData.getSpellByID(spell.id);
			// A record matched by ID that the client already started stays started, so
			// doEffectStart does not run again on every sync; a new ID starts false.
			spell.started = old != null && old.started;
			// Client records point at clientData so their setters mark the client copy.
			spell.parent = clientData;
		}
		// The old list is cleared before the new records are added, so records the server no
		// longer sends are dropped here.
		clientData.spells.clear();
		clientData.spells.addAll(spellsIn);
	}
	
	/** Starts a new spell record and returns it */
	public SpellData addSpell(World world, IMagicEffect spell, EntityLivingBase caster, double x, double y, double z, float yaw, boolean inverted)
	{
		// With no caster, -1 is used; that value, or any negative level from the entity, makes the
		// record fall back to Spell.getCasterLevel for the spell.
		int casterLevel = caster == null ? -1 : IMagicEffect.getCasterLevelFromEntity(caster);
		SpellData data = new SpellData(this);
		// Post-increment: the first record gets 0 and nextID becomes 1.
		data.id = nextID++;
		data.spellName = spell.getSimpleName();
		data.casterID = caster == null ? null : caster.func_110124_au();
		data.dimension = world.field_73011_w.getDimension();
		// Cast time is total world time, so activeTime in updateSpells counts ticks since casting.
		data.castTime = world.func_82737_E();
		data.casterLevel = casterLevel < 0 ? Spell.getCasterLevel(spell) : casterLevel;
		data.inverted = inverted;
		data.posX = x;
		data.posY = y;
		data.posZ = z;
		data.rotationYaw = yaw;
		spells.add(data);
		func_76185_a();
		return data;
	}
	
	/** Ticks every record, starting new ones and ending the dead and the expired */
	public void updateSpells(World world, Side side)
	{
		long now = world.func_82737_E();
		// Iterates over a copy because records are removed from spells inside the loop.
		for(SpellData data : new ArrayList<>(spells))
		{
			IMagicEffect spell = data.getSpell();
			// A record set dead, or whose name no longer resolves to a spell, is removed;
			// doEffectEnd runs only when the spell still resolves.
			if(data.isDead() || spell == null)
			{
				if(spell != null)
					spell.doEffectEnd(data, world, side);
				spells.remove(data);
				func_76185_a();
				continue;
			}
			// Example: cast at tick 100 and now 350 gives an activeTime of 250.
			int activeTime = (int)(now - data.castTime);
			// started is not saved to NBT, so after a load, or for a record new to the client,
			// doEffectStart runs on the first update.
			if(!data.started)
			{
				data.started = true;
				spell.doEffectStart(data, world, side);
			}
			spell.doEffect(data, world, activeTime, side);
			// Only the server expires records. With a duration of 200 the record still runs at
			// activeTime 200, is set dead at 201, and is removed with doEffectEnd on the next
			// update; a negative duration is permanent and never expires here.
			if(side == Side.SERVER && !data.isPermanent() && activeTime > spell.getDuration(data.casterLevel))
				data.setDead(world);
		}
	}
	
	/**
	 * Filters by the dimension stored in each record and returns a new list.
	 */
	public Iterable<SpellData> getSpellsInDimension(int dimension)
	{
		List<SpellData> list = new ArrayList<>();
		for(SpellData data : spells)
			if(data.dimension == dimension)
				list.add(data);
		return list;
	}
	
	/**
	 * Returns the records in the player's dimension whose straight-line distance from the player's
	 * position is at most CLIENT_RANGE.
	 */
	public List<SpellData> getSpellsForClient(EntityPlayer player)
	{
		List<SpellData> list = new ArrayList<>();
		for(SpellData data : getSpellsInDimension(player.field_71093_bK))
			if(data.getDistance(player.field_70165_t, player.field_70163_u, player.field_70161_v) <= CLIENT_RANGE)
				list.add(data);
		return list;
	}
	
	/**
	 * Tests each record's single stored point against the box, so a spell counts only when that
	 * point lies inside.
	 */
	public List<SpellData> getSpellsWithin(World world, AxisAlignedBB bounds)
	{
		List<SpellData> list = new ArrayList<>();
		for(SpellData data : getSpellsInDimension(world.field_73011_w.getDimension()))
			if(bounds.func_72318_a(new Vec3d(data.posX, data.posY, data.posZ)))
				list.add(data);
		return list;
	}
	
	/**
	 * Linear search; returns null when no record has the ID.
	 */
	public SpellData getSpellByID(int id)
	{
		for(SpellData data : spells)
			if(data.id == id)
				return data;
		return null;
	}
	
	/**
	 * Replaces the in-memory list; loaded records get this instance as parent, so their setters
	 * mark it dirty.
	 */
	public void func_76184_a(NBTTagCompound nbt)
	{
		spells.clear();
		nextID = nbt.func_74762_e("NextID");
		// 10 is the NBT compound tag type, so only compound entries are read.
		NBTTagList list = nbt.func_150295_c("Spells", 10);
		for(int i=0; i<list.func_74745_c(); i++)
			spells.add(SpellData.fromNBT(list.func_150305_b(i), this));
	}
	
	public NBTTagCompound func_189551_b(NBTTagCompound compound)
	{
		compound.func_74768_a("NextID", nextID);
		NBTTagList list = new NBTTagList();
		for(SpellData data : spells)
			list.func_74742_a(data.writeToNBT(new NBTTagCompound()));
		compound.func_74782_a("Spells", list);
		return compound;
	}
	
	/** One active spell */
	public static class SpellData
	{
		/**
		 * The owner whose dirty marker the setters call, which also flags the owner as unsynced.
		 */
		private WorldSavedDataSpells parent;
		private int id, dimension, casterLevel;
		/**
		 * An empty customName means none, per hasCustomName.
		 */
		private String spellName = "", customName = "";
		private UUID casterID = null;
		private long castTime;
		private boolean inverted = false, dead = false;
		/** Whether doEffectStart has run on this side */
		private boolean started = false;
		/**
		 * Free-form data kept by the spell's effect and saved whole under Storage.
		 */
		private NBTTagCompound storage = new NBTTagCompound();
		public double posX, posY, posZ;
		public float rotationYaw;
		
		/**
		 * Private, so records come only from addSpell and fromNBT.
		 */
		private SpellData(WorldSavedDataSpells parentIn)
		{
			this.parent = parentIn;
		}
		
		/**
		 * Looked up by name on every call, so a name MagicEffects no longer knows gives null,
		 * which updateSpells treats as dead.
		 */
		public IMagicEffect getSpell() { return MagicEffects.getSpellFromName(spellName); }
		public int getID() { return id; }
		public long castTime() { return castTime; }
		public int casterLevel() { return casterLevel; }
		public boolean inverted() { return inverted; }
		/** A spell with a negative duration lasts until dismissed */
		public boolean isPermanent() { return getSpell() != null && getSpell().getDuration(casterLevel) < 0; }
		public boolean isDead() { return dead; }
		
		/**
		 * Sets the flag only; the record stays in the list until the next updateSpells removes it
		 * and runs doEffectEnd.
		 */
		public void setDead(World world)
		{
			this.dead = true;
			parent.func_76185_a();
		}
		
		/**
		 * Returns null when there is no caster ID or the UUID matches no living entity in this
		 * world.
		 */
		public EntityLivingBase getCaster(World world)
		{
			if(casterID == null)
				return null;
			// Players are looked up first; other entities are searched only when no player has the
			// ID.
			Entity caster = world.func_152378_a(casterID);
			if(caster == null)
				caster = world.getEntityFromUuid(casterID);
			return caster instanceof EntityLivingBase ? (EntityLivingBase)caster : null;
		}
		
		/**
		 * Euclidean distance; a record at (0,64,0) is 5 from (3,64,4).
		 */
		public double getDistance(double x, double y, double z) { return Math.sqrt((posX - x) * (posX - x) + (posY - y) * (posY - y) + (posZ - z) * (posZ - z)); }
		
		public boolean hasCustomName() { return customName.length() > 0; }
		public String getCustomName() { return customName; }
		public void setCustomName(String nameIn)
		{
			this.customName = nameIn;
			parent.func_76185_a();
		}
		public String getDefaultName() { return getSpell() == null ? spellName : getSpell().getTranslatedName(); }
		public String getDisplayName() { return hasCustomName() ? customName : getDefaultName(); }
		
		/**
		 * Returns a copy, so edits to it change nothing until they are passed back through
		 * setStorage, which marks the data dirty.
		 */
		public NBTTagCompound getStorage() { return storage.func_74737_b(); }
		/**
		 * Keeps the given compound itself, not a copy.
		 */
		public void setStorage(NBTTagCompound storageIn)
		{
			this.storage = storageIn;
			parent.func_76185_a();
		}
		
		/**
		 * Keys must match fromNBT; started and parent are not written.
		 */
		public NBTTagCompound writeToNBT(NBTTagCompound nbt)
		{
			nbt.func_74768_a("ID", id);
			nbt.func_74768_a("Dim", dimension);
			nbt.func_74768_a("CL", casterLevel);
			nbt.func_74778_a("Spell", spellName);
			nbt.func_74778_a("Name", customName);
			if(casterID != null)
				nbt.func_186854_a("Caster", casterID);
			nbt.func_74772_a("CastTime", castTime);
			nbt.func_74757_a("Inverted", inverted);
			nbt.func_74757_a("Dead", dead);
			nbt.func_74782_a("Storage", storage);
			nbt.func_74780_a("X", posX);
			nbt.func_74780_a("Y", posY);
			nbt.func_74780_a("Z", posZ);
			nbt.func_74776_a("Yaw", rotationYaw);
			return nbt;
		}
		
		public static SpellData fromNBT(NBTTagCompound nbt, WorldSavedDataSpells parentIn)
		{
			SpellData data = new SpellData(parentIn);
			data.id = nbt.func_74762_e("ID");
			data.dimension = nbt.func_74762_e("Dim");
			data.casterLevel = nbt.func_74762_e("CL");
			data.spellName = nbt.func_74779_i("Spell");
			data.customName = nbt.func_74779_i("Name");
			// A record saved without a caster loads with a null casterID, so getCaster returns
			// null.
			data.casterID = nbt.func_186855_b("Caster") ? nbt.func_186857_a("Caster") : null;
			data.castTime = nbt.func_74763_f("CastTime");
			data.inverted = nbt.func_74767_n("Inverted");
			data.dead = nbt.func_74767_n("Dead");
			data.storage = nbt.func_74775_l("Storage");
			data.posX = nbt.func_74769_h("X");
			data.posY = nbt.func_74769_h("Y");
			data.posZ = nbt.func_74769_h("Z");
			data.rotationYaw = nbt.func_74760_g("Yaw");
			return data;
		}
	}
}
