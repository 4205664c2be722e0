/*
 * Defines a melee mob with three synced looks (a short-snout flag, a horns flag and a colour index
 * from 0 to 2), rolled randomly when its data is registered and saved to and loaded from NBT. Its
 * target tasks are an EntityAIHurtByTarget and an EntityAINearestAttackableTarget for
 * EntityGoblin. Setting its attack target passes the same target on to nearby kobolds through
 * setAttackTargetNoRipple, which sets a target without passing it on further.
 */
package com.prinedor.variousoddities.entity;

import com.google.common.base.Predicate;
import com.prinedor.variousoddities.entity.inter.IOddityInfo;
import com.prinedor.variousoddities.utility.DataHelper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;

public class EntityKobold extends EntityOddity implements IOddityInfo
{
	/**
	 * All three are registered in func_70088_a with random starting values, which NBT loading
	 * later overwrites.
	 */
	public static final DataParameter<Byte> SHORT_SNOUT = EntityDataManager.<Byte>func_187226_a(EntityKobold.class, DataSerializers.field_187191_a);
	public static final DataParameter<Byte> HORNS = EntityDataManager.<Byte>func_187226_a(EntityKobold.class, DataSerializers.field_187191_a);
	public static final DataParameter<Integer> COLOR = EntityDataManager.<Integer>func_187226_a(EntityKobold.class, DataSerializers.field_187192_b);
	
	public EntityKobold(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.6f, 1.6f);
	}
    
    public void func_70088_a()
    {
        super.func_70088_a();		
		DataHelper.Booleans.registerBooleanByte(func_184212_Q(), SHORT_SNOUT, this.field_70146_Z.nextBoolean());
		DataHelper.Booleans.registerBooleanByte(func_184212_Q(), HORNS, this.field_70146_Z.nextBoolean());
		// nextInt(3) gives a colour of 0, 1 or 2.
		func_184212_Q().func_187214_a(COLOR, this.field_70146_Z.nextInt(3));
    }
    
    protected void func_184651_r()
    {
    	super.func_184651_r();
        // The melee attack is added after the superclass tasks.
        this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.0D, true));
    }
    
    public void initBaseAI()
    {
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false, new Class[] {EntityPigZombie.class}));
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityGoblin.class, true));
    }

    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.0D);
    }
    
    @Override
    protected SoundEvent func_184639_G(){ return SoundEvents.field_187793_eY; }
    
    @Override
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn){ return SoundEvents.field_187864_fh; }
    
    @Override
    protected SoundEvent func_184615_bR(){ return SoundEvents.field_187600_C; }
    
    
    public void func_70014_b(NBTTagCompound compound)
    {
        super.func_70014_b(compound);
        // These keys must match the ones read in func_70037_a.
        compound.func_74757_a("SNOUT", this.getShortSnout());
        compound.func_74757_a("HORNS", this.getHorns());
    	compound.func_74768_a("COLOR", getColor());
    }
    
    public void func_70037_a(NBTTagCompound compound)
    {
        super.func_70037_a(compound);
        this.setShortSnout(compound.func_74767_n("SNOUT"));
        this.setHorns(compound.func_74767_n("HORNS"));
    	// setColor reduces by 3, so a stored 5 loads as 2; Java's % keeps the sign, so -1 stays
    	// -1.
    	setColor(compound.func_74762_e("COLOR"));
    }
    
    public boolean getShortSnout(){ return DataHelper.Booleans.getBooleanByte(func_184212_Q(), SHORT_SNOUT); }
    
    public void setShortSnout(boolean flag){ DataHelper.Booleans.setBooleanByte(func_184212_Q(), flag, SHORT_SNOUT); }
    
    public boolean getHorns(){ return DataHelper.Booleans.getBooleanByte(func_184212_Q(), HORNS); }
    
    public void setHorns(boolean flag){ DataHelper.Booleans.setBooleanByte(func_184212_Q(), flag, HORNS); }
    
    public int getColor(){ return ((Integer)this.func_184212_Q().func_187225_a(COLOR)).intValue(); }
    
    public void setColor(int typeID){ this.func_184212_Q().func_187227_b(COLOR, Integer.valueOf(typeID % 3)); }
	
	/** Returns entity information */
	public List<EnumOddityInfo> getOptions()
	{
		return Arrays.<EnumOddityInfo>asList(new EnumOddityInfo[] {
		EnumOddityInfo.WEAR_ARMOUR,
		EnumOddityInfo.HOLD_ITEMS,
		EnumOddityInfo.IS_BIPED,
		EnumOddityInfo.DISPLAY_OPTIONS });
	}

	/** Returns the resource location for this entity's loot table */
	@Nullable
	protected ResourceLocation func_184647_J() { return LootTableHandler.ENTITIES_KOBOLD; }
    
    /**
     * Sets the attack target, and passes it on to nearby kobolds that have no closer target.
     */
    public void func_70624_b(@Nullable EntityLivingBase targetIn)
    {
    	// This kobold's own target is set first, whatever the neighbours do.
    	setAttackTargetNoRipple(targetIn);
        // Searches this kobold's box enlarged by 8, 3 and 8; the predicate keeps only kobolds that
        // should take the new target.
        List list = this.field_70170_p.func_175674_a(this, this.func_174813_aQ().func_72314_b(8.0D, 3.0D, 8.0D), new Predicate<Entity>(){
			public boolean apply(@Nullable Entity entityIn)
			{
				if(entityIn instanceof EntityKobold)
				{
					EntityKobold theKobold = (EntityKobold)entityIn;
					EntityLivingBase currentTarget = theKobold.func_70638_az();
					// A nearby kobold joins in if it has no target, or if its current target is
					// farther from it than the new one. A cleared target takes no one's from them.
					return currentTarget == null ? true : targetIn != null && theKobold.func_70068_e(currentTarget) > theKobold.func_70068_e(targetIn);
				}
				return false;
			}
        });

        // Recipients use setAttackTargetNoRipple, so they do not search again; kobolds A and B
        // would otherwise keep passing the target back and forth.
        Iterator iterator = list.iterator();

        while(iterator.hasNext())
        {
            Entity entity = (Entity)iterator.next();
            ((EntityKobold)entity).setAttackTargetNoRipple(targetIn);
        }
    }
    
    /**
     * Sets the target without notifying neighbours.
     */
    public void setAttackTargetNoRipple(@Nullable EntityLivingBase targetIn){ super.func_70624_b(targetIn); }
    
    /** Ensures this entity only spawn during the day */
    public boolean func_70601_bi()
    {
		// Same rule as the gryphon: super.func_70601_bi is asked only when the light check fails
		// and hasSky holds.
		boolean valid = !super.isValidMobLightLevel() && this.hasSky() ? super.func_70601_bi() : false;
        return valid;
    }
    
    /**
     * Called only once on an entity when first time spawned, via egg, mob spawner, natural spawning etc, but not called
     * when entity is reloaded from nbt. Mainly used for initializing attributes and inventory
     */
    @Nullable
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, @Nullable IEntityLivingData livingdata)
    {
        livingdata = super.func_180482_a(difficulty, livingdata);
        float f = difficulty.func_180170_c();
        // Passes true with probability 0.55 times f; for example, f of 0.5 gives 27.5%.
        this.func_98053_h(this.field_70146_Z.nextFloat() < 0.55F * f);
        this.func_180481_a(difficulty);
        this.func_180483_b(difficulty);
        return livingdata;
    }
}
