/*
 * The crab is an EntityOddity whose look is held in synced data parameters: scuttle, barnacles, a
 * big left and a big right claw, and a colour. These are rolled at random when the parameters are
 * registered, then written to NBT and read back under keys matching the parameter names. Bubbling
 * is a countdown stored in BUBBLES: func_184639_G may start it, and while it is positive
 * func_70636_d calls doBubbling, which lowers it by one and emits ten bubble particles ahead of
 * the crab. Natural spawning replaces the inherited rule with isValidBlock, which looks down
 * through at most five blocks of water for one of three listed blocks.
 */
package com.prinedor.variousoddities.entity;

import com.prinedor.variousoddities.entity.inter.IOddityInfo;
import com.prinedor.variousoddities.utility.DataHelper;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;

public class EntityCrab extends EntityOddity implements IOddityInfo
{
	/**
	 * The four Byte parameters hold booleans through DataHelper.Booleans, while COLOR and BUBBLES
	 * hold plain Integers. All six get their starting values in func_70088_a, and every getter and
	 * setter below reads or writes these same entries.
	 */
	public static final DataParameter<Byte> SCUTTLE = EntityDataManager.<Byte>func_187226_a(EntityCrab.class, DataSerializers.field_187191_a);
	public static final DataParameter<Byte> BARNACLES = EntityDataManager.<Byte>func_187226_a(EntityCrab.class, DataSerializers.field_187191_a);
	public static final DataParameter<Byte> BIG_LEFT = EntityDataManager.<Byte>func_187226_a(EntityCrab.class, DataSerializers.field_187191_a);
	public static final DataParameter<Byte> BIG_RIGHT = EntityDataManager.<Byte>func_187226_a(EntityCrab.class, DataSerializers.field_187191_a);
	public static final DataParameter<Integer> COLOR = EntityDataManager.<Integer>func_187226_a(EntityCrab.class, DataSerializers.field_187192_b);
	public static final DataParameter<Integer> BUBBLES = EntityDataManager.<Integer>func_187226_a(EntityCrab.class, DataSerializers.field_187192_b);
	
	public EntityCrab(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(2.5F, 1.5F);
	}
	
	public void func_70088_a()
	{
		super.func_70088_a();
    	// Scuttle and barnacles each start true half the time. Each big claw starts true one time
    	// in three, rolled on its own, so a crab can have both, one or neither.
    	DataHelper.Booleans.registerBooleanByte(this.func_184212_Q(), SCUTTLE, this.field_70146_Z.nextBoolean());
    	DataHelper.Booleans.registerBooleanByte(this.func_184212_Q(), BARNACLES, this.field_70146_Z.nextBoolean());
    	DataHelper.Booleans.registerBooleanByte(this.func_184212_Q(), BIG_LEFT, this.field_70146_Z.nextInt(3) == 0);
    	DataHelper.Booleans.registerBooleanByte(this.func_184212_Q(), BIG_RIGHT, this.field_70146_Z.nextInt(3) == 0);
    	// One roll in five picks 1 or 2 with equal chance, and otherwise the colour is 0. So 0
    	// comes up 4/5 of the time and 1 and 2 each 1/10, all inside the 0..2 range that setColor
    	// keeps.
    	this.func_184212_Q().func_187214_a(COLOR, Integer.valueOf(this.field_70146_Z.nextInt(5) == 0 ? this.field_70146_Z.nextInt(2)+1 : 0));
    	// BUBBLES starts at 0, so a new crab does not bubble until startBubbling sets a count.
    	this.func_184212_Q().func_187214_a(BUBBLES, Integer.valueOf(0));
	}
	
