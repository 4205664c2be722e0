/*
 * A horse subclass that keeps three randomly rolled traits (COLOR 0 to 2, WINGS, HORN) and a
 * FLYING flag in the entity data manager, and saves all of them except FLYING to NBT. Flight runs
 * through func_70636_d and func_191986_a: a ridden jump forward while off the ground, or a
 * field_70143_R of 5 or more, calls setFlying. After registration, setFlying is the only writer of
 * the flag, and it adds or removes a fixed speed modifier to match. getFlyState and func_110209_cd
 * read the flag together with horizontal motion. Breeding with another IFlyingHorse mixes the
 * traits into a new pegasus or chest pegasus, and color 2 makes the animal undead with other
 * sounds.
 */
package com.prinedor.variousoddities.entity;

import com.prinedor.variousoddities.entity.inter.IFlyingHorse;
import com.prinedor.variousoddities.entity.inter.IOddityInfo;
import com.prinedor.variousoddities.utility.DataHelper;
import com.prinedor.variousoddities.utility.EnumFlyingState;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMate;
import net.minecraft.entity.ai.EntityAIPanic;
import net.minecraft.entity.ai.EntityAIRunAroundLikeCrazy;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.passive.AbstractHorse;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityDonkey;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class EntityPegasus extends EntityHorse implements IOddityInfo, IFlyingHorse
{
	/**
	 * These values are registered in func_70088_a; WINGS, HORN and FLYING are read and written as
	 * booleans through DataHelper.Booleans.
	 */
	public static final DataParameter<Integer> COLOR		= EntityDataManager.<Integer>func_187226_a(EntityPegasus.class, DataSerializers.field_187192_b);
	public static final DataParameter<Byte> HORN			= EntityDataManager.<Byte>func_187226_a(EntityPegasus.class, DataSerializers.field_187191_a);
	public static final DataParameter<Byte> WINGS			= EntityDataManager.<Byte>func_187226_a(EntityPegasus.class, DataSerializers.field_187191_a);
	public static final DataParameter<Byte> FLYING			= EntityDataManager.<Byte>func_187226_a(EntityPegasus.class, DataSerializers.field_187191_a);
	
	/**
	 * The fixed UUID lets setFlying test for this exact modifier on the attribute and remove it
	 * again; its amount is 1.0 with operation 0.
	 */
	private static final UUID FLIGHT_SPEED_BOOST_MODIFIER_UUID = UUID.fromString("49655A49-7DC5-45BC-B892-3B91E23A1012");
	private static final AttributeModifier FLIGHT_SPEED_BOOST_MODIFIER = (new AttributeModifier(FLIGHT_SPEED_BOOST_MODIFIER_UUID, "Flying speed boost", 1.0D, 0)).func_111168_a(false);
	
	public EntityPegasus(World worldIn)
	{
		super(worldIn);
	}
	
	@Override
	protected void func_184651_r()
	{
		field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
		field_70714_bg.func_75776_a(1, new EntityAIPanic(this, 1.2D));
		field_70714_bg.func_75776_a(1, new EntityAIRunAroundLikeCrazy(this, 1.2D));
		// Without the host horse's mate task a pair in love never bred
		field_70714_bg.func_75776_a(2, new EntityAIMate(this, 1.0D, AbstractHorse.class));
		field_70714_bg.func_75776_a(6, new EntityAIWanderAvoidWater(this, 1.0D));
		field_70714_bg.func_75776_a(7, new EntityAIWatchClosest(this, EntityPlayer.class, 6.0F));
		field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));
	}
	
	@Override
	public void func_70088_a()
	{
		super.func_70088_a();
		// COLOR starts as 0, 1 or 2, WINGS is true on two of three rolls (nextInt(3) of 1 or 2),
		// and HORN on half of them; func_70037_a overwrites these rolls when saved data is loaded.
		func_184212_Q().func_187214_a(COLOR, Integer.valueOf(field_70146_Z.nextInt(3)));
		DataHelper.Booleans.registerBooleanByte(func_184212_Q(), WINGS, field_70146_Z.nextInt(3) > 0);
		DataHelper.Booleans.registerBooleanByte(func_184212_Q(), HORN, field_70146_Z.nextBoolean());
		// FLYING takes the helper's default and func_70014_b never writes it, so a reloaded
		// pegasus starts again from that default.
		DataHelper.Booleans.registerBooleanByte(func_184212_Q(), FLYING);
	}
	
	@Override
	public void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74768_a("COLOR", getColor());
		compound.func_74757_a("WINGS", getWings());
		compound.func_74757_a("HORN", getHorn());
	}
	
	@Override
	public void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		setColor(compound.func_74762_e("COLOR"));
		setWings(compound.func_74767_n("WINGS"));
		setHorn(compound.func_74767_n("HORN"));
	}
	
	public int getColor() { return this.func_184212_Q().func_187225_a(COLOR).intValue(); }
	
	/**
	 * The value is stored modulo 3, so a saved 5 reads back as 2, which getIsSkeleton treats as
	 * undead.
	 */
	public void setColor(int par1Int) { this.func_184212_Q().func_187227_b(COLOR, Integer.valueOf(par1Int % 3)); }
	
	public boolean getWings() { return DataHelper.Booleans.getBooleanByte(this.func_184212_Q(), WINGS); }
	
	public void setWings(boolean par1Bool) { DataHelper.Booleans.setBooleanByte(this.func_184212_Q(), par1Bool, WINGS); }
	
	public boolean getHorn() { return DataHelper.Booleans.getBooleanByte(this.func_184212_Q(), HORN); }
	
	public void setHorn(boolean par1Bool) { DataHelper.Booleans.setBooleanByte(this.func_184212_Q(), par1Bool, HORN); }
	
	public boolean getFlying() { return DataHelper.Booleans.getBooleanByte(this.func_184212_Q(), FLYING); }
	
	public void setFlying(boolean par1Bool)
	{
		// A wingless animal can never be set flying, and an unchanged value returns early so the
		// data write and the attribute work are skipped.
		if(!getWings())
			par1Bool = false;
		
		if(par1Bool == getFlying())
			return;
		
		DataHelper.Booleans.setBooleanByte(this.func_184212_Q(), par1Bool, FLYING);
		
		// The boost is placed on the field_111263_d attribute while flying and taken off when
		// flight ends; the contains checks stop it being added twice or removed when absent.
		IAttributeInstance attributeInstance = this.func_110148_a(SharedMonsterAttributes.field_111263_d);
        
		if (par1Bool && !attributeInstance.func_180374_a(FLIGHT_SPEED_BOOST_MODIFIER))
        {
			attributeInstance.func_111121_a(FLIGHT_SPEED_BOOST_MODIFIER);
    	}
    	else if (!par1Bool && attributeInstance.func_180374_a(FLIGHT_SPEED_BOOST_MODIFIER))
    	{
    		attributeInstance.func_111124_b(FLIGHT_SPEED_BOOST_MODIFIER);
    	}
	}
	
	/**
	 * A wingless entity always reads STATIC. Otherwise any of flying, super.func_189652_ae() or
	 * func_110209_cd() gives HOVERING. That becomes FLYING when the horizontal speed from
	 * field_70159_w and field_70179_y is above zero.
	 */
	public EnumFlyingState getFlyState()
	{
		if(!getWings())
			return EnumFlyingState.STATIC;
		
		// Uses the sum of squares of field_70159_w and field_70179_y, so any horizontal motion
		// counts as moving, even 0.001 on one axis.
		boolean isMoving	= field_70159_w * field_70159_w + field_70179_y * field_70179_y > 0;
		boolean descending	= getFlying() && !func_184207_aI();
		boolean forcedNoGravity	= super.func_189652_ae();
		// Example: a winged, flying pegasus with field_70159_w 0.2 gets state 1 and then 2, which
		// is FLYING; with no motion it stays at 1, which is HOVERING.
		int state = (getFlying() || descending || forcedNoGravity || func_110209_cd()) ? 1 : 0;
		if(state == 1)
			state += isMoving ? 1 : 0;
		switch(state)
		{
			case 2:
				return EnumFlyingState.FLYING;
			case 1:
				return EnumFlyingState.HOVERING;
			default:
			case 0:
				return EnumFlyingState.STATIC;
		}
	}
	
	/**
	 * Flying with field_70159_w and field_70179_y both 0 also counts here. That feeds HOVERING
	 * in getFlyState and the ground check in func_191986_a.
	 */
	public boolean func_110209_cd() { return (getFlying() && field_70159_w == 0 && field_70179_y == 0) || super.func_110209_cd(); }
	
	@Override
    protected float func_110267_cL() { return 30.0F + (float)field_70146_Z.nextInt(8) + (float)field_70146_Z.nextInt(9); }
	
	/**
	 * Three draws, each under 0.2, are added to the base constant, so the result is at least that
	 * constant and below it plus 0.6.
	 */
	protected double func_110245_cM() { return (double)0.5000000059604645D + field_70146_Z.nextDouble() * 0.2D + field_70146_Z.nextDouble() * 0.2D + field_70146_Z.nextDouble() * 0.2D; }
	
    public void func_70636_d()
    {
        super.func_70636_d();
        
    	// While flying, field_70143_R is reset every tick, so the test for 5 or more can only trip
    	// once the flag is off; setFlying then ignores the request from a wingless animal.
    	if(getFlying())
    	{
    		this.field_70143_R = 0;
    		
    		// Flight ends through setFlying(false) as soon as field_70122_E is true or the wings
    		// are gone.
    		if(!this.field_70122_E && this.getWings())
    		{
            	// Only downward field_70181_x is damped: it is multiplied by 0.6 without
            	// func_184207_aI and by 0.1 with it, so -0.5 becomes -0.3 or -0.05.
            	if(this.field_70181_x < 0.0D)
            	{
            		if(!this.func_184207_aI())
            			this.field_70181_x *= 0.6D;
            		else
            			this.field_70181_x *= 0.1D;
	            }
    		}
    		else
    			setFlying(false);
    	}
    	else if(field_70143_R >= 5)
    		setFlying(true);
    }
	
	/**
	 * The ridden branch follows the host horse's movement code, with jump handling extended to
	 * start flight; unless all three conditions hold, it uses field_70747_aH 0.02 and the
	 * inherited movement.
	 */
	public void func_191986_a(float strafe, float vertical, float forward)
    {
		if (func_184207_aI() && this.func_82171_bF() && this.func_110257_ck())
        {
        	EntityLivingBase theRider = (EntityLivingBase)this.func_184179_bs();
            // Facing is copied from the rider with pitch halved; strafe is also halved, while
            // forward comes straight from the rider.
            this.field_70177_z		= theRider.field_70177_z;
            this.field_70126_B	= this.field_70177_z;
            this.field_70125_A		= theRider.field_70125_A * 0.5F;
            this.func_70101_b(field_70177_z, field_70125_A);
            this.field_70761_aq	= this.field_70177_z;
            this.field_70759_as	= this.field_70761_aq;
            strafe					= theRider.field_70702_br * 0.5F;
            forward					= theRider.field_191988_bg;

            // Zero or backward input is cut to a quarter, so -1.0 becomes -0.25, and
            // field_110285_bP is cleared.
            if (forward <= 0.0F)
            {
                forward *= 0.25F;
                this.field_110285_bP = 0;
            }

            // func_110209_cd is also true when flying with no horizontal motion, so a grounded,
            // still, flying pegasus with no pending field_110277_bt takes no strafe or forward
            // input.
            if (this.field_70122_E && this.field_110277_bt == 0.0F && this.func_110209_cd())
            {
                strafe	= 0.0F;
                forward	= 0.0F;
            }

            if (this.field_110277_bt > 0.0F)
            {
                // The vertical speed is func_110215_cj times field_110277_bt; under
                // MobEffects.field_76430_j it gains 0.1 times (amplifier + 1), so amplifier 1 adds
                // 0.2.
                this.field_70181_x = this.func_110215_cj() * (double)this.field_110277_bt;

                if (this.func_70644_a(MobEffects.field_76430_j))
                	this.field_70181_x += (double)((float)(this.func_70660_b(MobEffects.field_76430_j).func_76458_c() + 1) * 0.1F);

                this.func_110255_k(true);
                this.field_70160_al = true;

                if (forward > 0.0F)
                {
                    // Yaw in degrees times 0.017453292 gives radians; with field_110277_bt 1.0 at
                    // yaw 0, field_70179_y grows by 0.4. Pushing forward while already off the
                    // ground starts flight for a winged pegasus.
                    float f	= MathHelper.func_76126_a(this.field_70177_z * 0.017453292F);
                    float f1 = MathHelper.func_76134_b(this.field_70177_z * 0.017453292F);
                    this.field_70159_w += (double)(-0.4F * f * this.field_110277_bt);
                    this.field_70179_y += (double)(0.4F * f1 * this.field_110277_bt);
                    this.func_184185_a(SoundEvents.field_187720_cs, 0.4F, 1.0F);
                    if(!this.field_70122_E && !getFlying() && this.getWings())
                    	this.setFlying(true);
                }
                
                // The charge is cleared after use so that one jump applies only once.
                this.field_110277_bt = 0.0F;
            }

            this.field_70747_aH	= this.func_70689_ay() * 0.1F;
            
            // When func_184186_bw is false, a player rider gets zero motion here instead of local
            // movement.
            if (this.func_184186_bw())
            {
                this.func_70659_e((float)this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
                super.func_191986_a(strafe, vertical, forward);
            }
            else if (theRider instanceof EntityPlayer)
            {
                this.field_70159_w	= 0.0D;
                this.field_70181_x	= 0.0D;
                this.field_70179_y	= 0.0D;
            }

            // On landing, any leftover charge is dropped and func_110255_k(false) is called.
            if (this.field_70122_E)
            {
                this.field_110277_bt = 0.0F;
                this.func_110255_k(false);
            }

            this.field_184618_aE = this.field_70721_aZ;
            double d1				= this.field_70165_t - this.field_70169_q;
            double d0				= this.field_70161_v - this.field_70166_s;
            // Limb swing follows horizontal distance moved times 4, capped at 1, and eases 40%
            // toward it per call: from 0 with a 0.1 step it becomes 0.16.
            float f2				= MathHelper.func_76133_a(d1 * d1 + d0 * d0) * 4.0F;

            if (f2 > 1.0F)
                f2 = 1.0F;

            this.field_70721_aZ += (f2 - this.field_70721_aZ) * 0.4F;
            this.field_184619_aG += this.field_70721_aZ;
        }
        else
        {
            this.field_70747_aH = 0.02F;
            super.func_191986_a(strafe, vertical, forward);
        }
    }
	
	/**
	 * Color 2 marks the skeletal variant, which gets the UNDEAD attribute and three fixed sound
	 * events in place of the inherited ones.
	 */
	public boolean getIsSkeleton() { return this.getColor() == 2; }
	
	public EnumCreatureAttribute func_70668_bt()
	{
		return this.getIsSkeleton() ? EnumCreatureAttribute.UNDEAD : super.func_70668_bt();
	}
	
	@Override
    protected SoundEvent func_184639_G()
	{
        SoundEvent defaultSound = super.func_184639_G();
        return this.getIsSkeleton() ? SoundEvents.field_187931_he : defaultSound;
    }
	
	@Override
    protected SoundEvent func_184615_bR()
	{
        SoundEvent defaultSound = super.func_184615_bR();
        return this.getIsSkeleton() ? SoundEvents.field_187932_hf : defaultSound;
    }
	
	@Override
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn)
	{
        SoundEvent defaultSound = super.func_184601_bQ(damageSourceIn);
        return this.getIsSkeleton() ? SoundEvents.field_187933_hg : defaultSound;
    }
	
    public boolean func_110200_cJ() { return super.func_110200_cJ(); }
	
	/** 
	 * Determines whether this entity can mate with another entity passed in as the parameter.
	 **/
	public boolean func_70878_b(EntityAnimal mate)
    {
        // IFlyingHorse is tested before EntityHorse because EntityPegasus is itself an
        // EntityHorse. Another flying horse decides through its canMate, while plain horses and
        // donkeys are asked with this as their partner, so their own rules apply.
        if (mate == this)
            return false;
        else if (!this.func_110200_cJ())
            return false;
        else if (mate instanceof IFlyingHorse)
            return ((IFlyingHorse)mate).canMate();
        else if (mate instanceof EntityHorse)
        {
        	return ((EntityHorse)mate).func_70878_b(this);
        }
        else if (mate instanceof EntityDonkey)
        {
        	return ((EntityDonkey)mate).func_70878_b(this);
        }
        else
            return false;
    }

	/** 
	 * This function is used when two same-species animals in 'love mode' breed(mate) and the new baby 
	 * is spawned around them.
	 **/
	public EntityAgeable func_90011_a(EntityAgeable mate)
    {
        // Only a flying mate gets the custom child; any other mate uses the inherited breeding.
        if (mate instanceof IFlyingHorse)
        {
    	    // The child's class follows the mate: EntityPegasus for an EntityPegasus mate,
    	    // EntityChestPegasus otherwise.
    	    EntityAnimal animal = mate instanceof EntityPegasus ? new EntityPegasus(this.field_70170_p) : new EntityChestPegasus(field_70170_p);
    	    IFlyingHorse mateFlying = (IFlyingHorse)mate;
    	    IFlyingHorse childPegasus = (IFlyingHorse)animal;
    	    // Only an EntityPegasus mate has a color to pass on; otherwise the EntityChestPegasus
    	    // child is given color 1.
    	    if(mate instanceof EntityPegasus)
    	    {
    	    	EntityPegasus matePegasus = (EntityPegasus)mate;
	    	    // Color has three equal outcomes: a fresh roll, the mate's color, or this parent's
	    	    // color.
	    	    int rand = this.field_70146_Z.nextInt(3);
	    	    switch(rand)
	    	    {
	    	    default:
	    	    case 2:
	    	    	((EntityPegasus)animal).setColor(this.field_70146_Z.nextInt(3));
	    	    break;
	    	    case 1:
	    	    	((EntityPegasus)animal).setColor(matePegasus.getColor());
	    	    break;
	    	    case 0:
	    	    	((EntityPegasus)animal).setColor(this.getColor());
	    	    break;
	    	    }
    	    }
    	    else
    	    {
	    		((EntityChestPegasus)animal).setColor(1);
    	    }
    	    // Parents with matching horns pass the horn on unchanged. Parents that differ give a
    	    // one-in-three chance each of this parent's, the mate's, or a new roll that is true
    	    // only 1 time in 20.
    	    if(this.getHorn() == mateFlying.getHorn())
    	    	childPegasus.setHorn(this.getHorn());
    	    else
    	    {
	    	    int rand = this.field_70146_Z.nextInt(3);
	    	    switch(rand)
	    	    {
	    	    default:
	    	    case 2:
	    	    	childPegasus.setHorn(this.field_70146_Z.nextInt(20) == 0);
	    	    break;
	    	    case 1:
	    	    	childPegasus.setHorn(mateFlying.getHorn());
	    	    break;
	    	    case 0:
	    	    	childPegasus.setHorn(this.getHorn());
	    	    break;
	    	    }
    	    }
    	    // Wings follow the same scheme with a 1 in 10 chance on the new roll, so two winged
    	    // parents always give a winged child.
    	    if(this.getWings() == mateFlying.getWings())
    	    	childPegasus.setWings(this.getWings());
    	    else
    	    {
	    	    int rand = this.field_70146_Z.nextInt(3);
	    	    switch(rand)
	    	    {
	    	    default:
	    	    case 2:
	    	    	childPegasus.setWings(this.field_70146_Z.nextInt(10) == 0);
	    	    break;
	    	    case 1:
	    	    	childPegasus.setWings(mateFlying.getWings());
	    	    break;
	    	    case 0:
	    	    	childPegasus.setWings(this.getWings());
	    	    break;
	    	    }
    	    }

            this.func_190681_a(mate, (AbstractHorse)animal);
    		return animal;
        }
        else
    		return super.func_90011_a(mate);
    }
    
	@Override
	public List<EnumOddityInfo> getOptions() { return Arrays.asList(EnumOddityInfo.WEAR_ARMOUR, EnumOddityInfo.DISPLAY_OPTIONS, EnumOddityInfo.IS_MOUNT); }

    @Nullable
    protected ResourceLocation func_184647_J() { return LootTableHandler.ENTITIES_PEGASUS; }
    
    /**
     * Both checks sample the block at this entity's x and z and the bounding box's field_72338_b.
     */
    protected boolean hasSky()
    {
    	BlockPos pos = new BlockPos(this.field_70165_t, this.func_174813_aQ().field_72338_b, this.field_70161_v);
    	return this.field_70170_p.func_175710_j(pos);
    }
    
    protected boolean isValidMobLightLevel()
    {
    	BlockPos pos = new BlockPos(this.field_70165_t, this.func_174813_aQ().field_72338_b, this.field_70161_v);
    	int light = this.field_70170_p.func_175699_k(pos);
        return light > 8;
    }
    
	/**
	 * Spawning is allowed only where func_175699_k gives 8 or less and func_175710_j is true at
	 * that block; a light of 9 blocks it.
	 */
	@Override
    public boolean func_70601_bi()
    {
    	return !isValidMobLightLevel() && hasSky();
    }
}
