/*
 * Carries a magic effect through the world as an entity. The effect is kept by name in synced
 * data, looked up each tick and applied with the tick count on client and server until that count
 * passes its duration. Effects that should not spawn an entity go to world saved data at this spot
 * instead, and the entity is removed. The owner is cached but kept as a name or UUID string, so it
 * can be found again after a reload.
 */
package com.prinedor.variousoddities.entity;

import com.prinedor.variousoddities.item.ItemSpellContainer;
import com.prinedor.variousoddities.magic.IMagicEffect;
import com.prinedor.variousoddities.magic.MagicEffects;
import com.prinedor.variousoddities.utility.registry.WorldSavedDataSpells;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

/** A spell alive in the world as an entity; its spell acts on it every tick until its duration ends */
public class EntitySpell extends Entity
{
	private static final DataParameter<String> SPELL	= EntityDataManager.<String>func_187226_a(EntitySpell.class, DataSerializers.field_187194_d);
	/** A player's name, or the UUID of any other caster */
	private static final DataParameter<String> OWNER	= EntityDataManager.<String>func_187226_a(EntitySpell.class, DataSerializers.field_187194_d);
	private static final DataParameter<Boolean> INVERTED	= EntityDataManager.<Boolean>func_187226_a(EntitySpell.class, DataSerializers.field_187198_h);
	
	/**
	 * Cache for getOwner. The OWNER string stays the lasting record.
	 */
	private EntityLivingBase owner = null;
	private String thrower = "";
	private int activeTime = 0;
	/**
	 * Held in memory only. It is neither synced nor saved, so it is null again after a reload
	 * until set.
	 */
	private Vec3d beamEnd = null;
	
	public EntitySpell(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.25F, 0.25F);
	}
	
	public EntitySpell(World worldIn, ItemStack scroll)
	{
		this(worldIn);
		setSpell(ItemSpellContainer.getSpell(scroll));
		setInverted(ItemSpellContainer.isInverted(scroll));
	}
	
	public EntitySpell(World worldIn, int spellID)
	{
		this(worldIn);
		setSpell(MagicEffects.getSpellFromID(spellID));
	}
	
	protected void func_70088_a()
	{
		this.field_70180_af.func_187214_a(SPELL, "");
		this.field_70180_af.func_187214_a(OWNER, "");
		this.field_70180_af.func_187214_a(INVERTED, false);
	}
	
	public IMagicEffect getSpell() { return MagicEffects.getSpellFromName(this.field_70180_af.func_187225_a(SPELL)); }
	
	public void setSpell(IMagicEffect spell) { this.field_70180_af.func_187227_b(SPELL, spell == null ? "" : spell.getSimpleName()); }
	
	public boolean isInverted() { return this.field_70180_af.func_187225_a(INVERTED); }
	
	public void setInverted(boolean par1Bool) { this.field_70180_af.func_187227_b(INVERTED, par1Bool); }
	
	public void setOwner(EntityLivingBase ownerIn)
	{
		this.owner = ownerIn;
		// Stores the UUID even for a player, whom getOwner then finds by its entity scan after the
		// name lookup fails.
		this.field_70180_af.func_187227_b(OWNER, ownerIn == null ? "" : ownerIn.func_110124_au().toString());
	}
	
	public void setOwner(String playerName)
	{
		this.owner = null;
		this.field_70180_af.func_187227_b(OWNER, playerName);
	}
	
	public EntityLivingBase getOwner()
	{
		// A dead cached owner is dropped and looked up again from the stored string.
		if(owner != null && !owner.field_70128_L)
			return owner;
		owner = null;
		String name = this.field_70180_af.func_187225_a(OWNER);
		if(name.length() == 0)
			return null;
		owner = this.field_70170_p.func_72924_a(name);
		// Falls back to scanning every loaded entity for a matching UUID. There is no break, so if
		// several entities match, the last one wins.
		if(owner == null)
			for(Entity entity : this.field_70170_p.field_72996_f)
				if(entity instanceof EntityLivingBase && entity.func_110124_au().toString().equals(name))
					owner = (EntityLivingBase)entity;
		return owner;
	}
	
	/** Records who threw the scroll the spell came from */
	public void setThrower(String nameIn) { this.thrower = nameIn; }
	
	public int getActiveTime() { return this.activeTime; }
	
	public Vec3d getBeamEnd() { return this.beamEnd; }
	
	public void setBeamEnd(Vec3d endIn) { this.beamEnd = endIn; }
	
	public void func_70071_h_()
	{
		super.func_70071_h_();
		IMagicEffect spell = getSpell();
		if(spell == null)
		{
			// Only the server removes a spell-less entity. The client copy just skips the tick.
			if(!this.field_70170_p.field_72995_K)
				func_70106_y();
			return;
		}
		
		if(!spell.shouldSpawnEntity())
		{
			// Spells of the record kind live on as a SpellData record at this spot
			if(!this.field_70170_p.field_72995_K)
			{
				// The record takes over with this position, yaw and inversion, so the entity is
				// removed right after handing the spell over.
				WorldSavedDataSpells.get(this.field_70170_p).addSpell(this.field_70170_p, spell, getOwner(), this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, isInverted());
				func_70106_y();
			}
			return;
		}
		
		spell.doEffect(this, activeTime, this.field_70170_p.field_72995_K ? Side.CLIENT : Side.SERVER);
		// activeTime rises on both sides, but only the server removes the entity. With a duration
		// of 20, doEffect sees times 0 to 20, 21 calls, before the count reaches 21 and exceeds
		// it.
		if(++activeTime > spell.getDuration() && !this.field_70170_p.field_72995_K)
			func_70106_y();
	}
	
	protected void func_70037_a(NBTTagCompound compound)
	{
		// Writes the raw name directly, bypassing setSpell, so the saved name is used exactly as
		// stored.
		this.field_70180_af.func_187227_b(SPELL, compound.func_74779_i("Spell"));
		this.field_70180_af.func_187227_b(OWNER, compound.func_74779_i("Owner"));
		setInverted(compound.func_74767_n("Inverted"));
		this.thrower = compound.func_74779_i("Thrower");
		// Restoring the active time lets a reloaded spell resume its duration instead of
		// restarting it.
		this.activeTime = compound.func_74762_e("ActiveTime");
	}
	
	protected void func_70014_b(NBTTagCompound compound)
	{
		compound.func_74778_a("Spell", this.field_70180_af.func_187225_a(SPELL));
		compound.func_74778_a("Owner", this.field_70180_af.func_187225_a(OWNER));
		compound.func_74757_a("Inverted", isInverted());
		compound.func_74778_a("Thrower", this.thrower);
		compound.func_74768_a("ActiveTime", this.activeTime);
	}
}
