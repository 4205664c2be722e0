/*
 * Implements a horse tied to a spell record, holding a spell id, an optional owner UUID and a
 * countdown as synced entity data that is saved to and restored from NBT. Each living update looks
 * the spell up in WorldSavedDataSpells. A missing or dead spell, or a countdown reaching zero,
 * goes to onAbandonment, which removes the horse. Until setSpellID and setCasterLevel are called,
 * both values stay at -1, so the countdown does not run and the lookup uses id -1.
 */
package com.prinedor.variousoddities.entity.companion;

import com.google.common.base.Optional;
import com.prinedor.variousoddities.api.entity.IPetEntity;
import com.prinedor.variousoddities.utility.registry.WorldSavedDataSpells;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraft.world.storage.loot.LootTableList;

public class EntityHorseSpell extends EntityHorse implements IPetEntity
{
	public static final DataParameter<Integer> SPELL_ID = EntityDataManager.func_187226_a(EntityHorseSpell.class, DataSerializers.field_187192_b);
	public static final DataParameter<Optional<UUID>> OWNER_UNIQUE_ID = EntityDataManager.func_187226_a(EntityHorseSpell.class, DataSerializers.field_187203_m);
	public static final DataParameter<Integer> DURATION = EntityDataManager.func_187226_a(EntityHorseSpell.class, DataSerializers.field_187192_b);
	
	public EntityHorseSpell(World worldIn)
	{
		super(worldIn);
	}
	
    protected void func_70088_a()
    {
        super.func_70088_a();
        func_184212_Q().func_187214_a(SPELL_ID, -1);
        func_184212_Q().func_187214_a(OWNER_UNIQUE_ID, Optional.<UUID>absent());
        func_184212_Q().func_187214_a(DURATION, -1);
        
        this.func_70873_a(0);
    }
    
    protected void func_184651_r()
    {
       // Registers only swimming, watching players with a range of 6.0, and idle looking; no
       // wandering or following tasks are added.
       this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
       this.field_70714_bg.func_75776_a(7, new EntityAIWatchClosest(this, EntityPlayer.class, 6.0F));
       this.field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));
    }
    
    /** Returns this entity's owner UUID */
    @Nullable
    public UUID getOwnerUUID() { return func_184212_Q().func_187225_a(OWNER_UNIQUE_ID).orNull(); }
    
    /** Set the UUID of the entity's owner */
    public void setOwnerUUID(UUID uuidIn) { func_184212_Q().func_187227_b(OWNER_UNIQUE_ID, Optional.fromNullable(uuidIn)); }
    
	/**
	 * No time since owner is kept: the getter is fixed at 0 and the setter discards its input.
	 */
	@Override
	public int getTimeSinceOwner() { return 0; }
	
	@Override
	public void setTimeSinceOwner(int timeIn) { }
    
    /**
     * The countdown scales linearly, so caster level 2 gives 288000. Level 0 or below gives a
     * value that the update never counts down.
     */
    public void setCasterLevel(int casterLevel){ func_184212_Q().func_187227_b(DURATION, (casterLevel * 144000)); }
    
    public void func_70014_b(NBTTagCompound compound)
    {
        super.func_70014_b(compound);
        // The owner is written only when set, while the other two values are always written, -1
        // included.
        if(this.getOwnerUUID() != null)
        	compound.func_186854_a("OwnerUUID", this.getOwnerUUID());
        compound.func_74768_a("Duration", func_184212_Q().func_187225_a(DURATION));
        compound.func_74768_a("SpellID", func_184212_Q().func_187225_a(SPELL_ID));
    }

    public void func_70037_a(NBTTagCompound compound)
    {
        super.func_70037_a(compound);
        // A compound that fails the "OwnerUUID" check leaves the current owner unchanged. Duration
        // is read with no presence check, unlike SpellID.
        if(compound.func_186855_b("OwnerUUID"))
        	this.setOwnerUUID(compound.func_186857_a("OwnerUUID"));
        func_184212_Q().func_187227_b(DURATION, compound.func_74762_e("Duration"));
        if(compound.func_74764_b("SpellID"))
        	this.setSpellID(compound.func_74762_e("SpellID"));
    }
	
	public void setSpellID(int spellIdIn){ func_184212_Q().func_187227_b(SPELL_ID, spellIdIn); }
	
	public void func_70636_d()
	{
		// Runs the horse update first, so the superclass still updates on the call that removes
		// the horse.
		super.func_70636_d();
		WorldSavedDataSpells.SpellData spell = WorldSavedDataSpells.get(func_130014_f_()).getSpellByID(func_184212_Q().func_187225_a(SPELL_ID));
		// A horse whose spell was never set looks up id -1 and is removed on its first update if
		// nothing matches.
		if(spell == null || spell.isDead())
		{
			this.onAbandonment(AbandonedCause.BAD_STATE);
			// Returning here skips the countdown once the horse is abandoned.
			return;
		}
		
		int duration = func_184212_Q().func_187225_a(DURATION);
		// At 1 the decrement reaches 0 and the horse is abandoned without 0 being stored; at 5 the
		// value 4 is stored.
		if(duration > 0)
		{
			duration--;
			if(duration == 0)
				onAbandonment(AbandonedCause.BAD_STATE);
			else
				func_184212_Q().func_187227_b(DURATION, duration);
		}
	}

    /**
     * Fixed results and an empty setter replace the superclass behaviour for these members, and
     * none of them reads entity state.
     */
    public boolean func_110248_bS(){ return true; }
    
    public boolean func_110257_ck(){ return true; }
    
    protected int func_190686_di(){ return 2; }
    
    public boolean func_190685_dA(){ return false; }
    
    public boolean func_190677_dK(){ return false; }
    
    public void func_110242_l(boolean breeding) { }
    
    public int func_70874_b(){ return 0; }
    
    protected float func_110267_cL(){ return 30.0F; }
    
   /** Returns the max speed of this horse */
    protected double func_110245_cM(){ return 1.0000000059604646D; }
    
    /** Returns the jump strength of this horse */
    protected double func_110203_cN(){ return 0.2624999970197678D; }
    
    /**
     * Every cause ends the same way, by calling func_70106_y.
     */
    public void onAbandonment(AbandonedCause causeIn) { this.func_70106_y(); }
    
    /**
     * Any player using either hand reaches func_110237_h, and the result is always true.
     */
    public boolean func_184645_a(EntityPlayer player, EnumHand hand)
    {
        this.func_110237_h(player);
        return true;
    }
    
    protected ResourceLocation func_184647_J(){ return LootTableList.field_186419_a; }
    
    @Nullable
	public IEntityLivingData func_180482_a(DifficultyInstance difficulty, @Nullable IEntityLivingData livingdata)
    {
		livingdata = super.func_180482_a(difficulty, livingdata);
        // Sets 0 again, as in data setup, after the superclass spawn setup has run.
        func_70873_a(0);
        return livingdata;
    }
}
