/*
 * Base class for rats. It keeps a breed index and an eyes-glow flag in synced entity data. Both
 * are set at creation, the breed by the subclass's random pick and glowing eyes for one rat in
 * ten, and both are saved to NBT. Each living tick the rat eases a stand value between 0 and 1,
 * depending on whether it is still and has no target. Breed numbers map to EnumRatBreed by
 * position.
 */
package com.prinedor.variousoddities.entity;

import com.prinedor.variousoddities.utility.DataHelper;

import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/** Rats of every size: breed, glowing eyes and rearing up when still */
public abstract class AbstractRat extends EntityOddity
{
	/**
	 * Synced breed index. EnumRatBreed.getBreed wraps any stored value into range.
	 */
	public static final DataParameter<Integer> BREED = EntityDataManager.<Integer>func_187226_a(AbstractRat.class, DataSerializers.field_187192_b);
	/**
	 * The boolean is stored as a byte through DataHelper.
	 */
	public static final DataParameter<Byte> EYES_GLOW = EntityDataManager.<Byte>func_187226_a(AbstractRat.class, DataSerializers.field_187191_a);
	
	/** How far the rat stands on its hind legs, 0 to 1 */
	private float stand = 0F;
	
	public AbstractRat(World worldIn)
	{
		super(worldIn);
	}
	
	public void func_70088_a()
	{
		super.func_70088_a();
		// This runs during entity-data setup, called from the Entity constructor, so a
		// getRandomBreed override runs before the subclass's own fields are initialised.
		func_184212_Q().func_187214_a(BREED, getRandomBreed());
		// nextInt(10) == 0 gives a 1 in 10 chance.
		DataHelper.Booleans.registerBooleanByte(func_184212_Q(), EYES_GLOW, this.field_70146_Z.nextInt(10) == 0);
	}
	
	public void initBaseAI()
	{
		// The attack and the retaliation targeting both sit at priority 1, in their separate task
		// lists.
		this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.0D, true));
		this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true));
	}
	
	public void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74768_a("Breed", getBreed());
		// Saved through the getters, so the glow byte is written as a boolean tag.
		compound.func_74757_a("Glow", getEyesGlow());
	}
	
	public void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		// The breed is stored raw. An out-of-range saved value still maps to a breed through
		// getRatBreed.
		setBreed(compound.func_74762_e("Breed"));
		setEyesGlow(compound.func_74767_n("Glow"));
	}
	
	public void func_70636_d()
	{
		super.func_70636_d();
		// Rears up while idle and still, drops back down when moving or fighting
		boolean still = func_70638_az() == null && this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y < 1.0E-4D;
		// stand rises 0.1 and falls 0.2 per tick, clamped to 0 to 1. Standing fully takes 10 ticks
		// and dropping takes 5.
		stand = Math.max(0F, Math.min(1F, stand + (still ? 0.1F : -0.2F)));
	}
	
	/**
	 * Not synced or saved. Each side computes it from its own motion, and it starts from 0 again
	 * after loading.
	 */
	public float getStand(){ return stand; }
	
	public abstract int getRandomBreed();
	
	public int getBreed(){ return func_184212_Q().func_187225_a(BREED).intValue(); }
	
	public void setBreed(int breed){ func_184212_Q().func_187227_b(BREED, breed); }
	
	/**
	 * Converts the stored index through the wrap-around lookup.
	 */
	public EnumRatBreed getRatBreed(){ return EnumRatBreed.getBreed(getBreed()); }
	
	public boolean getEyesGlow(){ return DataHelper.Booleans.getBooleanByte(func_184212_Q(), EYES_GLOW); }
	
	public void setEyesGlow(boolean glow){ DataHelper.Booleans.setBooleanByte(func_184212_Q(), glow, EYES_GLOW); }
	
	protected ResourceLocation func_184647_J(){ return LootTableHandler.ENTITIES_RAT; }
	
	public static enum EnumRatBreed
	{
		BROWN,
		BLACK,
		GREY,
		PLAGUE;
		
		/**
		 * Gives the lower-case constant name, for example "plague".
		 */
		public String getName(){ return name().toLowerCase(); }
		
		/**
		 * The id is the ordinal, so reordering the constants changes what saved breed numbers
		 * mean.
		 */
		public static int getID(EnumRatBreed breed){ return breed.ordinal(); }
		
		/**
		 * The absolute value and modulo keep the index in 0 to 3. For example, -5 gives 5 % 4 = 1,
		 * which is BLACK, and 6 gives 2, which is GREY.
		 */
		public static EnumRatBreed getBreed(int id){ return values()[Math.abs(id) % values().length]; }
	}
}
