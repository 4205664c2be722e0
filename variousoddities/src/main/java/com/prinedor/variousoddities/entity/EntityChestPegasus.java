/*
 * A chest-carrying donkey that keeps synced color, horn, wings and flying flags and uses them for
 * flight, movement and breeding. func_70088_a registers the four data keys, and the NBT pair
 * writes and reads color, wings and horn but not the flying flag. setFlying is the single switch
 * for flight and its speed modifier: func_70636_d calls it from fall distance and ground contact,
 * and ridden movement in func_191986_a calls it after a forward jump in the air. func_90011_a
 * mixes parent traits into a new EntityChestPegasus when the mate implements IFlyingHorse.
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
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class EntityChestPegasus extends EntityDonkey implements IOddityInfo, IFlyingHorse
{
	/** The static DataParameterer for what color this horse is */
	public static final DataParameter<Integer> COLOR = EntityDataManager.<Integer>func_187226_a(EntityChestPegasus.class, DataSerializers.field_187192_b);
	/** The static DataParameterer for whether this horse has a horn */
	public static final DataParameter<Byte> HORN = EntityDataManager.<Byte>func_187226_a(EntityChestPegasus.class, DataSerializers.field_187191_a);
	/** The static DataParameterer for whether this horse has wings */
	public static final DataParameter<Byte> WINGS = EntityDataManager.<Byte>func_187226_a(EntityChestPegasus.class, DataSerializers.field_187191_a);
	/** The static DataParameterer for whether this horse is currently flying */
	public static final DataParameter<Byte> FLYING = EntityDataManager.<Byte>func_187226_a(EntityChestPegasus.class, DataSerializers.field_187191_a);
	
	/**
	 * A fixed UUID gives the flight modifier one identity, so setFlying's presence check and its
	 * removal refer to the same modifier on every call.
	 */
	private static final UUID FLIGHT_SPEED_BOOST_MODIFIER_UUID = UUID.fromString("49655A49-7DC5-45BC-B892-3B91E23A1012");
	/**
	 * One shared instance adds 1.0 with operation 0, and setFlying adds it to or removes it from
	 * field_111263_d.
	 */
	private static final AttributeModifier FLIGHT_SPEED_BOOST_MODIFIER = (new AttributeModifier(FLIGHT_SPEED_BOOST_MODIFIER_UUID, "Flying speed boost", 1D, 0)).func_111168_a(false);
	
	public EntityChestPegasus(World worldIn)
	{
		super(worldIn);
	}
	
	/**
	 * Super is not called, so this method adds only the tasks listed here. Swimming at 0 outranks
	 * panic and run-around, which share priority 1.
	 */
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
	
	/**
	 * Keys are registered after super and take random starting values. Wings are on with a 2-in-3
	 * chance (nextInt(3) > 0) and horn with a 1-in-2 chance, and FLYING is registered without an
	 * initial value argument.
	 */
	public void func_70088_a()
	{
		super.func_70088_a();
		// nextInt(2) gives only 0 or 1, so a new horse never starts with color 2, even though
		// setColor accepts 0 to 2.
		func_184212_Q().func_187214_a(COLOR, Integer.valueOf(field_70146_Z.nextInt(2)));
		DataHelper.Booleans.registerBooleanByte(func_184212_Q(), WINGS, field_70146_Z.nextInt(3) > 0);
		DataHelper.Booleans.registerBooleanByte(func_184212_Q(), HORN, field_70146_Z.nextBoolean());
		DataHelper.Booleans.registerBooleanByte(func_184212_Q(), FLYING);
	}
	
	/**
	 * FLYING is not written, so flight state is not restored by func_70037_a.
	 */
	public void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74768_a("COLOR", getColor());
		compound.func_74757_a("WINGS", this.getWings());
		compound.func_74757_a("HORN", this.getHorn());
	}
	
	public void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		// setColor wraps the stored value, so 4 is read back as 1. A negative value stays
		// negative, because Java's % keeps the sign.
		setColor(compound.func_74762_e("COLOR"));
		setWings(compound.func_74767_n("WINGS"));
		setHorn(compound.func_74767_n("HORN"));
	}
	
	public int getColor() { return ((Integer)func_184212_Q().func_187225_a(COLOR)).intValue(); }
	
	public void setColor(int par1Int)
	{
		// For example, 5 is stored as 2 and 3 is stored as 0.
		func_184212_Q().func_187227_b(COLOR, Integer.valueOf(par1Int % 3));
	}
	
	@Override
	public boolean getWings() { return DataHelper.Booleans.getBooleanByte(func_184212_Q(), WINGS);	}

	@Override
	public void setWings(boolean par1Bool) { DataHelper.Booleans.setBooleanByte(func_184212_Q(), par1Bool, WINGS); }
	
	@Override
	public boolean getHorn() { return DataHelper.Booleans.getBooleanByte(func_184212_Q(), HORN); }
	
	@Override
	public void setHorn(boolean par1Bool) { DataHelper.Booleans.setBooleanByte(func_184212_Q(), par1Bool, HORN); }
	
	@Override
	public boolean getFlying() { return DataHelper.Booleans.getBooleanByte(func_184212_Q(), FLYING); }
	
	@Override
	public void setFlying(boolean par1Bool)
	{
		// A wingless horse is always forced to the not-flying state. The early return means the
		// modifier is only touched when the flag actually changes.
		if(!getWings())
			par1Bool = false;
		if(par1Bool == getFlying())
			return;
		DataHelper.Booleans.setBooleanByte(func_184212_Q(), par1Bool, FLYING);
		IAttributeInstance attributeInstance = func_110148_a(SharedMonsterAttributes.field_111263_d);
		// The presence checks keep the modifier from being added twice or removed when it is
		// absent.
		if(par1Bool && !attributeInstance.func_180374_a(FLIGHT_SPEED_BOOST_MODIFIER))
			attributeInstance.func_111121_a(FLIGHT_SPEED_BOOST_MODIFIER);
		else if(!par1Bool && attributeInstance.func_180374_a(FLIGHT_SPEED_BOOST_MODIFIER))
			attributeInstance.func_111124_b(FLIGHT_SPEED_BOOST_MODIFIER);
	}

	@Override
	public EnumFlyingState getFlyState() 
	{
		// Without wings the result is STATIC, whatever the motion.
		if(!getWings())
			return EnumFlyingState.STATIC;
		boolean descending = getFlying() && !this.func_184207_aI();
		boolean forcedNoGravity = super.func_189652_ae();
		// A state of 1 means airborne or held up by one of these checks; it becomes 2 only when
		// the summed magnitudes of field_70159_w and field_70179_y are above zero, so 0.2 with
		// -0.3 gives FLYING.
		int i = (getFlying() || descending || forcedNoGravity || this.func_110209_cd()) ? 1 : 0;
		if(i == 1)
			i += ((Math.abs(field_70159_w) + Math.abs(field_70179_y)) > 0D) ? 1 : 0;
		// i can only be 0, 1 or 2 here, so the default branch is never reached and only returns
		// STATIC for safety.
		switch(i)
		{
			default:
			case(0):
				return EnumFlyingState.STATIC;
			case(1):
				return EnumFlyingState.HOVERING;
			case(2):
				return EnumFlyingState.FLYING;
		}
	}
	
	/**
	 * A flying horse with both horizontal motion fields at exactly zero counts as true here. In
	 * getFlyState this gives HOVERING, and in ridden movement on the ground it zeroes input.
	 */
	@Override
	public boolean func_110209_cd() { return (getFlying() && field_70159_w == 0 && field_70179_y == 0) || super.func_110209_cd(); }
	
	/**
	 * Delegates to super unchanged. getFlyState calls super directly.
	 */
	@Override
	public boolean func_189652_ae() { return super.func_189652_ae(); }
	
	/** Rolls the base max health of this horse */
	protected float func_110267_cL() { return 30.0F + (float)this.field_70146_Z.nextInt(8) + (float)this.field_70146_Z.nextInt(9); }

	/** 
	 * Rolls the base jump strength of this horse 
	 */
	protected double func_110245_cM()
	{
		// Three draws in [0, 0.2) added to the base give a jump strength in [0.5, 1.1).
		return 0.5000000059604645D + (this.field_70146_Z.nextDouble() * 0.2D) + (this.field_70146_Z.nextDouble() * 0.2D) + (this.field_70146_Z.nextDouble() * 0.2D);
	}
	
	public void func_70636_d()
	{
		super.func_70636_d();
		
		if(this.getFlying())
		{
			// field_70143_R is zeroed on every flying tick, so it cannot build up while airborne.
			// Below, a value of 5 or more turns flight on.
			this.field_70143_R = 0F;
			// Touching ground (field_70122_E) or having no wings ends flight.
			if(!field_70122_E && getWings())
			{
				// Only downward motion is damped: unridden it keeps 60% per tick, and under
				// func_184207_aI it keeps 10%. For example, -0.5 becomes -0.3 or -0.05.
				if(field_70181_x < 0D)
				{
					if(!this.func_184207_aI())
						this.field_70181_x *= 0.6D;
					else
						this.field_70181_x *= 0.1D;
				}
			}
			else
				this.setFlying(false);
		}
		else
		{
			if(this.field_70143_R >= 5F)
				this.setFlying(true);
		}
	}
	
	/** Moves the entity based on the specified heading. */
	public void func_191986_a(float strafe, float vertical, float forward)
    {
	    // The rider-controlled path needs all three checks to pass. Otherwise the else branch uses
	    // a fixed field_70747_aH of 0.02 and the inherited movement.
	    if(this.func_184207_aI() && this.func_82171_bF() && this.func_110257_ck())
	    {
	    	EntityLivingBase entitylivingbase = (EntityLivingBase)this.func_184179_bs();
		    this.field_70177_z = entitylivingbase.field_70177_z;
		    this.field_70126_B = this.field_70177_z;
		    // The horse copies the rider's field_70177_z and takes half of its field_70125_A.
		    this.field_70125_A = entitylivingbase.field_70125_A * 0.5F;
		    this.func_70101_b(field_70177_z, field_70125_A);
		    this.field_70761_aq = field_70177_z;
		    this.field_70759_as = this.field_70761_aq;
		    // Rider strafe is halved and forward is copied as is.
		    strafe = entitylivingbase.field_70702_br * 0.5F;
		    forward = entitylivingbase.field_191988_bg;
		    // Non-positive forward input is quartered, so -1 becomes -0.25, and field_110285_bP is
		    // reset.
		    if(forward <= 0.0F)
		    {
		    	forward *= 0.25F;
		    	this.field_110285_bP = 0;
		    }
		    // func_110209_cd also covers a flying horse that is standing still, so such a horse on
		    // the ground ignores steering.
		    if(this.field_70122_E && this.field_110277_bt == 0.0F && this.func_110209_cd())
		    {
		    	strafe = 0.0F;
		    	forward = 0.0F;
		    }
		    // A pending field_110277_bt becomes vertical speed through func_110215_cj(). Effect
		    // field_76430_j adds (amplifier + 1) × 0.1, so amplifier 1 adds 0.2.
		    if(this.field_110277_bt > 0.0F)
		    {
		    	this.field_70181_x = this.func_110215_cj() * this.field_110277_bt;
		    	if(this.func_70644_a(MobEffects.field_76430_j))
		    		this.field_70181_x += (double)((float)(this.func_70660_b(MobEffects.field_76430_j).func_76458_c() + 1) * 0.1F);
		    	this.func_110255_k(true);
		    	this.field_70160_al = true;
		    	if(forward > 0.0F)
		    	{
		    		float f = MathHelper.func_76126_a(this.field_70177_z * 0.017453292F);
		    		float f1 = MathHelper.func_76134_b(this.field_70177_z * 0.017453292F);
		    		// A forward jump also pushes the horse along its heading by 0.4 ×
		    		// field_110277_bt, using f and f1.
		    		this.field_70159_w += (double)(-0.4F * f * this.field_110277_bt);
		    		this.field_70179_y += (double)(0.4F * f1 * this.field_110277_bt);
		    		this.func_184185_a(SoundEvents.field_187720_cs, 0.4F, 1.0F);
			    	// Jumping forward while already airborne and winged starts flight, and with it
			    	// the speed modifier.
			    	if(!field_70122_E && !getFlying() && getWings())
			    		this.setFlying(true);
			    }
			    // The value is cleared so the jump applies only once.
			    this.field_110277_bt = 0.0F;
		    }
		    this.field_70747_aH = this.func_70689_ay() * 0.1F;
            if(this.func_184186_bw())
            {
                // The speed is taken from the attribute value, so the flight modifier raises
                // ridden speed while flying.
                this.func_70659_e((float)this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
                super.func_191986_a(strafe, vertical, forward);
            }
            else if(entitylivingbase instanceof EntityPlayer)
		    {
            	// When func_184186_bw is false and the rider is a player, motion is zeroed here
            	// instead of being simulated.
            	this.field_70159_w = 0.0D;
		    	this.field_70181_x = 0.0D;
            	this.field_70179_y = 0.0D;
		    }
            // Landing clears any leftover jump and calls func_110255_k(false).
            if(this.field_70122_E)
		    {
            	this.field_110277_bt = 0.0F;
		    	this.func_110255_k(false);
		    }
		    this.field_184618_aE = this.field_70721_aZ;
            double d1 = this.field_70165_t - this.field_70169_q;
            double d0 = this.field_70161_v - this.field_70166_s;
            // Horizontal distance moved, times 4 and capped at 1, sets the target that
            // field_70721_aZ eases toward by 40%. A move of 0.1 gives 0.4, which takes 0 to 0.16.
            float f2 = MathHelper.func_76133_a(d1 * d1 + d0 * d0) * 4.0F;
            if(f2 > 1.0F)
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
	
	// ================ Breeding Methods ================
	public boolean func_110200_cJ() { return super.func_110200_cJ(); }
	
	@Override
	public boolean func_70878_b(EntityAnimal mate)
	{
        // Self-pairing and a false func_110200_cJ are rejected first.
        if (mate == this)
            return false;
		if(!this.func_110200_cJ())
			return false;
		// IFlyingHorse is checked before the horse and donkey branches, so flying mates decide
		// through canMate. Ordinary horses and donkeys apply their own func_70878_b rules to this
		// horse. Any other animal is refused.
		if(mate instanceof IFlyingHorse)
			return ((IFlyingHorse)mate).canMate();
		else if(mate instanceof EntityHorse)
			return ((EntityHorse)mate).func_70878_b(this);
		else if(mate instanceof EntityDonkey)
			return ((EntityDonkey)mate).func_70878_b(this);
		return false;
	}
	
	/**
	 * Only an IFlyingHorse mate produces an EntityChestPegasus child. Other mates fall through to
	 * the inherited donkey breeding.
	 */
	public EntityAgeable func_90011_a(EntityAgeable mate)
	{
		EntityAnimal child = null;
		if(mate instanceof IFlyingHorse)
		{
	        child = new EntityChestPegasus(field_70170_p);
			IFlyingHorse mateHorse = (IFlyingHorse)mate;
			EntityChestPegasus horse = (EntityChestPegasus)child;
			// Inherit color
			if(mate instanceof EntityChestPegasus)
			{
				EntityChestPegasus mateChestHorse = (EntityChestPegasus)mate;
				// Between two chest pegasi, each outcome has a 1-in-3 chance: this parent's color,
				// the mate's color, or a fresh 0 or 1.
				int i = this.field_70146_Z.nextInt(3);
				switch(i)
				{
				case 0:
					horse.setColor(this.getColor());
					break;
				case 1:
					horse.setColor(mateChestHorse.getColor());
					break;
				case 2:
				default:
					horse.setColor(field_70146_Z.nextInt(2));
				}
			}
			else
			{
				((EntityChestPegasus)child).setColor(1);
			}
			// Inherit horn
			if(this.getHorn() == mateHorse.getHorn())
				horse.setHorn(this.getHorn());
			else
			{
				// When the horns differ, the chance of a horned child is 1/3 + 1/3 × 1/20 = 0.35.
				int i = this.field_70146_Z.nextInt(3);
				switch(i)
				{
				case 0:
					horse.setHorn(this.getHorn());
					break;
				case 1:
					horse.setHorn(mateHorse.getHorn());
					break;
				case 2:
				default:
					horse.setHorn(field_70146_Z.nextInt(20) == 0);
				}
			}
			// Inherit wings
			if(this.getWings() == mateHorse.getWings())
				horse.setWings(this.getWings());
			else
			{
				// When the wings differ, the chance of a winged child is 1/3 + 1/3 × 1/10 ≈ 0.367.
				int i = this.field_70146_Z.nextInt(3);
				switch(i)
				{
				case 0:
					horse.setWings(this.getWings());
					break;
				case 1:
					horse.setWings(mateHorse.getWings());
					break;
				case 2:
				default:
					horse.setWings(field_70146_Z.nextInt(10) == 0);
				}
			}
			// The inherited helper is called after the traits are set, passing the mate and the
			// child.
			func_190681_a(mate, (AbstractHorse)child);
		}
		else
			return super.func_90011_a(mate);
		
		return child;
	}
	
	@Override
	public List<EnumOddityInfo> getOptions()
	{
		// Arrays.asList returns a fixed-size list, so callers cannot add or remove entries.
		return Arrays.asList(EnumOddityInfo.IS_MOUNT, EnumOddityInfo.DISPLAY_OPTIONS);
	}
	
    @Nullable
    protected ResourceLocation func_184647_J() {	return LootTableHandler.ENTITIES_PEGASUS_CHEST; }
    
    protected boolean hasSky()
    {
    	// The block position uses the horse's x and z with the bottom of func_174813_aQ() as y.
    	BlockPos blockpos = new BlockPos(this.field_70165_t, this.func_174813_aQ().field_72338_b, this.field_70161_v);
    	return this.field_70170_p.func_175710_j(blockpos);
    }
    
    protected boolean isValidMobLightLevel()
    {
    	BlockPos blockpos = new BlockPos(this.field_70165_t, this.func_174813_aQ().field_72338_b, this.field_70161_v);
    	// Light above 8, meaning 9 or more, counts as valid.
    	return this.field_70170_p.func_175699_k(blockpos) > 8;
    }
    
    /**
     * Spawning needs light of 8 or less and a true hasSky. Because && stops early, super's check
     * only runs after both of these pass.
     */
    public boolean func_70601_bi() { return !isValidMobLightLevel() && hasSky() && super.func_70601_bi(); }
}
