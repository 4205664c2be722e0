/*
 * Defines a small mob with three random looks: a mouth variant, a tail flag and a breed. These
 * values live in the entity's data manager, are saved to NBT and are read back from it. The mouth
 * is saved as two boolean bits rather than as an int. When one monkey is given an attack target,
 * every monkey found in a box around it gets the same target through a setter that does not pass
 * it on again. Spawning needs one of three listed blocks below, open sky, and
 * `isValidMobLightLevel()` returning false.
 */
package com.prinedor.variousoddities.entity;

import com.google.common.base.Predicate;
import com.prinedor.variousoddities.entity.inter.IOddityInfo;
import com.prinedor.variousoddities.utility.DataHelper;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntitySilverfish;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;

public class EntityMonkey extends EntityOddity implements IOddityInfo
{
	private static final DataParameter<Integer> MOUTH	= EntityDataManager.<Integer>func_187226_a(EntityMonkey.class, DataSerializers.field_187192_b);
	private static final DataParameter<Byte> TAIL	= EntityDataManager.<Byte>func_187226_a(EntityMonkey.class, DataSerializers.field_187191_a);
	private static final DataParameter<Integer> BREED	= EntityDataManager.<Integer>func_187226_a(EntityMonkey.class, DataSerializers.field_187192_b);
	
	public EntityMonkey(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.7F, 0.9F);
	}
	
	public void func_70088_a()
	{
		super.func_70088_a();
		
		// The mouth starts at a random value from 0 to 3, and the tail flag starts as true.
		func_184212_Q().func_187214_a(MOUTH, field_70146_Z.nextInt(4));
		DataHelper.Booleans.registerBooleanByte(func_184212_Q(), TAIL, true);
		// The breed odds come from two rolls. `nextInt(3)` gives 1 or 2 with 20/60 each. A roll of
		// 0 then has a 1-in-20 chance of becoming 3, so 3 comes up 1/60 of the time and 0 comes up
		// 19/60.
		int breedToSet = field_70146_Z.nextInt(3);
		int randFive = 0;
		if(breedToSet == 0)
		{
			randFive = field_70146_Z.nextInt(20);
			breedToSet = randFive == 0 ? 3 : 0;
		}
		func_184212_Q().func_187214_a(BREED, breedToSet);
	}
	
    public void initBaseAI()
    {
        this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.0D, true));
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false, EntityPigZombie.class));
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntitySpider.class, true));
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntitySilverfish.class, true));
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntitySkeleton.class, true));    
    }
    
	public void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		
		compound.func_74757_a("TAIL", getTail());
		writeMouthID(compound);
		compound.func_74768_a("BREED", getBreed());
	}
	
	public void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		
		setTail(compound.func_74767_n("TAIL"));
		// The mouth is stored as two bits. For example, mouth 3 is saved as `MOUTH 1`=true and
		// `MOUTH 2`=true, and reading gives 1+2=3.
		readMouthID(compound);
		// Without a saved `BREED` key, the random breed chosen when the entity was created is
		// kept.
		if(compound.func_74764_b("BREED"))
			setBreed(compound.func_74762_e("BREED"));
	}
	
	public void setMouthID(int par1Int)
	{
		// Non-negative input is folded into 0–3, so 6 becomes 2. Java's remainder keeps a negative
		// input negative.
		func_184212_Q().func_187227_b(MOUTH, par1Int % 4);
	}
	
	public void readMouthID(NBTTagCompound compound)
	{
		int bit1 = compound.func_74767_n("MOUTH 1") ? 1 : 0;
		int bit2 = compound.func_74767_n("MOUTH 2") ? 2 : 0;
		setMouthID(bit1+bit2);
	}
	
	public void writeMouthID(NBTTagCompound compound)
	{
		// Bit 1 is the low bit and bit 2 is set for values 2 and 3, which matches how
		// `readMouthID` adds 1 and 2.
		compound.func_74757_a("MOUTH 1", getMouth()%2 == 1);
		compound.func_74757_a("MOUTH 2", getMouth() >= 2);
	}
	
	public int getMouth()
	{
		return func_184212_Q().func_187225_a(MOUTH);
	}
	
	public boolean getTail()
    {
        return DataHelper.Booleans.getBooleanByte(func_184212_Q(), TAIL);
    }

    public void setTail(boolean par1Bool)
    {
    	DataHelper.Booleans.setBooleanByte(func_184212_Q(), par1Bool, TAIL);
    }
    
    public int getBreed()
    {
        return func_184212_Q().func_187225_a(BREED);
    }
    
    public void setBreed(int par1Int)
    {
    	func_184212_Q().func_187227_b(BREED, par1Int % 4);
    }
	
    public boolean func_70617_f_() { return true; }
    
    public List<EnumOddityInfo> getOptions()
    {
    	return Arrays.asList(EnumOddityInfo.HOLD_ITEMS, EnumOddityInfo.WEAR_ARMOUR, EnumOddityInfo.IS_BIPED, EnumOddityInfo.DISPLAY_OPTIONS);
    }
    
	@Nullable
	protected ResourceLocation func_184647_J()
	{
		return LootTableHandler.ENTITIES_MONKEY;
	}
	
	public void func_70624_b(@Nullable EntityLivingBase targetIn)
	{
		// The target is set on this monkey first, then shared with the group.
		setAttackTargetNoRipple(targetIn);
		
		// The search box is this monkey's bounding box grown by 8 horizontally and 3 vertically,
		// filtered down to `EntityMonkey` instances.
		List<Entity> nearbyMonkeys = this.field_70170_p.func_175674_a(this, this.func_174813_aQ().func_72314_b(8.0D, 3.0D, 8.0D), new Predicate<Entity>()
		{
			public boolean apply(@Nullable Entity entityIn) { return entityIn instanceof EntityMonkey; }
		});
		for(Entity ent : nearbyMonkeys)
			((EntityMonkey)ent).setAttackTargetNoRipple(targetIn);
	}
	
	/**
	 * This setter goes straight to the parent's target setter and skips the group spreading, so it
	 * is the one to use when changing a single monkey.
	 */
	public void setAttackTargetNoRipple(@Nullable EntityLivingBase targetIn)
	{
		super.func_70624_b(targetIn);
	}
	
	protected boolean isValidBlock()
	{
		// The block one below the entity's position is the one checked against the list.
		Block blockAt = this.field_70170_p.func_180495_p(new BlockPos(field_70165_t, field_70163_u-1D, field_70161_v)).func_177230_c();
		List<Block> validBlocks = Arrays.asList(Blocks.field_150349_c, Blocks.field_150362_t, Blocks.field_150361_u);
		return validBlocks.contains(blockAt);
	}
	
	public boolean func_70601_bi()
	{
		// The light test is negated, so this spawn rule is the opposite of the ogre's. The cheaper
		// local checks run before the parent's check.
		return !this.isValidMobLightLevel() && this.hasSky() && isValidBlock() && super.func_70601_bi();
	}
	
	@Nullable
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, @Nullable IEntityLivingData livingdata)
    {
        livingdata = super.func_180482_a(difficulty, livingdata);
    	
    	// The chance grows with the difficulty value. For example, a value of 0.5 gives a 0.375
    	// chance that the flag is set.
    	this.func_98053_h(this.field_70146_Z.nextFloat() < 0.75F * difficulty.func_180170_c());
        
        return livingdata;
    }
	
}