    protected void func_184651_r()
    {
        super.func_184651_r();
        // The melee attack task is added at priority 1 after whatever tasks super has already
        // queued.
        this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.0D, true));
    }
    
    public void initBaseAI()
    {
    	// Players are the only target type added here, at priority 2.
    	this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<>(this, EntityPlayer.class, true));
    }
    
    protected void func_110147_ax()
    {
        super.func_110147_ax();
        // Sets four inherited attributes to 50, 0.25, 8 and 6 after super has registered its
        // defaults.
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(50.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(8.0D);
        this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(6.0D);
    }
    
    public EnumCreatureAttribute func_70668_bt()
    {
        return EnumCreatureAttribute.ARTHROPOD;
    }
    
    protected SoundEvent func_184639_G()
    {
    	// Fetching this sound has a side effect: it may start a bubble burst. startBubbling does
    	// nothing if a burst is already running.
    	startBubbling();
    	return SoundEvents.field_187793_eY;
    }
    
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn)
    {
        return SoundEvents.field_187850_fa;
    }
    
    protected SoundEvent func_184615_bR()
    {
        return SoundEvents.field_187795_eZ;
    }
    
    /** Lowers the pitch of this crab's sounds */
    protected float func_70647_i()
    {
        // Maps the inherited value v to (v - 1) * 0.1. A value of 1.2 becomes 0.02 and a value of
        // 1.0 becomes 0.
        return (super.func_70647_i() - 1.0F) * 0.1F;
    }
    
    public int func_70627_aG()
    {
        return 200;
    }
    
    public void func_70014_b(NBTTagCompound compound)
    {
    	super.func_70014_b(compound);
    	// The NBT keys are spelled the same as the parameter names, and func_70037_a reads back
    	// these exact strings. BUBBLES is not saved, so a reloaded crab starts with no running
    	// burst.
    	compound.func_74757_a("SCUTTLE", getScuttle());
    	compound.func_74757_a("BARNACLES", getBarnacles());
    	compound.func_74757_a("BIG_LEFT", getBigHand(EnumHandSide.LEFT));
    	compound.func_74757_a("BIG_RIGHT", getBigHand(EnumHandSide.RIGHT));
    	compound.func_74768_a("COLOR", getColor());
    }
    
    public void func_70037_a(NBTTagCompound compound)
    {
    	super.func_70037_a(compound);
    	// A missing key reads as false or 0, so older saves load as a plain crab with colour 0.
    	// setColor also wraps whatever integer is stored.
    	setScuttle(compound.func_74767_n("SCUTTLE"));
    	setBarnacles(compound.func_74767_n("BARNACLES"));
    	setBigHand(EnumHandSide.LEFT, compound.func_74767_n("BIG_LEFT"));
    	setBigHand(EnumHandSide.RIGHT, compound.func_74767_n("BIG_RIGHT"));
    	setColor(compound.func_74762_e("COLOR"));
    }
    
    public boolean getScuttle(){ return DataHelper.Booleans.getBooleanByte(this.func_184212_Q(), SCUTTLE); }
    public void setScuttle(boolean par1Bool){ DataHelper.Booleans.setBooleanByte(this.func_184212_Q(), par1Bool, SCUTTLE); }
    /**
     * The result is true only if the scuttle flag is set and the length of the two motion
     * components is above 0.01. For example, components of 0.006 and 0.008 give exactly 0.01,
     * which is not greater, so the crab does not count as scuttling.
     */
    public static boolean shouldScuttle(EntityCrab crabIn)
    {
    	double motionLength = Math.sqrt(crabIn.field_70159_w * crabIn.field_70159_w + crabIn.field_70179_y * crabIn.field_70179_y);
    	return crabIn.getScuttle() && motionLength > 0.01D;
    }
    
    public boolean getBarnacles(){ return DataHelper.Booleans.getBooleanByte(this.func_184212_Q(), BARNACLES); }
    public void setBarnacles(boolean par1Bool){ DataHelper.Booleans.setBooleanByte(this.func_184212_Q(), par1Bool, BARNACLES); }
    
    public boolean getBigHand(EnumHandSide par1Hand)
    {
    	// Any side other than LEFT maps to BIG_RIGHT.
    	DataParameter<Byte> side = par1Hand == EnumHandSide.LEFT ? BIG_LEFT : BIG_RIGHT;
    	return DataHelper.Booleans.getBooleanByte(this.func_184212_Q(), side);
    }
    public void setBigHand(EnumHandSide par1Hand, boolean par2Bool)
    {
    	DataParameter<Byte> side = par1Hand == EnumHandSide.LEFT ? BIG_LEFT : BIG_RIGHT;
    	DataHelper.Booleans.setBooleanByte(this.func_184212_Q(), par2Bool, side);
    }
    
    public int getColor(){ return ((Integer)this.func_184212_Q().func_187225_a(COLOR)).intValue(); }
    /**
     * The value is stored modulo 3, so 4 becomes 1. Java's remainder keeps the sign, so -1 stays
     * -1.
     */
    public void setColor(int par1Int){ this.func_184212_Q().func_187227_b(COLOR, Integer.valueOf(par1Int % 3)); }
    
    public void startBubbling()
    {
    	// A burst starts only when no count is running and a one-in-four roll succeeds. Its length
    	// is 40 to 59 inclusive.
    	if(getBubbles() == 0 && field_70146_Z.nextInt(4) == 0)
    		setBubbles(40 + field_70146_Z.nextInt(20));
    }
    public int getBubbles(){ return ((Integer)this.func_184212_Q().func_187225_a(BUBBLES)).intValue(); }
	public void setBubbles(int par1Int){ this.func_184212_Q().func_187227_b(BUBBLES, par1Int); }
    
    public void func_70636_d()
    {
    	// The bubble countdown runs after the inherited update on each call.
    	super.func_70636_d();
    	
    	if(getBubbles() > 0)
    		doBubbling();
    }
    
    public void doBubbling()
    {
    	// The count drops before the particles are emitted, so a count of 40 produces 40 calls of
    	// ten particles each before it reaches 0.
    	setBubbles(getBubbles() - 1);
    	// When shouldScuttle holds, the yaw turns 90 degrees, so the bubbles come out of the side
    	// the crab moves toward instead of its body front.
    	float yaw = this.field_70761_aq + (EntityCrab.shouldScuttle(this) ? 90F : 0F);
    	Vec3d forward = Vec3d.func_189986_a(0F, yaw);
    	Vec3d left = Vec3d.func_189986_a(0F, yaw - 90F);
    	// Bubbles spread sideways by widthBase times a random value in [-0.5, 0.5). With
    	// field_70130_N at 2.5, widthBase is 0.75, so the offset stays within ±0.375, centred 0.8
    	// along forward.
    	double widthBase = this.field_70130_N * 0.3D;
    	for(int i=0; i<10; ++i)
    	{
    		double xPos = this.field_70165_t + forward.field_72450_a * 0.8D + left.field_72450_a * widthBase * (field_70146_Z.nextDouble() - 0.5D);
    		// The height lies between 0.2 and 1.2 times field_70131_O above field_70163_u.
    		double yPos = this.field_70163_u + field_70146_Z.nextDouble() * this.field_70131_O + this.field_70131_O * 0.2D;
    		double zPos = this.field_70161_v + forward.field_72449_c * 0.8D + left.field_72449_c * widthBase * (field_70146_Z.nextDouble() - 0.5D);
    		// The particles have zero velocity and are sent through the world on whichever side
    		// this code runs.
    		this.field_70170_p.func_175688_a(EnumParticleTypes.WATER_BUBBLE, xPos, yPos, zPos, 0D, 0D, 0D, new int[0]);
    	}
    }
    
    /** Oddity options */
    public List<EnumOddityInfo> getOptions()
    {
    	// The crab offers three options: HOLD_ITEMS, WEAR_ARMOUR and DISPLAY_OPTIONS.
    	return Arrays.asList(EnumOddityInfo.HOLD_ITEMS, EnumOddityInfo.WEAR_ARMOUR, EnumOddityInfo.DISPLAY_OPTIONS);
    }
    
    /** Name to use for loot tables */
    @Nullable
    protected ResourceLocation func_184647_J(){ return LootTableHandler.ENTITIES_CRAB; }
    
    public EnumCreatureType getCreatureType(){ return EnumCreatureType.WATER_CREATURE; }
    
    public boolean func_70648_aU()
    {
        return true;
    }
    
    /**
     * Checks that no other entity collides with this one
     */
    public boolean func_70058_J()
    {
        // The result comes entirely from the world's func_72917_a check on the current bounding
        // box.
        return this.field_70170_p.func_72917_a(this.func_174813_aQ(), this);
    }
    
    /**
     * Never counts as being in water
     */
    public boolean func_70090_H()
    {
        return false;
    }
    
    protected float func_189749_co(){ return 0F; }
    
    protected boolean isValidBlock()
    {
    	// The check starts at the block one below the entity's position.
    	Block blockAt = this.field_70170_p.func_180495_p(new BlockPos(this.field_70165_t, this.field_70163_u-1D, this.field_70161_v)).func_177230_c();
    	List<Block> validBlocks = Arrays.asList(Blocks.field_150354_m, Blocks.field_150351_n, Blocks.field_150322_A);
    	// On water, the loop steps down one block at a time, counting depth, until it meets a
    	// non-water block, then judges that block. For example, with water at y-1 to y-3 and
    	// sand-like ground at y-4, waterDepth ends at 3 and the y-4 block is checked. Six water
    	// blocks give depth 6, which fails.
    	if(blockAt == Blocks.field_150355_j)
    	{
    		int waterDepth = 0;
    		while(blockAt == Blocks.field_150355_j)
    			blockAt = this.field_70170_p.func_180495_p(new BlockPos(this.field_70165_t, this.field_70163_u-1D - (++waterDepth), this.field_70161_v)).func_177230_c();
    		if(waterDepth > 5)
    			return false;
    		else
    			return validBlocks.contains(blockAt);
    	}
    	else
			return validBlocks.contains(blockAt);
    }
    
    /** Checks for a valid block below instead of the default spawn rules */
    public boolean func_70601_bi()
    {
        // Checks run in order and short-circuit: the difficulty must not be peaceful, then
        // isValidMobLightLevel, then isValidBlock. The inherited spawn rule is never consulted.
        return this.field_70170_p.func_175659_aa() != EnumDifficulty.PEACEFUL && this.isValidMobLightLevel() && this.isValidBlock();
    }
    
    /** Only helmets may be worn as armour */
    protected boolean func_175448_a(ItemStack stack)
    {
        // Armour items pass only if their slot is HEAD and super also accepts them. Every other
        // item is left entirely to super.
        Item theItem = stack.func_77973_b();
        if(theItem instanceof ItemArmor)
        {
        	return ((ItemArmor)theItem).field_77881_a == EntityEquipmentSlot.HEAD && super.func_175448_a(stack);
        }
        else
        	return super.func_175448_a(stack);
    }
    
	/**
     * Called only once on an entity when first time spawned, via egg, mob spawner, natural spawning etc, but not called when entity is reloaded from nbt. Mainly used for
     * initializing attributes and inventory
     */
    @Nullable
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, @Nullable IEntityLivingData livingdata)
    {
        livingdata = super.func_180482_a(difficulty, livingdata);
        float f = difficulty.func_180170_c();
        
        // The flag is set with chance 0.55 times f. For example, f = 0.5 gives 0.275, and f = 0
        // never sets it.
        this.func_98053_h(this.field_70146_Z.nextFloat() < 0.55F * f);
        
        return livingdata;
    }
}
