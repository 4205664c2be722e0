/*
 * The goblin is an EntityOddity with synced nose, ears and colour values, randomised at
 * registration and saved to and loaded from NBT under matching keys. Its AI melees, fights back
 * when hurt, and targets both EntityKobold and players. Setting a target through func_70624_b also
 * hands that target to nearby goblins that have none, using setAttackTargetNoRipple so the
 * hand-off stops after one step. Spawning needs a non-peaceful difficulty, a valid light level, no
 * sky and the inherited rule.
 */
package com.prinedor.variousoddities.entity;

import com.google.common.base.Predicate;
import com.prinedor.variousoddities.entity.inter.IOddityInfo;
import com.prinedor.variousoddities.utility.DataHelper;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;

public class EntityGoblin extends EntityOddity implements IOddityInfo
{
	/**
	 * NOSE and EARS hold booleans as bytes through DataHelper.Booleans. COLOR holds an Integer
	 * that setColor keeps to 0..2.
	 */
	public static final DataParameter<Byte> NOSE = EntityDataManager.<Byte>func_187226_a(EntityGoblin.class, DataSerializers.field_187191_a);
	public static final DataParameter<Byte> EARS = EntityDataManager.<Byte>func_187226_a(EntityGoblin.class, DataSerializers.field_187191_a);
	public static final DataParameter<Integer> COLOR = EntityDataManager.<Integer>func_187226_a(EntityGoblin.class, DataSerializers.field_187192_b);
	
	public EntityGoblin(World par1World)
	{
		super(par1World);
		this.func_70105_a(0.6F, 1.6F);
	}
	
	public void func_70088_a()
	{
        super.func_70088_a();
        DataHelper.Booleans.registerBooleanByte(this.func_184212_Q(), NOSE, this.field_70146_Z.nextBoolean());
        DataHelper.Booleans.registerBooleanByte(this.func_184212_Q(), EARS, this.field_70146_Z.nextBoolean());
        // The colour is uniform over 0, 1 and 2, matching the range setColor wraps to.
        this.func_184212_Q().func_187214_a(COLOR, Integer.valueOf(this.field_70146_Z.nextInt(3)));
    }
	
    public void initBaseAI()
    {
    	// The melee attack and the hurt-by-target task share priority 1 in their separate task
    	// lists. The kobold and player target tasks both sit at priority 2, and
    	// EntityPigZombie.class is passed to the hurt-by-target task.
    	this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.0D, true));
    	this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false, new Class[]{EntityPigZombie.class}));
    	this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityKobold.class, true));
    	this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, true));
    }
    
    protected void func_110147_ax()
    {
        super.func_110147_ax();
        // Sets two inherited attributes to 0.25 and 3. The rest keep super's values.
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.0D);
    }
    
    protected SoundEvent func_184639_G()
    {
        return SoundEvents.field_187793_eY;
    }
    
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn)
    {
        return SoundEvents.field_187821_fM;
    }
    
    protected SoundEvent func_184615_bR()
    {
        return SoundEvents.field_187819_fL;
    }
    
    public EnumCreatureType getCreatureType(){ return EnumCreatureType.MONSTER; }
    
    public void func_70014_b(NBTTagCompound compound)
    {
    	super.func_70014_b(compound);
    	// These keys must match the strings read in func_70037_a.
    	compound.func_74757_a("NOSE", getNose());
    	compound.func_74757_a("EARS", getEars());
    	compound.func_74768_a("COLOR", getColor());
    }
    
    public void func_70037_a(NBTTagCompound compound)
    {
    	super.func_70037_a(compound);
    	setNose(compound.func_74767_n("NOSE"));
    	setEars(compound.func_74767_n("EARS"));
    	// A missing key reads as 0, and setColor wraps any stored value modulo 3.
    	setColor(compound.func_74762_e("COLOR"));
    }
    
    public boolean getNose(){ return DataHelper.Booleans.getBooleanByte(this.func_184212_Q(), NOSE); }
    public void setNose(boolean par1Boolean){ DataHelper.Booleans.setBooleanByte(this.func_184212_Q(), par1Boolean, NOSE); }
    
    public boolean getEars(){ return DataHelper.Booleans.getBooleanByte(this.func_184212_Q(), EARS); }
    public void setEars(boolean par1Boolean){ DataHelper.Booleans.setBooleanByte(this.func_184212_Q(), par1Boolean, EARS); }
    
    public int getColor(){ return ((Integer)this.func_184212_Q().func_187225_a(COLOR)).intValue(); }
    public void setColor(int par1Int){ this.func_184212_Q().func_187227_b(COLOR, Integer.valueOf(par1Int % 3)); }
    
    /** Oddity options */
    public List<EnumOddityInfo> getOptions()
    {
    	return Arrays.asList(EnumOddityInfo.WEAR_ARMOUR, EnumOddityInfo.HOLD_ITEMS, EnumOddityInfo.IS_BIPED, EnumOddityInfo.DISPLAY_OPTIONS);
    }
    
    /** Name to use for loot tables */
    @Nullable
    protected ResourceLocation func_184647_J(){ return LootTableHandler.ENTITIES_GOBLIN; }
    
    /** Sets the target and passes it on to nearby goblins without a target */
    public void func_70624_b(@Nullable EntityLivingBase targetIn)
    {
    	// Sets its own target first, then looks for goblins in its bounding box grown by 8, 3 and
    	// 8. Only goblins with a null target are chosen, and each one is given the target through
    	// the no-ripple path so it does not spread it further. A null targetIn leaves those
    	// goblins at null.
    	setAttackTargetNoRipple(targetIn);
    	List<Entity> nearbyGoblins = this.field_70170_p.func_175674_a(this, this.func_174813_aQ().func_72314_b(8D, 3D, 8D), new Predicate<Entity>()
    	{
			public boolean apply(@Nullable Entity entityIn)
			{
				return entityIn instanceof EntityGoblin && ((EntityGoblin)entityIn).func_70638_az() == null;
			}
    	});
    	for(Entity ent : nearbyGoblins)
    		((EntityGoblin)ent).setAttackTargetNoRipple(targetIn);
    }
    
    public void setAttackTargetNoRipple(@Nullable EntityLivingBase targetIn)
    {
    	// Calls the inherited setter directly, skipping this class's override. This way the search
    	// for nearby goblins is not repeated.
    	super.func_70624_b(targetIn);
    }
    
    public boolean func_70601_bi()
    {
        // The checks short-circuit left to right, so super's rule runs only when the difficulty,
        // light and no-sky checks all pass.
        return this.field_70170_p.func_175659_aa() != EnumDifficulty.PEACEFUL && this.isValidMobLightLevel() && !hasSky() && super.func_70601_bi();
    }
    
    @Nullable
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, @Nullable IEntityLivingData livingdata)
    {
        livingdata = super.func_180482_a(difficulty, livingdata);
        float f = difficulty.func_180170_c();
        
        // Same chance as the crab: 0.55 times f, so f = 1 gives 55%.
        this.func_98053_h(this.field_70146_Z.nextFloat() < 0.55F * f);
        
        // Unlike the crab, the goblin also calls these two difficulty-based setup methods after
        // the inherited setup.
        this.func_180481_a(difficulty);
        this.func_180483_b(difficulty);
        
        return livingdata;
    }
}
