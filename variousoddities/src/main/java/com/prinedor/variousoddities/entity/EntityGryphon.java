/*
 * Defines a tameable mount that can be ridden once tame and saddled, can take to the air and can
 * rear up. Two synced byte flags, FLYING and IS_REARING, hold the shared state. setFlying flips
 * the first and adds or removes a movement-speed modifier, while makeRear sets the second and
 * starts jumpRearingCounter, which the per-tick update advances to clear it while easing
 * rearingAmount toward 1 or 0. The rider-movement method copies the rider's facing and input,
 * turns stored jumpPower into upward motion and can start flight. The passenger-position method
 * then shifts the rider by the previous tick's rearingAmount.
 */
package com.prinedor.variousoddities.entity;

import com.prinedor.variousoddities.entity.inter.IFlyingMount;
import com.prinedor.variousoddities.entity.inter.IOddityInfo;
import com.prinedor.variousoddities.entity.inter.IRearingMount;
import com.prinedor.variousoddities.item.ItemEggVO;
import com.prinedor.variousoddities.utility.DataHelper;
import com.prinedor.variousoddities.utility.EnumFlyingState;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemEgg;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber
public class EntityGryphon extends AbstractMount implements IOddityInfo, IFlyingMount, IRearingMount
{
	/**
	 * Both flags are bytes read and written only through DataHelper.Booleans, and must be
	 * registered in func_70088_a before any get or set.
	 */
	public static final DataParameter<Byte> FLYING = EntityDataManager.<Byte>func_187226_a(EntityGryphon.class, DataSerializers.field_187191_a);
	public static final DataParameter<Byte> IS_REARING = EntityDataManager.<Byte>func_187226_a(EntityGryphon.class, DataSerializers.field_187191_a);
	/**
	 * Holding either item in func_184645_a uses one up and either rolls a 1 in 10 taming chance
	 * or, once tame, heals the gryphon.
	 */
	private static final List<Item> TAMING_ITEMS = Arrays.asList(new Item[] {Items.field_151014_N, Items.field_151127_ba}); 
	
	/**
	 * 0 means idle; makeRear sets it to 1 and each tick increments it, so rearing is cleared when
	 * it reaches 21, twenty ticks later.
	 */
	private int jumpRearingCounter;
	/**
	 * Kept within 0 to 1 by the clamps in func_70071_h_; prevRearingAmount holds the previous
	 * tick's value for interpolation and rider offset.
	 */
	private float rearingAmount;
    private float prevRearingAmount;
    
    // FLIGHT STUFF
    private static final UUID FLIGHT_SPEED_BOOST_MODIFIER_UUID = UUID.fromString("49655A49-7DC5-45BC-B892-3B91E23A1012");
    /**
     * Operation 0 adds the amount, so flying raises movement speed by 1.0; the fixed UUID lets
     * setFlying test for and remove this same modifier.
     */
    private static final AttributeModifier FLIGHT_SPEED_BOOST_MODIFIER = (new AttributeModifier(FLIGHT_SPEED_BOOST_MODIFIER_UUID, "Flying speed boost", 1.0D, 0)).func_111168_a(false);
    
