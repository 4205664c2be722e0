/*
 * Ties a wall segment's life to a spell record in the world's saved spell data. Each tick the
 * segment looks up its record by id, and on the server it removes itself once the record is
 * missing or dead. The id is written to and read from the entity's save data, so the link lasts
 * across reloads.
 */
package com.prinedor.variousoddities.entity;

import com.prinedor.variousoddities.utility.registry.WorldSavedDataSpells;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** One segment of a wall spell, standing while the wall's spell record lives */
public class EntitySpellWall extends Entity
{
	/**
	 * Stays -1 when the segment is built with the world-only constructor, until a saved id is read
	 * in.
	 */
	private int spellID = -1;
	
	public EntitySpellWall(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(1F, 1F);
	}
	
	public EntitySpellWall(World worldIn, int spellIDIn)
	{
		this(worldIn);
		this.spellID = spellIDIn;
	}
	
	protected void func_70088_a() { }
	
	public void func_70071_h_()
	{
		super.func_70071_h_();
		WorldSavedDataSpells.SpellData data = WorldSavedDataSpells.get(this.field_70170_p).getSpellByID(spellID);
		// The lookup runs on both sides, but removal happens only on the server.
		if(!this.field_70170_p.field_72995_K && (data == null || data.isDead()))
			func_70106_y();
	}
	
	protected void func_70037_a(NBTTagCompound compound) { this.spellID = compound.func_74762_e("SpellID"); }
	
	protected void func_70014_b(NBTTagCompound compound) { compound.func_74768_a("SpellID", this.spellID); }
}