	public EntityGryphon(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.6f, 1.55f);
	}
	
	@Override
	public void initBaseAI() { }
	
	@Override
	public void func_70088_a()
	{
		super.func_70088_a();
		
		DataHelper.Booleans.registerBooleanByte(func_184212_Q(), FLYING);
		DataHelper.Booleans.registerBooleanByte(func_184212_Q(), IS_REARING);
	}
	
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		// Each call rolls fresh random values, so every gryphon gets its own health, speed and
		// jump strength; see the ranges at the helpers near the end.
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((double)(this.getModifiedMaxHealth()));
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a((double)(this.getModifiedMovementSpeed()));
		this.func_110148_a(JUMP_STRENGTH).func_111128_a((double)(this.getModifiedJumpStrength()));
	}
	
	/** Returns entity information */
	public List<EnumOddityInfo> getOptions()
	{
		return Arrays.<EnumOddityInfo>asList(new EnumOddityInfo[] {
		EnumOddityInfo.IS_MOUNT });
	}

	/** Returns the resource location for this entity's loot table */
	@Override
	@Nullable
	protected ResourceLocation func_184647_J() { return LootTableHandler.ENTITIES_GRYPHON; }
	
	/** Returns whether or not this entity can be chested */
	public boolean canBeChested() { return false; }
	
	/** Returns the ID of this entity's GUI */
	public int getGuiID(){ return 1; }
	
	/** Returns whether or not this entity is mountable in it's current state */
	public boolean isMountable(){ return this.isTame() && this.isSaddled(); }
	
	/** Called when player clicks with an item in hand */
	public boolean func_184645_a(EntityPlayer player, EnumHand hand)
	{
		ItemStack heldStack = player.func_184586_b(hand);
		if(heldStack != ItemStack.field_190927_a)
		{
			// Trigger rearing on player right click with an egg in hand
			if(heldStack.func_77973_b() instanceof ItemEgg || heldStack.func_77973_b() instanceof ItemEggVO) 
				makeRear();
			// An egg that is also a taming item would trigger both the rear and this branch.
			if(isTamingItem(heldStack))
			{
				if(!player.func_184812_l_())
					heldStack.func_190918_g(1);
				if(!isTame())
				{
					// nextInt(10) returns 0 to 9, so each feed tames with a 1 in 10 chance.
					if(this.func_70681_au().nextInt(10) == 0)
					{
						setTamedBy(player);
						spawnTamingParticles(true);
					}
					else
						spawnTamingParticles(false);
				}
				else if(this.func_110143_aJ() < this.func_110138_aP())
					this.func_70691_i(4f);
				// Returning true keeps the superclass interaction from also running for taming
				// items.
				return true;
			}
		}
	     
	     // Empty hands and all other items, eggs included, fall through to the superclass.
	     return super.func_184645_a(player, hand);
	}
	
	public boolean isTamingItem(ItemStack stack) { return stack != ItemStack.field_190927_a && TAMING_ITEMS.contains(stack.func_77973_b()); }
	
	public EnumFlyingState getFlyState()
	{
		EnumFlyingState state;
		boolean checkingForFall = this.getFlying() && !this.func_184207_aI();
		boolean noGravity = super.func_189652_ae();
		
		// i reaches 1 if any airborne condition holds, and 2 only when there is any x or z
		// motion. For example x 0.1 and z -0.2 give FLYING.
		int i = 0;
		if(this.getFlying() || checkingForFall || noGravity) 
			i++;

		if(i == 1)
			i += (this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y) > 0 ? 1 : 0;
		
		// i never exceeds 2, so the default branch is reached only with i at 0.
		switch(i)
		{
		case 1:
			state = EnumFlyingState.HOVERING;
			break;
		case 2:
			state = EnumFlyingState.FLYING;
			break;
		case 0:
		default:
			state = EnumFlyingState.STATIC;
			break;
		}
		return state;
	}
	
	public boolean getFlying()
	{
		return DataHelper.Booleans.getBooleanByte(func_184212_Q(), FLYING);
	}
	
	public void setFlying(boolean flag)
	{
		// getWings here always returns true, so this guard only matters for subclasses that
		// override it.
		if(!getWings())
			flag = false;
		
		// Don't set flying if the state is unchanged
		if(flag == getFlying())
			return;
		
		// The modifier is added only when absent and removed only when present, so repeated calls
		// never stack it.
		DataHelper.Booleans.setBooleanByte(func_184212_Q(), flag, FLYING);
        IAttributeInstance flightSpeed = ((IAttributeInstance)this.func_110148_a(SharedMonsterAttributes.field_111263_d));
        
        if (flag && !flightSpeed.func_180374_a(FLIGHT_SPEED_BOOST_MODIFIER))
        	flightSpeed.func_111121_a(FLIGHT_SPEED_BOOST_MODIFIER);
        else if(!flag && flightSpeed.func_180374_a(FLIGHT_SPEED_BOOST_MODIFIER))
        	flightSpeed.func_111124_b(FLIGHT_SPEED_BOOST_MODIFIER);
	}
	
	public boolean getWings()
	{
		return true;
	}
	
	public void setWings(boolean flag){ }
	
	public void func_70071_h_()
	{
		super.func_70071_h_();
		// The counter advances only once makeRear has made it nonzero; the increment happens
		// inside the condition.
		if(this.jumpRearingCounter > 0 && ++this.jumpRearingCounter > 20)
        {
            this.jumpRearingCounter = 0;
            this.setRearing(false);
        }
        // Saved before the update so getRearingAmount can interpolate between the last two ticks.
        this.prevRearingAmount = this.rearingAmount;
        if(isRearing())
        {
            // Rising from 0 this gives 0.45, then 0.72, then 0.882, until the clamp holds it at 1.
            this.rearingAmount += (1.0F - this.rearingAmount) * 0.4F + 0.05F;
            this.rearingAmount = Math.min(this.rearingAmount, 1.0F);
        }
        else
        {
            allowStandSliding = false;
            // Falling from 1 this gives 0.83, then about 0.557, dropping faster as the cubic term
            // shrinks, until clamped at 0.
            this.rearingAmount += (0.8F * this.rearingAmount * this.rearingAmount * this.rearingAmount - this.rearingAmount) * 0.6F - 0.05F;
            this.rearingAmount = Math.max(this.rearingAmount, 0.0F);
        }
	}

	/** Do entity flight-related things every tick */
	public void func_70636_d()
	{
		super.func_70636_d();
		if(getFlying())
		{
			// Disable fall damage
			this.field_70143_R = 0;
			// When field_70122_E is set or there are no wings, flying is switched off instead.
			if(!field_70122_E && this.getWings())
			{
				 // Only downward motion is damped, and the else pairs with the inner if: -0.5
				 // becomes -0.3 with no rider, or -0.05 when ridden.
				 if(this.field_70181_x < 0.0)
			 		if(!func_184207_aI())
			 			this.field_70181_x *= 0.6;
		        	else
		        		this.field_70181_x *= 0.1;
			}
			else
				setFlying(false);
		}
		else if(field_70143_R >= 5f)
			setFlying(true);
	}

	/** Controls movement and physics when riding this entity */
	public void func_191986_a(float strafe, float vertical, float forward)
	{
		// Without a rider, control or saddle the gryphon moves as an ordinary mob with 0.02.
		if(!this.func_184207_aI() || !this.func_82171_bF() || !this.isSaddled())
		{
			this.field_70747_aH = 0.02F;
			super.func_191986_a(strafe, vertical, forward);
			return;
		}
		EntityLivingBase theRider = (EntityLivingBase)func_184179_bs();

        // The mount takes the rider's yaw and half the rider's pitch, with body and head yaw
        // matched so the model faces where the rider looks.
        this.field_70177_z = theRider.field_70177_z;
        this.field_70126_B = this.field_70177_z;
        this.field_70125_A = theRider.field_70125_A * 0.5F;
        this.func_70101_b(this.field_70177_z, this.field_70125_A);
        this.field_70761_aq = this.field_70177_z;
        this.field_70759_as = this.field_70761_aq;
        strafe = theRider.field_70702_br * 0.5F;
        forward = theRider.field_191988_bg;

        // Backward input is quartered, so -1 becomes -0.25.
        if (forward <= 0.0F)
            forward *= 0.25F;

        // A grounded, rearing gryphon with no charged jump ignores movement input.
        if (this.field_70122_E && this.jumpPower == 0.0F && this.isRearing())
        {
            strafe = 0.0F;
            forward = 0.0F;
        }

        if (this.jumpPower > 0.0F)
        {
            this.field_70181_x = this.getJumpStrength() * (double)this.jumpPower;

            if (this.func_70644_a(MobEffects.field_76430_j))
                this.field_70181_x += (double)((float)(this.func_70660_b(MobEffects.field_76430_j).func_76458_c() + 1) * 0.1F);

            this.func_70637_d(true);
            this.field_70160_al = true;

            if (forward > 0.0F)
            {
                // 0.017453292 converts yaw degrees to radians; at yaw 0 and jumpPower 1 the lunge
                // adds 0 to x and 0.4 to z.
                float f3 = MathHelper.func_76126_a(this.field_70177_z * 0.017453292F);
                float f4 = MathHelper.func_76134_b(this.field_70177_z * 0.017453292F);
                this.field_70159_w += (double)(-0.4F * f3 * this.jumpPower);
                this.field_70179_y += (double)(0.4F * f4 * this.jumpPower);
                this.func_184185_a(SoundEvents.field_187720_cs, 0.4F, 1.0F);      
	            // Take off when jumping while not on the ground
				if(!this.field_70122_E && !getFlying())
					setFlying(true);
            }
            // A charged jump is applied only once.
            this.jumpPower = 0.0F;
        }

        this.field_70747_aH = this.func_70689_ay() * 0.1F;
        // The speed comes from the movement-speed attribute, so the flight modifier applies here.
        if(this.func_184186_bw())
        {
            this.func_70659_e((float)this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
            super.func_191986_a(strafe, vertical, forward);
        }
        else if (theRider instanceof EntityPlayer)
        {
            // Otherwise a player-ridden gryphon is held still.
            this.field_70159_w = 0.0D;
            this.field_70181_x = 0.0D;
            this.field_70179_y = 0.0D;
        }
        if (this.field_70122_E)
        {
            this.jumpPower = 0.0F;
            this.func_70637_d(false);
        }
		this.field_184618_aE = this.field_70721_aZ;
        double d1 = this.field_70165_t - this.field_70169_q;
        double d0 = this.field_70161_v - this.field_70166_s;
        // Horizontal distance moved this tick times 4, capped at 1; moving 0.1 gives 0.4, and the
        // swing eases toward it by 40% a tick.
        float f2 = Math.min(1.0F, MathHelper.func_76133_a(d1 * d1 + d0 * d0) * 4.0F);
        this.field_70721_aZ += (f2 - this.field_70721_aZ) * 0.4F;
        this.field_184619_aG += this.field_70721_aZ;
	}
	
	/** Amount of rearing */
    @SideOnly(Side.CLIENT)
    public float getRearingAmount(float partialTicks) { return this.prevRearingAmount + (this.rearingAmount - this.prevRearingAmount) * partialTicks; }

    /** Returns whether this gryphon is rearing from above, or climbing the air */
    public boolean isRearing() { return (this.getFlying() && this.field_70159_w == 0 && this.field_70179_y == 0) || DataHelper.Booleans.getBooleanByte(func_184212_Q(), IS_REARING); }
    
    /** Toggle whether this gryphon is rearing from above, or climbing the air */
    public void setRearing(boolean flag){ DataHelper.Booleans.setBooleanByte(func_184212_Q(), flag, IS_REARING); }
    
    private void makeRear()
    {
        // The counter must start nonzero or func_70071_h_ never advances it to clear rearing.
        this.jumpRearingCounter = 1;
        this.setRearing(true);
    }

    public void func_184775_b(int strength)
    {
        super.func_184775_b(strength);
        // Jumping while in the air starts flight; every jump also rears.
        if(!this.field_70122_E && !getFlying()) 
        	this.setFlying(true);
        makeRear();
    }
    
    /** Updates the rider's position */
    public void func_184232_k(Entity passenger)
    {
        super.func_184232_k(passenger);

        if (passenger instanceof EntityLiving)
        {
            EntityLiving entityliving = (EntityLiving)passenger;
            // A living passenger's body yaw is copied onto the mount, so the offset below follows
            // the passenger's facing.
            this.field_70761_aq = entityliving.field_70761_aq;
        }

        // The rider moves 0.7 times the amount along the facing and up 0.15 times it; at yaw 0 and
        // amount 1 that is z minus 0.7 and y plus 0.15.
        if(this.prevRearingAmount > 0.0F)
        {
            float f = MathHelper.func_76126_a(this.field_70761_aq * 0.017453292F);
            float f1 = MathHelper.func_76134_b(this.field_70761_aq * 0.017453292F);
            float f2 = 0.7F * this.prevRearingAmount;
            float f3 = 0.15F * this.prevRearingAmount;
            passenger.func_70107_b(this.field_70165_t + (double)(f2 * f), this.field_70163_u + this.func_70042_X() + passenger.func_70033_W() + (double)f3, this.field_70161_v - (double)(f2 * f1));

            if(passenger instanceof EntityLivingBase) 
            	((EntityLivingBase)passenger).field_70761_aq = this.field_70761_aq;
        }
    }
	
	/**
	 * 15 plus 0 to 7 plus 0 to 8 gives 15 to 30, most often near the middle.
	 */
	protected float getModifiedMaxHealth(){ return 15.0F + (float)this.field_70146_Z.nextInt(8) + (float)this.field_70146_Z.nextInt(9); }
	
    /**
     * 0.4 plus three rolls of 0 to 0.2 gives 0.4 up to just under 1.0.
     */
    protected double getModifiedJumpStrength()
    { return 0.4000000059604645D + this.field_70146_Z.nextDouble() * 0.2D + this.field_70146_Z.nextDouble() * 0.2D + this.field_70146_Z.nextDouble() * 0.2D; }
    
    /**
     * 0.45 plus three rolls of 0 to 0.3, then quartered, gives 0.1125 up to just under 0.3375.
     */
    protected double getModifiedMovementSpeed()
    { return (0.44999998807907104D + this.field_70146_Z.nextDouble() * 0.3D + this.field_70146_Z.nextDouble() * 0.3D + this.field_70146_Z.nextDouble() * 0.3D) * 0.25D; }
    
    /** Ensures this entity only spawn during the day */
    public boolean func_70601_bi()
    {
		// The ternary binds last, so super.func_70601_bi is consulted only when the light check
		// fails and hasSky holds; otherwise spawning is refused.
		boolean valid = !super.isValidMobLightLevel() && this.hasSky() ? super.func_70601_bi() : false;
        return valid;
    }
}
